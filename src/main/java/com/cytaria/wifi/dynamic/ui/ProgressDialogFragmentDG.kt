/*
 * A modal progress dialog that shows one string resource. Callers create it with newInstance and
 * open it with the three-argument show, which sets the message and whether it can be cancelled
 * before showing it under a fixed tag.
 */
package com.cytaria.wifi.dynamic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cytaria.wifi.dynamic.R

class ProgressDialogFragmentDG : DialogFragment() {

    /**
     * Read in onCreateView, which runs after show has set it, so the id passed to show is the text
     * displayed.
     */
    @StringRes
    private var messageId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_progress_dg, container, false)
        view.findViewById<TextView>(R.id.tv_progress_message).setText(messageId)
        return view
    }

    fun show(fragmentManager: FragmentManager, @StringRes messageId: Int, isCancelable: Boolean) {
        this.messageId = messageId
        // false blocks both the back key and outside taps.
        this.isCancelable = isCancelable
        // Every instance uses the same tag, so findFragmentByTag("progress_dialog") finds
        // whichever one is showing.
        show(fragmentManager, "progress_dialog")
    }

    companion object {
        fun newInstance() = ProgressDialogFragmentDG()
    }
}
