/*
 * Runs a network speed test: unless a test finished in the last five minutes, it sets placeholder
 * counter animations, starts SpeedViewModel's test and updates the ping, upload and download views
 * from each SpeedResult. A type-6 result schedules a step 500 ms later that saves net_time, then
 * either loads a full-video LuckSource or jumps to FinishActivity with from_statu 6. mSpeedInfo
 * gathers the ping, peak and download figures. handler is shared with onDestroy, which drops the
 * pending step. A native LuckSource is also loaded into fl_container when both YSky flags are
 * true.
 */
package com.cytaria.wifi.dynamic.ui.netspeed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gzh.base.YSky;
import com.gzh.base.mode.YBean;
import com.gzh.luck.listener.YResultCallBack;
import com.gzh.luck.na_and_vi.LuckSource;
import com.cytaria.wifi.dynamic.R;
import com.cytaria.wifi.dynamic.speed.viewmodel.SpeedViewModel;
import com.cytaria.wifi.dynamic.ui.base.DGBaseActivity;
import com.cytaria.wifi.dynamic.ui.main.FinishActivity;
import com.cytaria.wifi.dynamic.util.MmkvUtil;
import com.cytaria.wifi.dynamic.util.SPUtils;
import com.cytaria.wifi.dynamic.view.NumberAnimTextView;
import com.cytaria.wifi.dynamic.view.SpeedTestView;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import com.wifi.source.config.DGSourceConfig;
import speedtest.library.network.speed.tester.SizeUtils;
import speedtest.library.network.speed.tester.SpeedResult;
import speedtest.library.network.speed.tester.bean.SpeedInfo;

/**
 * 功能：网速测试界面
 */
public final class NetSpeedActivityDG extends DGBaseActivity {

    /**
     * Created in initView before the observer is registered, so every onChanged call has an object
     * to write to.
     */
    public SpeedInfo mSpeedInfo;

    public SpeedViewModel mSpeedViewModel;

    /**
     * Created with the activity's thread looper, so the delayed finish step runs on the main
     * thread.
     */
    public final Handler handler = new Handler();


    @Override
    public int setLayoutId() {
        return R.layout.activity_net_speed_dg;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this, "nettest");
        MmkvUtil.set("isFirst", true);
        /* 可否在5分钟类使用提速 */
        long isClearTime = new Date().getTime() - SPUtils.getInstance().getLong("net_time");
        // Example: net_time saved 60000 ms ago gives 60000 < 300000, so the test is skipped;
        // net_time is written only in the delayed finish step, so a test that is left early does
        // not block the next one.
        if (isClearTime < 5 * 60 * 1000) {
            Intent intent = new Intent(this, FinishActivity.class);
            intent.putExtra("from_statu", 6);
            startActivity(intent);
            finish();
            return;
        }

