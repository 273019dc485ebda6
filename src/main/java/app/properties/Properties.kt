/*
 * Holds values of any type under string keys, in a ConcurrentHashMap by default.
 */
package app.properties

import java.util.concurrent.ConcurrentHashMap

data class Properties(val data: MutableMap<String, Any> = ConcurrentHashMap()) {

    fun <T> put(key: String, o: T) {
        // Casting a null to Any throws, so a null value is never stored.
        data[key] = o as Any
    }
}
