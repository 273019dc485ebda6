/*
 * Runs the launch screen. It first checks the privacy agreement, then starts a config request and
 * a five-second fallback post that opens MainActivity. next() and the config callback can finish
 * in either order. isConfigFinished and isNextWaiting let whichever comes second replace the
 * fallback with a two-second post. The screen also registers three dynamic launcher shortcuts,
 * guarded by a stored flag, and ignores the back key.
 */
package com.cytaria.wifi.dynamic.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.gzh.base.YSky
import com.gzh.base.yok.YOkCallBack
import com.gzh.luck.utils.LuckHelper
import com.cytaria.wifi.dynamic.R
import com.cytaria.wifi.dynamic.app.MyApplication
import com.cytaria.wifi.dynamic.ui.MainActivity
import com.cytaria.wifi.dynamic.ui.base.DGBaseActivity
import com.cytaria.wifi.dynamic.util.MmkvUtil
import com.cytaria.wifi.dynamic.util.SPUtils
import sdk.common.core.store.privacy.AgreementConfig

class SplashActivityZs : DGBaseActivity() {
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the UI thread, so mGoMainTask runs there. Every post and removal of that task goes
     * through this instance.
     */
    private val mHandler: Handler = Handler()
    /**
     * isConfigFinished is set once the config callback has finished. isNextWaiting is set when next()
     * ran before that callback, which tells the callback to choose the delay itself.
     */
    private var isConfigFinished = false
    private var isNextWaiting = false
    /**
     * Set from the launching intent's "index" extra in next(), defaulting to 0, and passed on to
     * MainActivity by openHome.
     */
    private var index = 0
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Reads index when it runs, not when it is created, so it uses the value that next() stored.
     */
    private val mGoMainTask: Runnable = object : Runnable {
        override fun run() {
            openHome(index)
        }
    }
    override fun setLayoutId(): Int {
        return R.layout.activity_splash_dg
    }

    override fun initData() {}

