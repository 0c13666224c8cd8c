/*
 * Receives either the loaded font bytes or the error that stopped loading.
 */
package loading

interface LoadCallback {
    fun onLoaded(font: ByteArray)
    fun onFailure(e: Throwable)
}
