/*
 * Compares dotted version strings part by part.
 */
package com.cytaria.wifi.dynamic.util

object VersionUtils {
    /** True when [latest] is a newer dotted version than [current]; parts compare as numbers, missing ones as 0. */
    @JvmStatic
    fun isNewer(current: String, latest: String): Boolean {
        val a = current.split(".")
        val b = latest.split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i)?.toIntOrNull() ?: 0
            val y = b.getOrNull(i)?.toIntOrNull() ?: 0
            // The first differing part decides: 1.2.9 against 1.10 compares 2 with 10 and returns
            // true. A part that is not a number, such as "1b", counts as 0, and versions equal in
            // every part, such as 1.0 and 1, give false.
            if (x != y) return y > x
        }
        return false
    }
}
