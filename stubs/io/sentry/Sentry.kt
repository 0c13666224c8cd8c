// Stand-in for obfuscated Sentry classes.
package io.sentry

import android.util.Log
import io.sentry.protocol.t_2
import org.json.JSONObject

enum class k1_2(val priority: Int) { WARNING(Log.WARN), ERROR(Log.ERROR) }

class AndroidLogger {
    fun m(level: k1_2, message: String, throwable: Throwable?) =
        Log.println(level.priority, "Sentry", message + "\n" + Log.getStackTraceString(throwable))
}

class A1_2 {
    val logger = AndroidLogger()
}

class P1_2 {
    private val id = "${t_2()}".take(16)
    override fun toString() = id
}

class PropagationContext(val traceId: t_2 = t_2(), val spanId: P1_2 = P1_2())

class J0_2(val q: PropagationContext = PropagationContext())

class N1_2(val traceId: t_2, val spanId: P1_2, val op: String, val parentSpanId: P1_2?, val sampled: Boolean?) {
    var q: String? = null

    fun toJson() = JSONObject().put("trace_id", "$traceId").put("span_id", "$spanId").put("op", op).putOpt("origin", q)
}
