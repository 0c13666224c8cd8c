/*
 * Reads a whole font from the content URI made from the provider authority, on the set executor,
 * and reports the bytes or any thrown error to the callback.
 */
package fonts

import android.content.Context
import android.net.Uri
import java.util.concurrent.Executor

class FontLoader(private val context: Context, private val authority: String) {
    val lock = Any()
    var executor: Executor? = null

    fun load(callback: LoaderCallback) {
        // The executor must be set before load; a null one throws on the calling thread, outside
        // the try, so the callback hears nothing.
        synchronized(lock) { executor!! }.execute {
            try {
                val input = context.contentResolver.openInputStream(Uri.parse("content://$authority"))!!
                callback.onLoaded(input.use { it.readBytes() })
            } catch (e: Throwable) {
                callback.onFailure(e)
            }
        }
    }
}
