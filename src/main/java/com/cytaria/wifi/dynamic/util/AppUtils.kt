/*
 * Reads this app's versionName from PackageManager, returning "" when the manifest sets none.
 */
package com.cytaria.wifi.dynamic.util

import com.cytaria.wifi.dynamic.app.MyApplication

object AppUtils {
    @JvmStatic
    fun getAppVersionName(): String {
        val context = MyApplication.getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
