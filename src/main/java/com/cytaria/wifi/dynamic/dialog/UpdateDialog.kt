/*
 * Shows a version title and release notes for a new release. The confirm button opens downloadUrl
 * in whatever app handles a view intent, and the dialog stays open afterwards. Whether it can be
 * closed depends on mustUpdate.
 */
package com.cytaria.wifi.dynamic.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import com.cytaria.wifi.dynamic.R

/** New version notice; when mustUpdate is "1" it has no "later" button and can't be cancelled. */
class UpdateDialog(
    private val activity: Activity,
    private val versionId: String?,
    private val versionBody: String?,
    private val downloadUrl: String?,
    private val mustUpdate: String?
) : Dialog(activity) {

    init {
        // Any value other than "1", null included, leaves the back key and outside taps able to
        // close the dialog.
        setCancelable(mustUpdate != "1")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_update_dg)
        // versionId goes after "V" unchanged, so "1.2.0" gives "发现新版本 V1.2.0".
        findViewById<TextView>(R.id.tv_update_title).text = "发现新版本 V$versionId"
        findViewById<TextView>(R.id.tv_update_content).text = versionBody
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // A null downloadUrl makes the button do nothing, and the dialog is not dismissed in
            // either case.
            downloadUrl?.let { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        val cancel = findViewById<TextView>(R.id.tv_cancel)
        // For a forced update the cancel button is hidden, so none of the dialog's own views can
        // close it.
        if (mustUpdate == "1") cancel.visibility = View.GONE else cancel.setOnClickListener { dismiss() }
    }
}
