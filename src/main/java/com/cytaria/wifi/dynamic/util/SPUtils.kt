/*
 * A single shared wrapper over the "sp_utils" preferences file with typed put and get methods;
 * getInstance returns the one instance created with the class.
 */
package com.cytaria.wifi.dynamic.util

import android.content.Context
import com.cytaria.wifi.dynamic.app.MyApplication

class SPUtils private constructor() {
    /**
     * The preferences are fetched on every use, so creating the instance early never touches
     * MyApplication's context, but each call needs it to be set.
     */
    private val sp get() = MyApplication.getContext().getSharedPreferences("sp_utils", Context.MODE_PRIVATE)

    fun put(key: String, value: Long) = sp.edit().putLong(key, value).apply()
    fun put(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
    fun put(key: String, value: String) = sp.edit().putString(key, value).apply()
    /**
     * Absent numeric keys read as 0, so a stored 0 and a missing key look the same.
     */
    fun getLong(key: String): Long = sp.getLong(key, 0L)
    fun getInt(key: String): Int = sp.getInt(key, 0)
    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)
    /**
     * Returns default when the key is absent.
     */
    fun getString(key: String, default: String): String? = sp.getString(key, default)

    companion object {
        private val instance = SPUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
