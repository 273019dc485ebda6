/*
 * A key-value store of strings in the "mmkv_util" preferences file: set stores the toString of any
 * value, and getString returns null for an absent key.
 */
package com.cytaria.wifi.dynamic.util

import android.content.Context
import com.cytaria.wifi.dynamic.app.MyApplication

object MmkvUtil {
    // MMKV's native libraries don't load on the JVM (Robolectric), so SharedPreferences backs this store.
    private val sp get() = MyApplication.getContext().getSharedPreferences("mmkv_util", Context.MODE_PRIVATE)

    /**
     * As an operator, set allows MmkvUtil[key] = value from Kotlin, and apply writes to disk in
     * the background.
     */
    @JvmStatic
    operator fun set(key: String, value: Any?) = sp.edit().putString(key, value?.toString()).apply()

    @JvmStatic
    fun getString(key: String): String? = sp.getString(key, null)
}