    /**
     * If the agreement was accepted earlier, the screen goes straight to next(). Otherwise the
     * dialog decides: agreeing stores the choice and runs the application's post-agreement setup
     * before next(), and declining finishes without opening MainActivity.
     */
    override fun initView(bundle: Bundle?) {
        getAgreementList()
        if (AgreementConfig.isAgreed()){
            next()
        }else{
            AgreementDialogDG.showAgreementDialog(this, object :AgreementDialogDG.AgreementCallBack{
                override fun onAgree() {
                    AgreementConfig.setAgreed(true)
                    (MyApplication.getContext() as MyApplication).initAfterAgreement()
                    next()
                }

                override fun onDelay() {
                    finish()
                }

            })
        }
    }
    
    
    /**
     * Example: if the config callback has already finished, the 5000 ms post is replaced at once
     * by a 2000 ms one. If it has not, isNextWaiting makes getAllConfigFinish do that replacement
     * when the callback arrives.
     */
    fun next(){
        requestAllConfig()
        val llSplashAni = findViewById<LinearLayout>(R.id.ll_splash_ani)
        llSplashAni.visibility = View.VISIBLE
        val ivAni = findViewById<ImageView>(R.id.iv_ani)
        // skipMemoryCache(true) stops Glide from reading or storing this splash image in its
        // memory cache.
        Glide.with(this).load(R.mipmap.icon_splash)
            .skipMemoryCache(true)
            .into(ivAni)
        setReportAndBj()
        index = intent.getIntExtra("index", 0)
        // This post is the fallback that opens MainActivity after 5000 ms even if the config
        // callback never calls back.
        mHandler.postDelayed(mGoMainTask, 5000)
        YSky.deviceYActive() //激活
        createShortcut()
        if (isConfigFinished) {
            isNextWaiting = false
            // Both branches end the same way, because loadSplash() also replaces the pending task
            // with a 2000 ms post.
            if (YSky.getYIsShow() && YSky.isYTagApp()) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2000)
            }
        } else {
            isNextWaiting = true
        }
    }
    /**
     * Builds the intent a launcher shortcut fires: MainActivity, with the shortcut's tag stored
     * under the "intent" extra. NEW_TASK is set because shortcuts start from outside the app's
     * task.
     */
    private fun createIntent(tag: String?): Intent? {
        val intent = Intent(this, MainActivity::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("intent", tag)
        return intent
    }
    /**
     * Runs only on API 25 and above, and only until the isShortcutCreated flag is stored. Setting
     * dynamicShortcuts replaces any existing dynamic shortcuts with the ones built here, ranked 0
     * to 2.
     */
    private fun createShortcut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
                if (!SPUtils.getInstance().getBoolean("isShortcutCreated", false)) {
                    val shortcutManager = getSystemService(ShortcutManager::class.java)
                    val shortcutList = ArrayList<ShortcutInfo?>()

                    val shortcutInfo1 = createShortcutInfo(
                        "深度清理", // ID
                        "深度清理",
                        0,
                        R.mipmap.icon_shortcut_clean,
                        "clear"
                    )
                    shortcutInfo1?.let { shortcutList.add(it) }

                    val shortcutInfo2 = createShortcutInfo(
                        "手机降温",
                        "手机降温",
                        1,
                        R.mipmap.icon_shortcut_cool,
                        "cool"
                    )
                    shortcutInfo2?.let { shortcutList.add(it) }

                    val shortcutInfo3 = createShortcutInfo(
                        "一键省电",
                        "一键省电",
                        2,
                        R.mipmap.icon_shortcut_power,
                        "powerSaving"
                    )
                    shortcutInfo3?.let { shortcutList.add(it) }

                    shortcutManager?.dynamicShortcuts = shortcutList

                    SPUtils.getInstance().put("isShortcutCreated", true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Returns null below API 25. Each id must be unique among the app's shortcuts, and here it is
     * the same as the label.
     */
    private fun createShortcutInfo(
        id: String,
        label: String,
        rank: Int,
        iconResId: Int,
        tag: String?
    ): ShortcutInfo? {
        var info: ShortcutInfo? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val intent = createIntent(tag) // 调用模块内函数
            if (intent != null) {
                info = ShortcutInfo.Builder(this, id) // 唯一标识即可
                    .setShortLabel(label)
                    .setLongLabel(label)
                    .setRank(rank) // 数值越小越靠前
                    .setIcon(Icon.createWithResource(this, iconResId))
                    .setIntent(intent)
                    .build()
            }
        }
        return info
    }
    /**
     * 注意，此处为写死的链接，建议web控制
     */
    private fun getAgreementList() {
        MmkvUtil["privacy_agreement"] = "https://h5.protocol.example/protocol-config/dgwf/749ad8726a7d4f4398e6b2c514fc0187.html"
        MmkvUtil["user_agreement"] = "https://h5.protocol.example/protocol-config/dgwf/162b2d458a554e07b3d3f334c6ae4169.html"
        MmkvUtil["sdk_list_agreement"] = "https://h5.protocol.example/protocol-config/comm/422d7ea39afe448898c771c2d5652ef5.html"
        MmkvUtil["detailed_list_agreement"] = "https://h5.protocol.example/protocol-config/comm/30e43258fc7541edb9b37721a28d9364.html"
    }
    /**
     * Called from the config callback. It records that config is done, and if next() has already
     * run and is waiting, it does the two-second reschedule that next() skipped.
     */
    private fun getAllConfigFinish() {
        isConfigFinished = true

        if (isNextWaiting) {
            if (YSky.getYIsShow() && YSky.isYTagApp()) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2000)
            }
        }
    }
    private fun requestAllConfig() {
        // The boolean argument is true on API 31 (Android 12) and above. The callback runs
        // LuckHelper.preLoad before it hands off to getAllConfigFinish.
        YSky.reqYFirstSerConfig(object : YOkCallBack {
            override fun finish() {
                LuckHelper.preLoad(this@SplashActivityZs)
                getAllConfigFinish()

            }
        }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
    }

    private fun loadSplash() {
        mHandler.removeCallbacks(mGoMainTask)
        mHandler.postDelayed(mGoMainTask, 2000)
    }

    /**
     * Finishing here removes the splash from the back stack, so pressing back in MainActivity does
     * not return to it. CLEAR_TOP clears any activities above an existing MainActivity in the
     * task.
     */
    private fun openHome(index: Int) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("tag", "splash")
        intent.putExtra("index", index)
        intent.putExtra("fromTag", 1)//1为启动应用
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        startActivity(intent)
        finish()
    }

    /**
     * Writes the file through YSky only when it does not exist yet and isYMarker() is true, so
     * later launches leave it alone.
     */
    private fun setReportAndBj() {
        if (!YSky.isYBjFileExistx()) {
            if (YSky.isYMarker()) {
                YSky.writeYBjFilex(this)
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        super.onDestroy()
        // Clearing every pending post stops a queued mGoMainTask from starting MainActivity after
        // this activity has been destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Consuming KEYCODE_BACK keeps the user on this screen until mGoMainTask runs or the agreement
     * dialog closes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //禁用back
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            true //不执行父类点击事件
        } else super.onKeyDown(keyCode, event)
        //继续执行父类其他点击事件
    }
}
