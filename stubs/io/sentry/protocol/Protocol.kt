// Stand-in for an obfuscated Sentry class.
package io.sentry.protocol

import java.util.UUID

class t_2 {
    private val id = UUID.randomUUID().toString().replace("-", "")
    override fun toString() = id
}
