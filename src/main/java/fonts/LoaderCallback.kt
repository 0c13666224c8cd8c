/*
 * Forwards each load result or failure to the wrapped callback first, then shuts down the thread
 * pool, so one outcome ends the pool.
 */
package fonts

import loading.LoadCallback
import java.util.concurrent.ThreadPoolExecutor

class LoaderCallback(private val callback: LoadCallback, private val threadPool: ThreadPoolExecutor) : LoadCallback {
    override fun onLoaded(font: ByteArray) {
        callback.onLoaded(font)
        threadPool.shutdown()
    }

    override fun onFailure(e: Throwable) {
        callback.onFailure(e)
        threadPool.shutdown()
    }
}
