/*
 * Opens WebActivityDG on a stored URL; JvmStatic and JvmOverloads let Java call it directly, with
 * or without type.
 */
package com.cytaria.wifi.dynamic.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cytaria.wifi.dynamic.util.MmkvUtil

object WebHelperDG {
    /** Opens the web screen on the URL stored in MmkvUtil under [key]. */
    @JvmStatic
    @JvmOverloads
    fun showWeb(context: Context, key: String, title: String, type: Int = 0) {
        // The URL is looked up in MmkvUtil at call time, so a key with nothing stored passes a
        // null extra.
        val intent = Intent(context, WebActivityDG::class.java)
            .putExtra("url", MmkvUtil.getString(key))
            .putExtra("title", title)
        // Starting an Activity from a non-Activity context, such as the Application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
