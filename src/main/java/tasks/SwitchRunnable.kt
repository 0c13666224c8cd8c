/*
 * Each branch casts the captured arguments to the types it expects, then passes them to a handler,
 * loader, view, tracing or configuration object. The caller must pair each code with arguments of
 * matching types, because a mismatch only shows up as a ClassCastException on the thread that
 * calls run(). Codes 0 through 12 have their own branches, and every other value goes to the
 * configuration-update branch, so an unknown code still runs that branch.
 */
package tasks

import android.graphics.Rect
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.fragment.app.B0_2
import androidx.fragment.app.G0_2
import androidx.fragment.app.f_2
import androidx.fragment.app.m_2

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.firebase.FirebaseApp

import config.ConfigEntry
import config.ConfigOwner
import config.ConfigRequest
import emoji.FontLoadRequest
import emoji.FontProviderLookup
import fonts.LoaderCallback
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import io.sentry.A1_2
import io.sentry.J0_2
import io.sentry.N1_2
import io.sentry.android.replay.y_2
import io.sentry.android.replay.z_2
import io.sentry.cache.h_2
import io.sentry.flutter.SentryFlutterReplayRecorder
import io.sentry.k1_2
import loading.LoadCallback
import playback.ConfigBuilder
import results.ResultCallback
import tracking.ConfigContext

import java.util.concurrent.ThreadPoolExecutor

/**
 * Runnable that performs one of several deferred actions, selected by [i],
 * using the three captured arguments [f], [s] and [t].
 */
