/*
 * Shows the result screen after one of six tool flows, chosen by the integer intent extra
 * "from_statu", and then lists follow-up tool entries the user can open. initView fills the header
 * texts from DGSourceConfig or SPUtils and sets the pos string for that flow. It then builds a
 * RecyclerView of FinishBean items and writes the entry order back to SPUtils under
 * "finishitemIds". When YSky.getYIsShow() and YSky.isYTagApp() are both true, an extra entry
 * carrying pos is inserted, and taps on entry buttons start the next screen only from the onClose
 * callback of a LuckSource load rather than at once. Every navigation, title back-button tap and
 * back key ends this activity with finish().
 */
package com.cytaria.wifi.dynamic.ui.main

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.gzh.base.YSky
import com.gzh.luck.listener.YResultCallBack
import com.gzh.luck.na_and_vi.LuckSource
import com.cytaria.wifi.dynamic.R
import com.cytaria.wifi.dynamic.adapter.DGFinishAdapter
import com.cytaria.wifi.dynamic.bean.FinishBean
import com.cytaria.wifi.dynamic.ui.base.DGBaseActivity
import com.cytaria.wifi.dynamic.ui.tool.PhoneCoolingActivityDG
import com.cytaria.wifi.dynamic.util.SPUtils
import com.cytaria.wifi.dynamic.util.SpanUtils
import com.cytaria.wifi.dynamic.util.StatusBarUtil

import java.util.ArrayList
import java.util.Random

import com.wifi.source.config.DGSourceConfig
import org.jetbrains.anko.internals.AnkoInternals

class FinishActivity : DGBaseActivity() {

    /**
     * Created in initView; the !! used when registering the click listener relies on that
     * assignment having just happened.
     */
    var finishAdapter: DGFinishAdapter? = null
    override fun setLayoutId(): Int {
        return R.layout.activity_finish_dg
    }

