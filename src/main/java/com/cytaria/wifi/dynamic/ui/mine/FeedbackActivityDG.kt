/*
 * The feedback form. It rejects blank text, then fills a FeedbackBean with the app source,
 * version, contact, text and the device's ANDROID_ID. The bean is sent through FeedbackRepository
 * on an IO thread while a progress dialog shows. Back on the main thread, success shows a toast
 * and closes the screen; any other result shows a toast and keeps the form for another try.
 */
package com.cytaria.wifi.dynamic.ui.mine

import android.os.Bundle
import android.provider.Settings
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.cytaria.wifi.dynamic.R
import com.cytaria.wifi.dynamic.bean.FeedbackBean
import com.cytaria.wifi.dynamic.bean.base.ResultData
import com.cytaria.wifi.dynamic.repo.FeedbackRepository
import com.cytaria.wifi.dynamic.repo.datasource.RemoteDataSource
import com.cytaria.wifi.dynamic.ui.base.DGBaseActivity
import com.cytaria.wifi.dynamic.util.AppUtils
import com.cytaria.wifi.dynamic.util.StatusBarUtil
import com.cytaria.wifi.dynamic.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 功能：意见反馈
 */
class FeedbackActivityDG : DGBaseActivity() {

    /**
     * Built per screen with its own RemoteDataSource, separate from the Koin module in
     * MyApplication.
     */
    private val feedbackRepository = FeedbackRepository(RemoteDataSource())

    override fun setLayoutId(): Int = R.layout.activity_feedback_dg

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.rl_top))
        findViewById<TextView>(R.id.tv_title).text = "意见反馈"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { submit() }
    }

    override fun initData() {
    }

    private fun submit() {
        val content = findViewById<EditText>(R.id.et_content).text.toString().trim()
        // Text that is empty after trimming, such as only spaces, is rejected before any request
        // is made.
        if (content.isEmpty()) {
            ToastUtils.showShort("请输入反馈内容")
            return
        }
        val bean = FeedbackBean()
        bean.appSource = "dgwf"
        bean.appVersion = AppUtils.getAppVersionName()
        // The contact field is optional and is sent trimmed, just as typed.
        bean.contactInformation = findViewById<EditText>(R.id.et_contact).text.toString().trim()
        bean.content = content
        bean.deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        showProgressDialog(R.string.feedback_sending)
        // The coroutine starts on Main so the dialog and toasts run on the UI thread; only the
        // repository call moves to IO.
        CoroutineScope(Dispatchers.Main).launch {
            val result = withContext(Dispatchers.IO) { feedbackRepository.feedback(bean) }
            // Dismissed before the result is checked, so the dialog closes on both success and
            // failure.
            dismissProgressDialog()
            if (result is ResultData.Success) {
                ToastUtils.showShort("提交成功，感谢您的反馈")
                finish()
            } else {
                ToastUtils.showShort("提交失败，请稍后重试")
            }
        }
    }
}
