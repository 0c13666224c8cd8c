/*
 * Holds a code and payload; the handler passes them unchanged to a callback.
 */
package tasks

import results.ResultCallback

class CallbackHolder(val code: Int, val payload: Any?)

class ResultHandler {
    fun deliver(code: Int, payload: Any?, callback: ResultCallback) = callback.onResult(code, payload)
}
