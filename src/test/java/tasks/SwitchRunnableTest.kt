/*
 * Robolectric tests run SwitchRunnable with three arguments and a case index from 0 to 13, and
 * each test asserts the visible effect that one index must produce, using real Android objects and
 * shadows. The context is shared and the activity window is built lazily.
 */
package tasks

import android.app.*
import android.content.Intent
import android.content.pm.*
import android.graphics.*
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.*
import androidx.fragment.app.*
import com.google.android.gms.tasks.*
import com.google.common.collect.ImmutableList
import com.google.firebase.*
import config.*
import emoji.*
import io.flutter.plugins.firebase.core.*
import io.flutter.plugins.webviewflutter.*
import io.sentry.*
import io.sentry.android.replay.*
import io.sentry.cache.*
import io.sentry.flutter.*
import loading.*
import org.json.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.util.*
import playback.*
import java.io.File
import java.util.concurrent.*

@RunWith(RobolectricTestRunner::class)
class SwitchRunnableTest {
    private val context = RuntimeEnvironment.getApplication()
    // Lazy, so only tests that need a window set up an activity.
    private val window by lazy { Robolectric.buildActivity(Activity::class.java).setup().get().window }

    private fun run(f: Any?, s: Any?, t: Any?, i: Int) = SwitchRunnable(f, s, t, i).run()

    @Test
    fun deliversHeldResult() {
        var result: Any? = null
        // Case 0 should pass the holder's code and payload through the handler to the callback.
        run(CallbackHolder(7, "done"), ResultHandler(), results.ResultCallback { code, payload -> result = code to payload }, 0)
        assertEquals(7 to "done", result)
    }

