/*
 * Short and long toasts shown with the application context, so no Activity is needed; callers must
 * be on a thread with a Looper, normally the main thread.
 */
package com.cytaria.wifi.dynamic.util

import android.widget.Toast
import com.cytaria.wifi.dynamic.app.MyApplication

object ToastUtils {
    @JvmStatic
    fun showShort(text: String) = Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun showLong(text: String) = Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_LONG).show()
}