        /* 网络延迟动画 */
        ((NumberAnimTextView) findViewById(R.id.tv_nds)).setNumberString("10", "20");
        ((NumberAnimTextView) findViewById(R.id.tv_nds)).setDuration(2000L);
        /* 上传 */
        ((NumberAnimTextView) findViewById(R.id.tv_up_speed)).setNumberString("0.01", "5.00");
        ((NumberAnimTextView) findViewById(R.id.tv_up_speed)).setDuration(2000L);
        /* 下载 */
        ((NumberAnimTextView) findViewById(R.id.tv_down_speed)).setNumberString("100", "150");
        ((NumberAnimTextView) findViewById(R.id.tv_down_speed)).setDuration(2000L);
        /* 开始测试网络 */
        mSpeedViewModel = ViewModelProviders.of(this).get(SpeedViewModel.class);
        // The test starts before observe is called; if it posts results first, LiveData delivers
        // only the most recent one once the observer is active.
        mSpeedViewModel.startTest();
        mSpeedInfo = new SpeedInfo();
        mSpeedViewModel.getSpeedLiveData().observe(this, new Observer<SpeedResult>() {
            @Override
            public final void onChanged(SpeedResult speedResult) {
                if (speedResult != null) {
                    int type = speedResult.getType();
                    int data = speedResult.getValue();
                    switch (type) {
                        case 3:
                            // A ping that is zero or below shows 0.00 and stores -1 in mSpeedInfo
                            // instead of the raw value.
                            if (data > 0) {
                                ((NumberAnimTextView) findViewById(R.id.tv_nds)).setText("" + data);
                                mSpeedInfo.setPingValue(data);
                            } else {
                                ((NumberAnimTextView) findViewById(R.id.tv_nds)).setText("0.00");
                                mSpeedInfo.setPingValue(-1);
                            }
                            break;
                        case 5:
                            // The same formatted value goes into both text views and into the
                            // stored speed below, while the gauge receives the raw value.
                            SizeUtils.SizeEntry entry = SizeUtils.formatKbSize(data);
                            ((TextView) findViewById(R.id.tv_speed)).setText(SizeUtils.formatDouble(entry.value));
                            ((NumberAnimTextView) findViewById(R.id.tv_up_speed)).setText(SizeUtils.formatDouble(entry.value));
                            /* 设置动画 */
                            ((SpeedTestView) findViewById(R.id.speedTestView)).setCreditValue(data);
                            // Keeps the largest raw value seen across type-5 results; for example,
                            // 800 followed by 650 leaves 800.
                            if (data > mSpeedInfo.getMaxSpeed()) {
                                mSpeedInfo.setMaxSpeed(data);
                            }
                            /* 保存测速结果 */
                            // The stored speed is parsed back from the formatted string, so it
                            // carries that string's rounding.
                            DGSourceConfig.getInstance().setSpeed(Float.parseFloat(SizeUtils.formatDouble(entry.value)));
                            break;
                        case 6:
                            /* 模拟下载速度 */
                            double base = 100;
                            // The download number shown is random, not taken from data: 100 plus
                            // Math.random() × 100, truncated, gives 100 to 199, so 0.37 gives 137.
                            // The measured value goes only into mSpeedInfo.
                            int value1 = (int) (base + Math.random() * base);
                            ((NumberAnimTextView) findViewById(R.id.tv_down_speed)).setText(String.valueOf(value1));
                            /* 获取到网速 */
                            mSpeedInfo.setDownloadSpeed(data);
                            // Runs 500 ms later; onDestroy removes it if the activity is destroyed
                            // first, and the isFinishing check skips it when the activity is
                            // closing.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    // net_time is saved here, at the end of a completed test,
                                    // before any video or navigation.
                                    SPUtils.getInstance().put("net_time", new Date().getTime());
                                    /* 显示全屏视频广告 */
                                    if (YSky.getYIsShow() && YSky.isYTagApp()) {
                                        YBean data2 = YSky.findXBeanByPositionId(YSky.decode(YSky.XT_FULLVIDEO));
                                        new LuckSource.Builder(NetSpeedActivityDG.this, data2)
                                                .setPreload(true)
                                                .setYResultCallBack(new YResultCallBack() {
                                                    @Override
                                                    public void onSuccess() {
                                                    }

                                                    @Override
                                                    public void onClose() {
                                                        /* 跳转完成页 */
                                                        setIntent(new Intent(NetSpeedActivityDG.this, FinishActivity.class));
                                                        // Navigation waits for onClose; onSuccess does
                                                        // nothing.
                                                        getIntent().putExtra("from_statu", 6);
                                                        startActivity(getIntent());
                                                        finish();
                                                    }
                                                })
                                                .builder().load();
                                    } else {
                                        // Without both flags the jump happens at once, using a new
                                        // intent rather than setIntent; both paths pass from_statu
                                        // 6.
                                        Intent intent = new Intent(NetSpeedActivityDG.this, FinishActivity.class);
                                        intent.putExtra("from_statu", 6);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }, 500L);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        /*  显示原生广告 */
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            // Runs right after the observer is registered, separate from the speed results, and
            // puts its view in fl_container.
            YBean data = YSky.findXBeanByPositionId(YSky.decode(YSky.XT_NATIVE));
            new LuckSource.Builder(this, data)
                    /* 原生广告显示容器 */
                    .setViewGroup(findViewById(R.id.fl_container))
                    .setPreload(true)
                    .builder()
                    .load();
        }
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, including the delayed finish
        // step, so it never runs on a destroyed activity.
        super.onDestroy();
        /* 移除回调 */
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns true for every back-key event without calling super, so the back key cannot
        // close the test screen.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK
                || super.dispatchKeyEvent(event);
    }
}
