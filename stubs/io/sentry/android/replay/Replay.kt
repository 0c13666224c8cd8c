// Stand-in for obfuscated Sentry replay classes.
package io.sentry.android.replay

import android.graphics.Bitmap
import android.os.*
import io.sentry.A1_2
import java.util.concurrent.atomic.AtomicBoolean

class MainThreadHandler(val c: Handler = Handler(Looper.getMainLooper()))

class y_2(val e: A1_2, val q: Bitmap, val onScreenshot: (Bitmap) -> Unit) {
    val k = MainThreadHandler()
    val t = AtomicBoolean(true)
    val v = AtomicBoolean(false)
}

class z_2(val width: Int, val height: Int, val frameRate: Int)
