/*
 * Plain holders chain a request to an owner, its view, a store and its cache; refresh copies the
 * cache into shown only while dirty, then clears the flag.
 */
package config

class ConfigRequest(val holder: Holder) {
    class Holder(val target: Any?)
}

class ConfigOwner(var name: String, val view: ConfigView)

class ConfigEntry(private val id: Int, private val value: Any?) {
    fun id() = id
    fun value() = value
}

class ConfigCache(val valuesById: MutableMap<Int, Any> = HashMap())

class ConfigStore(val cache: ConfigCache = ConfigCache())

class ConfigView(val store: ConfigStore = ConfigStore()) {
    var dirty = false
    var shown = mapOf<Int, Any>()

    fun refresh() {
        if (dirty) {
            // A copy, so later cache writes stay out of shown until the next dirty refresh.
            shown = HashMap(store.cache.valuesById)
            dirty = false
        }
    }
}
