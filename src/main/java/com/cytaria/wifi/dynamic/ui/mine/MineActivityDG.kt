/*
 * Builds the settings screen: it wires each row to an analytics event plus an in-app page, web
 * page or dialog, and mirrors a consent flag in a checkbox. The version check runs on click
 * through the view model; its result comes back later through updateLiveData, which startObserve
 * turns into an update dialog or a toast. Both account-removal flows end the same way: a toast,
 * then mExitAppTask posted on mHandler after 3000 ms, which clears the agreement flag and pops
 * every activity. The three dialogs are created on first use and kept for reuse.
 */
package com.cytaria.wifi.dynamic.ui.mine

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.gzh.base.yuts.YIActivityUtil
import com.cytaria.wifi.dynamic.R
import com.cytaria.wifi.dynamic.bean.UpdateBean
import com.cytaria.wifi.dynamic.bean.UpdateInfoBean
import com.cytaria.wifi.dynamic.bean.UpdateRequest
import com.cytaria.wifi.dynamic.dialog.DeleteDialog
import com.cytaria.wifi.dynamic.dialog.DeleteUserDialog
import com.cytaria.wifi.dynamic.dialog.UpdateDialog
import com.cytaria.wifi.dynamic.ui.base.DGBaseVMActivity
import com.cytaria.wifi.dynamic.ui.web.WebHelperDG
import com.cytaria.wifi.dynamic.util.VersionUtils
import com.cytaria.wifi.dynamic.util.AppUtils
import com.cytaria.wifi.dynamic.util.ChannelUtil
import com.cytaria.wifi.dynamic.util.MmkvUtil
import com.cytaria.wifi.dynamic.util.RxUtils
import com.cytaria.wifi.dynamic.util.StatusBarUtil
import com.cytaria.wifi.dynamic.util.ToastUtils
import com.cytaria.wifi.dynamic.viewmodel.MainViewModel
import com.umeng.analytics.MobclickAgent

import adsdk.source.common.common.config.AToutiaoUtils
import com.wifi.source.config.DGSourceConfig

import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MineActivityDG : DGBaseVMActivity<MainViewModel>()  {

    /**
     * Created on first tap of rl_delete_user and reused afterwards; its sureListen is assigned
     * again on every tap.
     */
    private var deleteUserDialog: DeleteUserDialog? = null


    /**
     * First step of the two-step unregister flow; agreeing here opens unregisterAccountDialogTwo.
     */
    private var unregisterAccountDialog: DeleteDialog? = null
    private var unregisterAccountDialogTwo: DeleteDialog? = null

    /**
     * Replaced with a new dialog each time a newer version is reported, so only the latest one is
     * held.
     */
    private var versionDialog: UpdateDialog? = null

    /**
     * Bound to the main looper, so the delayed exit task runs on the UI thread and can close
     * activities.
     */
    private var mHandler = Handler(Looper.getMainLooper())

    override fun initVM(): MainViewModel {
        return getViewModel<MainViewModel>()

    }


    override fun initView(savedInstanceState: Bundle?) {

        MobclickAgent.onEvent(this,"setting")

        // Written on every pass through initView, not only the first.
        MmkvUtil.set("isFirst",true)

        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        StatusBarUtil.darkMode(this)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.setText("设置")

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            }
        )

        val tvVersion = findViewById<TextView>(R.id.tv_version)
        tvVersion.setText("V " + AppUtils.getAppVersionName())

        // Each row below is registered through RxUtils.doubleClick with an OnEvent callback; most
        // log a MobclickAgent event key before acting.
        RxUtils.doubleClick(
            findViewById<RelativeLayout>(R.id.rl_about),

        object : RxUtils.OnEvent {
        override fun onEventClick() {
            MobclickAgent.onEvent(this@MineActivityDG,"gywm")
            startActivity<AboutUsActivityDG>()
        }
    })

    RxUtils.doubleClick(
        findViewById<RelativeLayout>(R.id.rl_ys),

        object : RxUtils.OnEvent {
        override fun onEventClick() {
            MobclickAgent.onEvent(this@MineActivityDG,"ysxy")
            WebHelperDG.showWeb(this@MineActivityDG, "privacy_agreement", "隐私政策")
        }
    })

    RxUtils.doubleClick(
        findViewById<RelativeLayout>(R.id.rl_user),

        object : RxUtils.OnEvent {
        override fun onEventClick() {
            MobclickAgent.onEvent(this@MineActivityDG,"yhxy")
            WebHelperDG.showWeb(this@MineActivityDG, "user_agreement", "用户协议")
        }
    })

    RxUtils.doubleClick(
        findViewById<RelativeLayout>(R.id.rl_fb),

        object : RxUtils.OnEvent {
        override fun onEventClick() {
            MobclickAgent.onEvent(this@MineActivityDG,"yjfk")
            startActivity<FeedbackActivityDG>()
        }
    })

    // iv_back already has a plain click listener above; this registers it again through
    // RxUtils.doubleClick.
    RxUtils.doubleClick(
        findViewById<ImageView>(R.id.iv_back),

        object : RxUtils.OnEvent {
        override fun onEventClick() {
            finish()
        }
    })

    RxUtils.doubleClick(
        findViewById<RelativeLayout>(R.id.rl_update),

        object : RxUtils.OnEvent {
        override fun onEventClick() {
            MobclickAgent.onEvent(this@MineActivityDG, "jcgx")
            // The request values are fixed apart from the channel name. The answer is not returned
            // here; it arrives in updateLiveData and is handled in startObserve.
            val updateRequest = UpdateRequest()
            updateRequest.appSource = "dgwf"
            updateRequest.channelName = ChannelUtil.getChannel(this@MineActivityDG)
            updateRequest.configKey = "version_message_info"

            mViewModel.getMainUpdate(updateRequest)
        }
    })

    RxUtils.doubleClick(
        findViewById<RelativeLayout>(R.id.rl_sdk),
        object : RxUtils.OnEvent {
        override fun onEventClick() {
            WebHelperDG.showWeb(this@MineActivityDG, "sdk_list_agreement", "第三方SDK列表")
        }
    })

    RxUtils.doubleClick(
        findViewById<RelativeLayout>(R.id.rl_detailed),
        object : RxUtils.OnEvent {
        override fun onEventClick() {
            WebHelperDG.showWeb(this@MineActivityDG, "detailed_list_agreement", "收集个人信息明示清单")
        }
    })
    RxUtils.doubleClick(
        findViewById<RelativeLayout>(R.id.rl_delete),
        object : RxUtils.OnEvent {
        override fun onEventClick() {
            // Reusing the dialog keeps a single instance; the agree listener is set again each
            // time before show().
            if (unregisterAccountDialog == null) {
                unregisterAccountDialog = DeleteDialog(this@MineActivityDG, 0)
            }

            unregisterAccountDialog!!.setSureListen(object : DeleteDialog.OnClickListen {
                override fun onClickAgree() {
                    showUnregisterAccountTwo();
                }
            })
            unregisterAccountDialog!!.show()
        }
    })
    RxUtils.doubleClick(
        findViewById<RelativeLayout>(R.id.rl_delete_user),
        object : RxUtils.OnEvent {
            override fun onEventClick() {

                if (deleteUserDialog == null) {
                    deleteUserDialog = DeleteUserDialog(this@MineActivityDG)
                }
                deleteUserDialog!!.sureListen =object : DeleteUserDialog.OnClickListen{
                    override fun onClickSure() {
                        Toast.makeText(this@MineActivityDG,"已撤销协议，3s后将自动退出应用",Toast.LENGTH_SHORT).show()
                        // The 3000 ms delay matches the three seconds promised in the toast.
                        mHandler.postDelayed(mExitAppTask,3000)
                    }
                }

                deleteUserDialog!!.show()

            }
        })


    val cbSwitch = findViewById<CheckBox>(R.id.cb_switch)

    // The initial state is set before the change listener is attached, so restoring it does not
    // call saveData again.
    cbSwitch.isChecked=DGSourceConfig.getInstance().hasAgreed()

    findViewById<CheckBox>(R.id.cb_switch).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Every toggle writes straight through to DGSourceConfig, with no confirmation.
            DGSourceConfig.getInstance().saveData(isChecked)
        }
    })


}

