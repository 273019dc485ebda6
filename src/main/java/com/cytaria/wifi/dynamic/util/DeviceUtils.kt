/*
 * Returns the device maker's name from Build.MANUFACTURER, callable from Java as well.
 */
package com.cytaria.wifi.dynamic.util

import android.os.Build

object DeviceUtils {
    @JvmStatic
    fun getManufacturer(): String = Build.MANUFACTURER
}
