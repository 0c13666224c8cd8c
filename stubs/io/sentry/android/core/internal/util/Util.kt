// Stand-in for an obfuscated Sentry class.
package io.sentry.android.core.internal.util

import android.view.PixelCopy
import android.view.View
import io.sentry.android.replay.y_2

class i_2(index: Int, private val recorder: y_2, root: View) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        recorder.v.set(result == PixelCopy.SUCCESS)
        if (recorder.v.get()) recorder.onScreenshot(recorder.q)
    }
}