    override fun initView(bundle: Bundle?) {
        val rl_com_title = findViewById<RelativeLayout>(R.id.rl_com_title)
        StatusBarUtil.setPaddingSmart(this, rl_com_title)
        // A missing extra falls back to 1. Values outside 1..6 match no branch, so the layout's
        // own texts stay and pos stays null.
        val fromStatus = intent.getIntExtra("from_statu", 1)
        when (fromStatus) {
            1 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("深度清理")
                findViewById<TextView>(R.id.tv_finish_context).setText("清理完成")
                // setForegroundColor applies to the span appended just before it, so only the
                // number is highlighted, not the fixed words around it.
                SpanUtils.with(findViewById<TextView>(R.id.tv_style_ok))
                    .append("共清理了").append("${DGSourceConfig.getInstance().getJunkSize()}")
                    .setForegroundColor(Color.parseColor("#FFDD56"))
                    .append("GB垃圾").create()
                // Kept in the pos field and copied onto the conditional list entry built further
                // down; the value is passed on as is.
                pos = "yAjfg0Gh9PLCTxW7CLS9Fg=="
            }
            2 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("手机降温")
                findViewById<TextView>(R.id.tv_finish_context).setText("降温完成")
                SpanUtils.with(findViewById<TextView>(R.id.tv_style_ok))
                    .append("当前电池温度").append("${DGSourceConfig.getInstance().getTemperature()}°C")
                    .setForegroundColor(Color.parseColor("#FFDD56"))
                    .create()
                pos = "d1zCoWqYh6EOvaKT4fb9Tw=="
            }
            3 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("一键加速")
                findViewById<TextView>(R.id.tv_finish_context).setText("加速完成")
                SpanUtils.with(findViewById<TextView>(R.id.tv_style_ok))
                    .append("优化后速度").append("+" + SPUtils.getInstance().getInt("net_speed").toString() + "%")
                    .setForegroundColor(Color.parseColor("#FFDD56"))
                    .create()
                pos = "lqOVL7SkMR0F2TIXql6Suw=="
            }
            4 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("一键省电")
                findViewById<TextView>(R.id.tv_finish_context).setText("优化完成")
                SpanUtils.with(findViewById<TextView>(R.id.tv_style_ok))
                    .append("续航时间已延长").append("${DGSourceConfig.getInstance().getRemainMinutes()}")
                    .setForegroundColor(Color.parseColor("#FFDD56"))
                    .append("分钟").create()
                pos = "L2XNS94zbJaGM2lPyyqX6Q=="
            }
            5 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("安全测试")
                findViewById<TextView>(R.id.tv_finish_context).setText("检测完成")
                // Unlike cases 1 to 4, this case sets plain text with no highlighted span.
                findViewById<TextView>(R.id.tv_style_ok).setText("该网络未发生安全隐患")
                pos = "XzS/IMBFzLtVeP9RvrJveg=="
            }
            6 -> {
                // Only case 6 recolours tv_finish_context, which here holds the measured speed
                // plus "MB/S" instead of a completion phrase.
                findViewById<TextView>(R.id.tv_finish_context)
                    .setTextColor(resources.getColor(R.color.net_speed_headline))
                findViewById<TextView>(R.id.tv_common_title).setText("网络测速")
                findViewById<TextView>(R.id.tv_finish_context)
                    .setText(DGSourceConfig.getInstance().getNetSpeed().toString() + "MB/S")
                // getNet maps the same getNetSpeed() value to a bandwidth tier, so a speed of 15
                // shows 100.
                findViewById<TextView>(R.id.tv_style_ok)
                    .setText("相当于" + getNet() + "MB带宽")
                pos = "w6USpPRuAQBoJbsfyFpfsg=="
            }
        }
        //设置布局管理器
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recycle_view).layoutManager = layoutManager
        //设置Adapter
        finishAdapter = DGFinishAdapter(ArrayList())
        findViewById<RecyclerView>(R.id.recycle_view).adapter = finishAdapter
        // Only clicks on the child view R.id.tv_btn act, and only itemIds 1 to 4 open a screen;
        // any other id does nothing. Both branches map the same ids to the same activities, but
        // the first defers the navigation to the LuckSource callback.
        finishAdapter!!.setOnItemChildClickListener(
            OnItemChildClickListener { adapter, view, position ->
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    // Built with preload on. Navigation happens only in onClose and onSuccess is
                    // empty, so if onClose never fires, the tap leaves the user on this screen.
                    LuckSource.Builder(this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                        .setPreload(true)
                        .setYResultCallBack(object : YResultCallBack {
                            override fun onSuccess() {

                            }

                            override fun onClose() {
                                // The item is looked up when onClose runs, not at tap time. The
                                // cast assumes every adapter item is a FinishBean, which holds for
                                // the list built in this method.
                                val itemBean = adapter.data[position] as FinishBean
                                when (view.id) {
                                    R.id.tv_btn -> {
                                        when (itemBean.itemId) {
                                            1 -> {
//深度清理
                                                AnkoInternals.internalStartActivity(
                                                    this@FinishActivity,
                                                    DeepCleanActivityDG::class.java,
                                                    arrayOf()
                                                )
                                                // Calling finish() after starting the next tool
                                                // removes this result screen from the back stack, so
                                                // going back from that tool does not return here.
                                                finish()
                                            }
                                            2 -> {
//手机降温
                                                AnkoInternals.internalStartActivity(
                                                    this@FinishActivity,
                                                    PhoneCoolingActivityDG::class.java,
                                                    arrayOf()
                                                )
                                                finish()
                                            }
                                            3 -> {
//一键加速
                                                AnkoInternals.internalStartActivity(
                                                    this@FinishActivity,
                                                    NowSpeedActivityDG::class.java,
                                                    arrayOf()
                                                )
                                                finish()
                                            }
                                            4 -> {
//一键省电
                                                AnkoInternals.internalStartActivity(
                                                    this@FinishActivity,
                                                    PowerSaveActivityDG::class.java,
                                                    arrayOf()
                                                )
                                                finish()
                                            }
                                        }
                                    }
                                }
                            }
                        })
                        .builder().load()
                } else {
                    // Same lookup and id-to-screen mapping as the deferred branch, run straight
                    // away.
                    val itemBean = adapter.data[position] as FinishBean
                    when (view.id) {
                        R.id.tv_btn -> {
                            when (itemBean.itemId) {
                                1 -> {
//深度清理
                                    AnkoInternals.internalStartActivity(
                                        this@FinishActivity,
                                        DeepCleanActivityDG::class.java,
                                        arrayOf()
                                    )
                                    finish()
                                }
                                2 -> {
//手机降温
                                    AnkoInternals.internalStartActivity(
                                        this@FinishActivity,
                                        PhoneCoolingActivityDG::class.java,
                                        arrayOf()
                                    )
                                    finish()
                                }
                                3 -> {
//一键加速
                                    AnkoInternals.internalStartActivity(
                                        this@FinishActivity,
                                        NowSpeedActivityDG::class.java,
                                        arrayOf()
                                    )
                                    finish()
                                }
                                4 -> {
//一键省电
                                    AnkoInternals.internalStartActivity(
                                        this@FinishActivity,
                                        PowerSaveActivityDG::class.java,
                                        arrayOf()
                                    )
                                    finish()
                                }
                            }
                        }
                    }
                }
            })

        // The title back arrow only closes the screen.
        findViewById<ImageView>(R.id.iv_com_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        // The order saved on the previous visit, as a comma-joined string of item ids; the default
        // "" leads to an empty list.
        val finishItemIds: CharSequence? = SPUtils.getInstance().getString("finishitemIds", "")
        var clickIds: MutableList<String>? = if (finishItemIds.isNullOrEmpty()) {
            ArrayList()
        } else {
            // Splitting "1,3,4,2" gives the four strings "1", "3", "4", "2".
            finishItemIds.split(",") as MutableList<String>
        }
        // The list this method writes back has four entries, so such a stored value holds fewer
        // than five and the order is rebuilt from "1" to "4".
        if (clickIds == null || clickIds.size < 5) {
            //拍平处理四个ItemId
            clickIds = mutableListOf("1", "2", "3", "4")
            // The tool just finished is moved to the end, so fromStatus 2 gives the order 1, 3, 4,
            // 2. For 5 or 6 the order stays 1, 2, 3, 4.
            if (clickIds.contains("" + fromStatus)) {
                clickIds.remove("" + fromStatus)
                clickIds.add("" + fromStatus)
            }
        }
        val finishList = mutableListOf<FinishBean>()
        //根据存储的ID填充Bean
        for (bean in clickIds) {
            // Entries from the id list use constructor argument 2 and carry an itemId; the
            // conditional entry below uses 1 and carries pos instead.
            var bean2 = FinishBean(2)
            // parseInt throws NumberFormatException on any non-numeric id.
            bean2.itemId = Integer.parseInt(bean)
            finishList.add(bean2)
        }
        //此处判断是否开启广告，开启后List中加入，广告Bean
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            val bean2 = FinishBean(1)
            bean2.pos = pos
            // Inserted at index 1, making it the second row. The list already holds at least four
            // entries at this point, so the index is in range.
            finishList.add(1, bean2)
        }
        // Added in one call after the insert, so the adapter receives the final order at once.
        finishAdapter?.addData(finishList)
        var cId = ""
        // Joins the ids with commas, so 1, 3, 4, 2 becomes "1,3,4,2". The conditional entry is
        // left out because only clickIds is joined.
        for (bean in clickIds) {
            if (cId.isEmpty())
                cId += bean
            else
                cId += "," + bean
        }
        // Saved so the next visit starts from this order when it reads "finishitemIds" above.
        SPUtils.getInstance().put("finishitemIds", cId)
    }

    /**
     * Set by the branch in initView that matches fromStatus; it stays null when no branch matches.
     */
    var pos: String? = null
    var random: Random = Random()
    override fun initData() {
    }

    /**
     * Turns the measured speed into the bandwidth tier shown in case 6.
     */
    private fun getNet(): Int {
        val speed = DGSourceConfig.getInstance().getNetSpeed()
        var point = 0
        // Each tier includes its lower bound; speeds of 100 or more give 1000 and speeds of 0 or
        // less return 0. For example, 15 gives 100.
        if (speed > 0 && speed < 10) {
            point = 50
        } else if (speed >= 10 && speed < 20) {
            point = 100
        } else if (speed >= 20 && speed < 50) {
            point = 200
        } else if (speed >= 50 && speed < 100) {
            point = 500
        } else if (speed >= 100) {
            point = 1000
        }
        return point
    }

    /**
     * Every event with KEYCODE_BACK, whatever its action, calls finish() and is reported as
     * handled, so super never sees it. All other keys go to the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            true
        } else super.dispatchKeyEvent(event)

    }
}
