// Stand-in for an obfuscated Sentry class.
package io.sentry.cache

import io.sentry.N1_2
import java.io.File

class h_2(private val directory: File) {
    fun q(value: N1_2, fileName: String) = File(directory, fileName).writeText("${value.toJson()}")
}