override fun setLayoutId(): Int {
    return R.layout.activity_mine_dg
}

override fun initData() {

}

/**
 * Second step of unregistering, reached only from the first dialog's agree callback; on agree it
 * shows a toast and schedules the same exit task as the revoke flow.
 */
fun showUnregisterAccountTwo() {

    if (unregisterAccountDialogTwo == null) {
        unregisterAccountDialogTwo = DeleteDialog(this@MineActivityDG, 1)
    }
    unregisterAccountDialogTwo!!.setSureListen(object : DeleteDialog.OnClickListen {
        override fun onClickAgree() {
            Toast.makeText(this@MineActivityDG,"已注销，3s后将自动退出应用",Toast.LENGTH_SHORT).show()
            mHandler.postDelayed(mExitAppTask,3000)

        }
    })

    unregisterAccountDialogTwo!!.show()

}

/**
 * Declared as a property, so it exists once the activity is constructed; the click callbacks that
 * post it only run later.
 */
private val mExitAppTask = Runnable {
    // Drops any other pending posts on mHandler, including a second copy of this task if both
    // flows were confirmed, before the app is closed.
    mHandler.removeCallbacksAndMessages(null)
    // Clears the static agreement flag before every activity is popped.
    AToutiaoUtils.isAgreedProtocol = false
    // 关闭所有页面，退出应用
    YIActivityUtil.getInstance().popAllActivity()
}


override fun startObserve() {
    // Tied to this activity's lifecycle, so results delivered after it is destroyed are not
    // handled here.
    mViewModel.updateLiveData.observe(this, object : Observer<UpdateBean?> {
        override fun onChanged(t: UpdateBean?) {

            // configValue is a JSON string that is parsed into UpdateInfoBean before the status is
            // checked.
            val update = Gson().fromJson(t!!.configValue, UpdateInfoBean::class.java)


            // Cases: status other than 1 gives the up-to-date toast. Status 1 with a null parse
            // result or null versionId shows nothing at all. Otherwise
            // VersionUtils.isNewer(current, versionId) picks between the dialog and the toast.
            if (t.status == 1) {
                if (update != null) {

                    if (update.versionId != null) {
                        // The installed version name comes first and the server's versionId
                        // second; a false result falls through to the up-to-date toast.
                        if (VersionUtils.isNewer(AppUtils.getAppVersionName(), update.versionId!!)) {
                            // The body, URL and mustUpdate flag may be missing; the dialog takes them
                            // as they are.
                            versionDialog = UpdateDialog(
                                this@MineActivityDG,
                                update.versionId!!,
                                update.versionBody,
                                update.downloadUrl,
                                update.mustUpdate
                            )
                            versionDialog!!.show()
                        } else {
                            ToastUtils.showShort("您已是最新版本")
                        }
                    }


                }

            } else {
                ToastUtils.showShort("您已是最新版本")
            }

        }
    })

}

}
