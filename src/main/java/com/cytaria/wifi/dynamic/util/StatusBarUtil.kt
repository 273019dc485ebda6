/*
 * Status bar helpers: one moves a top bar's contents below the status bar, the other switches the
 * status bar to dark icons.
 */
package com.cytaria.wifi.dynamic.util

import android.app.Activity
import android.content.Context
import android.view.View

object StatusBarUtil {
    /** Moves the view's content below the status bar: adds its height to the top padding, and to a fixed height. */
    fun setPaddingSmart(context: Context, view: View) {
        // The height comes from the platform's status_bar_height dimension; when that can't be
        // found, height is 0 and the view is left unchanged.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        val lp = view.layoutParams
        // Only a fixed pixel height grows, because wrap_content and match_parent are negative and
        // keep their meaning. For example, a 56 px bar with a 24 px status bar becomes 80 px tall
        // with 24 px more top padding.
        if (lp != null && lp.height > 0) lp.height += height
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    /** Dark status bar icons. */
    fun darkMode(activity: Activity) {
        val decor = activity.window.decorView
        // The existing flags are kept and this flag is added; it takes effect from API 23.
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
