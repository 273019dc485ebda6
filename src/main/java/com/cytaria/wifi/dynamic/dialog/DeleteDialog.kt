/*
 * An untitled confirmation dialog whose text depends on type. Confirming calls the listener set
 * through setSureListen and then closes the dialog; cancelling only closes it.
 */
package com.cytaria.wifi.dynamic.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.cytaria.wifi.dynamic.R

/** Account deletion confirmation: type 0 is the first ask, type 1 the final one. */
class DeleteDialog(context: Context, private val type: Int) : Dialog(context) {
    private var listen: OnClickListen? = null

    fun setSureListen(listen: OnClickListen) {
        this.listen = listen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_delete_dg)
        // Any type other than 0 shows the final-confirmation text.
        findViewById<TextView>(R.id.tv_delete_content).text =
            if (type == 0) "注销账号后，您在本应用的所有数据将被清除且无法恢复。确定要注销账号吗？"
            else "请再次确认：注销后账号将无法恢复，应用将退出。确定注销吗？"
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // With no listener set, confirming only closes the dialog; when one is set it runs
            // before dismiss.
            listen?.onClickAgree()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    interface OnClickListen {
        fun onClickAgree()
    }
}
