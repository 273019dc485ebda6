/*
 * Throttles a view's clicks so the event fires at most once per 500 ms.
 */
package com.cytaria.wifi.dynamic.util

import android.os.SystemClock
import android.view.View

object RxUtils {
    /** Click listener that lets repeated taps within 500 ms through once. */
    @JvmStatic
    fun doubleClick(view: View, event: OnEvent) {
        // Starting at -500 lets the first tap through even when elapsedRealtime is under 500 ms;
        // each doubleClick call keeps its own last time.
        var last = -500L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= 500) {
                last = now
                event.onEventClick()
            }
        }
    }

    interface OnEvent {
        fun onEventClick()
    }
}
