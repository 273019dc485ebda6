/*
 * Reads the CHANNEL meta-data entry of the application tag and converts a number stored there with
 * toString.
 */
package com.cytaria.wifi.dynamic.util

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtil {
    /** The application meta-data "CHANNEL" from the manifest, "" when absent. */
    @JvmStatic
    fun getChannel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("CHANNEL")?.toString() ?: ""
}