class SwitchRunnable(val f: Any?, val s: Any?, val t: Any?, val i: Int) : Runnable{
    override fun run() {
        // The casts are unchecked, so a wrong argument type for the chosen i fails here, when the
        // task runs, and not when it is constructed.
        when(i) {
            0 -> {
                // The holder's code and payload are unpacked and passed, together with the
                // callback, to the handler in a single call.
                val top = f as CallbackHolder
                val param1 = top.code
                val param2 = top.payload
                val layout = s as ResultHandler
                val callback = t as ResultCallback
                layout.deliver(param1,param2,callback)
            }
            1 -> {
                val result = f as FontLoadRequest
                val callback = s as LoadCallback
                val threadPool = t as ThreadPoolExecutor
                // The provider lookup and the loader start share one try block, so any failure,
                // including a missing provider, reaches callback.onFailure and the pool is shut
                // down.
                try {
                    val provider = FontProviderLookup.find(result.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = provider.loader
                    // The executor is assigned under loader.lock, which orders this write with any
                    // other code that synchronizes on the same lock.
                    synchronized(loader.lock) {
                        loader.executor = threadPool
                    }
                    provider.loader.load(LoaderCallback(callback, threadPool))
                } catch (e: Throwable) {
                    callback.onFailure(e)
                    // The pool that was passed in is shut down on failure, so its threads do not
                    // outlive the failed load.
                    threadPool.shutdown()
                }
            }
            2 -> {
                val containerView = f as ViewGroup
                val anim = s as View
                val layout = t as f_2
                // The container's pending transition on the view is ended before the follow-up
                // call is made with the same object.
                containerView.endViewTransition(anim)
                layout.c.a_3.c(
                    layout
                )
            }
            3 -> {
                val enterTransitionCall = f as G0_2
                val exitTransitionCall = s as G0_2
                val transition = t as m_2
                val isPop = transition.o
                val sharedViews = transition.n

                // isPop chooses which call's callback reports the end of the shared elements: a
                // pop uses the exit call and a forward transition uses the enter call. A null
                // callback reports nothing.
                val callback = if (isPop) {
                    exitTransitionCall.c.enterTransitionCallback
                } else {
                    enterTransitionCall.c.enterTransitionCallback
                }
                // Keys and values are read from the same map, so the names and views line up by
                // index.
                callback?.onSharedElementEnd(sharedViews.keys.toList(), sharedViews.values.toList(), null)
            }
            4 -> {
                val impl = f as B0_2
                val viewR = s as View
                val result = t as Rect
                B0_2.g(viewR, result)
            }
            // Branches 5 through 7 only cast the three arguments and forward them to a static
            // helper on the first argument's class.
            5 -> {
                val result = f as FlutterFirebaseCorePlugin
                val callback = s as FirebaseApp
                val layout = t as TaskCompletionSource<Map<String, Any>?>
                FlutterFirebaseCorePlugin.d(result, callback, layout)
            }
            6 -> {
                val legacyImpl = f as WebViewClientProxyApi.WebViewClientCompatImpl
                val view = s as WebView
                val legacyRequest = t as WebResourceRequest
                WebViewClientProxyApi.WebViewClientCompatImpl.o(legacyImpl, view, legacyRequest)
            }
            7 -> {
                val impl = f as WebViewClientProxyApi.WebViewClientImpl
                val view = s as WebView
                val request = t as WebResourceRequest
                WebViewClientProxyApi.WebViewClientImpl.i(impl, view, request)
            }
            8 -> {
                val view1 = f as y_2
                val view2 = s as Window
                val view3 = t as View
                try {
                    // The t flag is cleared before the copy is requested, and the catch clears v,
                    // so a capture that throws leaves both flags false.
                    view1.t.set(false)
                    // PixelCopy.request copies the window into view1.q and reports the result
                    // asynchronously, on the handler view1.k.c, to the listener built from 1,
                    // view1 and view3.
                    PixelCopy.request(
                        view2,
                        view1.q,
                        io.sentry.android.core.internal.util.i_2(1, view1, view3),
                        view1.k.c
                    )
                } catch (e: Throwable) {
                    view1.e.logger.m(
                        k1_2.WARNING,
                        "Failed to capture replay recording",
                        e
                    )
                    view1.v.set(false)
                }
            }
            9 -> {
                val action = f as Runnable
                val layout = s as A1_2
                val taskName = t as String
                // A throwing action is caught and logged at ERROR with the task name, so the
                // exception never reaches the executing thread.
                try {
                    action.run()
                } catch (e: Throwable) {
                    layout.logger.m(
                        k1_2.ERROR,
                        "Failed to execute task $taskName",
                        e
                    )
                }
            }
            10 -> {
                val options = s as N1_2?
                if (options == null) {
                    val action = t as J0_2
                    val scope = action.q

                    val tx = N1_2(
                        scope.traceId,
                        scope.spanId,
                        "default",
                        null,
                        null
                    ).apply {
                        q = "auto"
                    }

                    (f as h_2).q(tx, "trace.json")

                } else {
                    (f as h_2).q(options, "trace.json")
                }
            }
            11 -> {
                val result = f as SentryFlutterReplayRecorder
                val action = s as String
                val layout = t as z_2
                SentryFlutterReplayRecorder.d(result, action, layout)
            }
            12 -> {
                val nested = f as ConfigBuilder
                val list = (s as ImmutableList.Builder<*>).build()
                val state = nested.state
                // The !! throws NullPointerException when no player is set, before any tracker
                // field changes.
                val depth = state.player!!
                val requested = state.tracker
                requested.items = ImmutableList.copyOf(list)
                // first and selected are set only for a non-empty list. For example, with list
                // [p1, p2] and t = p3, first becomes p1 and selected becomes p3. With an empty
                // list, both keep their earlier values.
                if (!list.isEmpty()) {
                    requested.first = list[0] as PeriodId
                    requested.selected = t as PeriodId
                }
                // current is resolved only when it is absent, so a value from an earlier run is
                // kept.
                if (requested.current == null) {
                    requested.current = ConfigContext.resolve(
                        depth,
                        requested.items,
                        requested.first,
                        requested.period
                    )
                }

                // update always receives the player's current state, whether or not current was
                // just resolved.
                requested.update(
                    depth.state()
                )
            }
            else -> {
                // Every i not listed above lands here. The owner's name is always overwritten with
                // s.
                val request = f as ConfigRequest
                val key = request.holder
                val owner = key.target as ConfigOwner
                owner.name = s as String

                val entry = t as ConfigEntry
                val flag = entry.value()
                val layout = owner.view
                // Only a non-null value is stored under the entry's id and marks the view dirty.
                // refresh runs in both cases.
                if (flag != null) {
                    val ok = layout.store
                    ok.cache.valuesById[entry.id()] = flag
                    layout.dirty = true
                }

                layout.refresh()
            }
        }
    }
}
