/*
 * An untitled confirmation dialog: confirm calls sureListen, if one is set, and then closes;
 * cancel only closes.
 */
package com.cytaria.wifi.dynamic.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.cytaria.wifi.dynamic.R

/** Confirms revoking the agreement. */
class DeleteUserDialog(context: Context) : Dialog(context) {
    var sureListen: OnClickListen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_delete_user_dg)
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // sureListen is read only when the button is pressed, so it can be assigned any time
            // before the tap.
            sureListen?.onClickSure()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    interface OnClickListen {
        fun onClickSure()
    }
}
