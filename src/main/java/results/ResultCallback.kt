/*
 * Single-method fun interface, so a lambda can receive a code and payload.
 */
package results

fun interface ResultCallback {
    fun onResult(code: Int, payload: Any?)
}