    @Test
    fun loadsEmojiFontFromProviderOnPool() {
        val provider = ResolveInfo().apply { providerInfo = ProviderInfo().apply { authority = "fonts" } }
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent("androidx.content.action.LOAD_EMOJI_FONT"), provider)
        shadowOf(context.contentResolver).registerInputStream(Uri.parse("content://fonts"), byteArrayOf(1, 2).inputStream())
        // Single-thread pool; case 1 must leave it shut down after the callback, so
        // awaitTermination returns true only once the result is stored.
        val pool = Executors.newFixedThreadPool(1) as ThreadPoolExecutor
        var result: Any? = null
        run(FontLoadRequest(context), object : LoadCallback {
            override fun onLoaded(font: ByteArray) { result = font.toList() }
            override fun onFailure(e: Throwable) { result = e }
        }, pool, 1)
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS))
        assertEquals(listOf<Byte>(1, 2), result)
    }

    @Test
    fun completesAnimationEffect() {
        val operation = TransitionOperation()
        // Creating the f_2 registers it as pending on the operation; case 2 must remove it so
        // isComplete turns true.
        run(window.decorView, View(context), f_2(AnimationInfo(operation)), 2)
        assertTrue(operation.isComplete)
    }

    @Test
    fun endsSharedElementsOnChosenFragment() {
        val ended = mutableListOf<Any>()
        val chosen = G0_2(TransitionFragment(object : SharedElementCallback() {
            override fun onSharedElementEnd(names: List<String>, views: List<View>, snapshots: List<View>?) {
                ended.add(names + views)
            }
        }))
        val other = G0_2(TransitionFragment(null))
        val shared = mapOf("hero" to View(context))
        // Case 3 picks the fragment by the flag, true taking the second argument and false the
        // first, so both calls must reach chosen and never other.
        run(other, chosen, m_2(true, shared), 3)
        run(chosen, other, m_2(false, shared), 3)
        // Each call should report the names and views once, giving [hero, view] twice.
        assertEquals(List(2) { listOf("hero") + shared.values }, ended)
    }

    @Test
    fun setsRectToViewBoundsOnScreen() {
        val view = window.decorView.findViewById<View>(android.R.id.content)!!
        val rect = Rect()
        // Case 4 must fill rect to equal the content view's getGlobalVisibleRect.
        run(B0_2, view, rect, 4)
        assertEquals(Rect().also { view.getGlobalVisibleRect(it) }, rect)
    }

    @Test
    fun completesTaskWithFirebaseAppDetails() {
        val options = FirebaseOptions.Builder().setApiKey("key").setApplicationId("id").build()
        val task = TaskCompletionSource<Map<String, Any>?>()
        // Case 5 should complete the task with the app name plus its API key and app id.
        run(FlutterFirebaseCorePlugin, FirebaseApp.initializeApp(context, options, "app"), task, 5)
        assertEquals(mapOf("name" to "app", "options" to mapOf("apiKey" to "key", "appId" to "id")), task.task.result)
    }

    @Test
    fun handsWebViewRequestsToListener() {
        val view = WebView(context)
        // createNullProxy gives a request whose methods return null; the listener checks only
        // identity.
        val request = ReflectionHelpers.createNullProxy(WebResourceRequest::class.java)
        val calls = mutableListOf<Any>()
        val api = WebViewClientProxyApi { client, v, r -> if (v === view && r === request) calls.add(client) }
        val clients = listOf(WebViewClientProxyApi.WebViewClientCompatImpl(api), WebViewClientProxyApi.WebViewClientImpl(api))
        // Index 6 drives the compat client and 7 the plain one; each must call the listener with
        // itself, the view and the request, in list order.
        clients.forEachIndexed { i, client -> run(client, view, request, 6 + i) }
        assertEquals(clients, calls)
    }

    @Test
    fun capturesWindowIntoBitmap() {
        val shots = mutableListOf<Bitmap>()
        val recorder = y_2(A1_2(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) { shots.add(it) }
        // Case 8 must capture the window into q, report it once, set v true and clear t.
        run(recorder, window, window.decorView, 8)
        // Idles the main looper so work posted there runs before the assertions.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(recorder.q, true, false), shots + recorder.v.get() + recorder.t.get())
    }

    @Test
    fun runsTaskAndLogsItsError() {
        // Case 9 must run the task, catch its exception and log it at error level under tag
        // Sentry, naming the task sync.
        run(Runnable { throw IllegalStateException() }, A1_2(), "sync", 9)
        val log = ShadowLog.getLogsForTag("Sentry").single()
        assertEquals(listOf(Log.ERROR, true), listOf(log.type, log.msg.startsWith("Failed to execute task sync")))
    }

    @Test
    fun writesScopeTraceFile() {
        val scope = J0_2()
        // Case 10 must write the scope's trace and span ids, op default and origin auto to
        // trace.json in the cache dir.
        run(h_2(context.cacheDir), null, scope, 10)
        val trace = JSONObject(File(context.cacheDir, "trace.json").readText())
        assertEquals(listOf("${scope.q.traceId}", "${scope.q.spanId}", "default", "auto"), listOf("trace_id", "span_id", "op", "origin").map(trace::get))
    }

    @Test
    fun sendsReplayConfigToChannel() {
        var call: Any? = null
        // Case 11 should send method start with the config's width, height and frame rate.
        run(SentryFlutterReplayRecorder { method, args -> call = method to args }, "start", z_2(360, 640, 1), 11)
        assertEquals("start" to mapOf("width" to 360, "height" to 640, "frameRate" to 1), call)
    }

    @Test
    fun tracksPeriodQueue() {
        val (a, b) = PeriodId("a") to PeriodId("b")
        val state = ConfigBuilder.State(PlayerImpl(listOf("b"), 0))
        // Timeline ["b"] at index 0 makes b current; case 12 must store the ids as items, a as
        // first, b as selected and current, and track only b.
        run(ConfigBuilder(state), ImmutableList.builder<PeriodId>().add(a, b), b, 12)
        assertEquals(listOf(listOf(a, b), a, b, b, setOf(b)), state.tracker.run { listOf(items, first, selected, current, timelines.keys) })
    }

    @Test
    fun storesConfigValueAndRefreshes() {
        val owner = ConfigOwner("old", ConfigView())
        val request = ConfigRequest(ConfigRequest.Holder(owner))
        // The first entry stores 3 to on and renames the owner; the second, with a null value,
        // must leave the cache unchanged while the view shows it.
        run(request, "new", ConfigEntry(3, "on"), 13)
        run(request, "new", ConfigEntry(4, null), 13)
        assertEquals(listOf("new", mapOf(3 to "on"), mapOf(3 to "on")), listOf(owner.name, owner.view.shown, owner.view.store.cache.valuesById))
    }
}
