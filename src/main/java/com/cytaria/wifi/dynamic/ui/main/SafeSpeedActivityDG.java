/*
 * Runs a timed security-scan screen: unless a scan time was saved in the last five minutes, it
 * starts a 3-second countdown and a 0 to 100% counter. When the countdown ends, it either loads a
 * full-video LuckSource or goes straight to FinishActivity with from_statu 5. The counter's end
 * only swaps in a status line, so leaving the screen depends on cdTimer alone.
 */
package com.cytaria.wifi.dynamic.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.gzh.base.YSky;
import com.gzh.base.mode.YBean;
import com.gzh.luck.listener.YResultCallBack;
import com.gzh.luck.na_and_vi.LuckSource;
import com.cytaria.wifi.dynamic.R;
import com.cytaria.wifi.dynamic.ui.base.DGBaseActivity;
import com.cytaria.wifi.dynamic.util.MmkvUtil;
import com.cytaria.wifi.dynamic.util.SPUtils;
import com.cytaria.wifi.dynamic.view.NumberAnimTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

/**
 * 功能：安全检测页面
 */
public final class SafeSpeedActivityDG extends DGBaseActivity {

    /**
     * Calls onFinish once, 3000 ms after start(); the 1000 ms ticks do nothing.
     */
    public final CountDownTimer cdTimer = new CountDownTimer(3000L, 1000L) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Skips navigation if the activity is already closing, so a second FinishActivity is
            // not started.
            if (isFinishing()) {
                return;
            }
           /* 显示全屏视频广告 */
            if (YSky.getYIsShow() && YSky.isYTagApp()) {
                YBean data2 = YSky.findXBeanByPositionId(YSky.decode(YSky.XT_FULLVIDEO));
                new LuckSource.Builder(SafeSpeedActivityDG.this, data2)
                        .setPreload(true)
                        .setYResultCallBack(new YResultCallBack() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onClose() {
                                /* 跳转完成页 */
                                setIntent(new Intent(SafeSpeedActivityDG.this, FinishActivity.class));
                                getIntent().putExtra("from_statu", 5);
                                startActivity(getIntent());
                                finish();
                            }
                        })
                        .builder().load();
            } else {
                /* 跳转完成页 */
                setIntent(new Intent(SafeSpeedActivityDG.this, FinishActivity.class));
                getIntent().putExtra("from_statu", 5);
                startActivity(getIntent());
                finish();
            }
        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.activity_safe_speed_dg;
    }

    @Override
    public void initData() {
        // Saves the current epoch time in milliseconds under safe_speed_time, the key that
        // initView's five-minute check reads.
        SPUtils.getInstance().put("safe_speed_time", new Date().getTime());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this, "aqtest");
        MmkvUtil.set("isFirst", true);
        /* 判断是否5分钟内扫描过 */
        long isClearTime = new Date().getTime() - SPUtils.getInstance().getLong("safe_speed_time");
        // Example: a time saved 120000 ms ago gives 120000 < 300000 (5 × 60 × 1000), so the scan
        // is skipped; 400000 ms ago lets the scan run.
        if (isClearTime < 5 * 60 * 1000) {
            setIntent(new Intent(this, FinishActivity.class));
            getIntent().putExtra("from_statu", 5);
            startActivity(getIntent());
            cdTimer.cancel();
            finish();
            return;
        }
        // The counter runs for 2800 ms, which is shorter than the 3000 ms timer.
        cdTimer.start();
        ((NumberAnimTextView) findViewById(R.id.tv_per)).setDuration(2800L);
        ((NumberAnimTextView) findViewById(R.id.tv_per)).setNumberString("0", "100");
        ((NumberAnimTextView) findViewById(R.id.tv_per)).setPostfixString("%");
        ((NumberAnimTextView) findViewById(R.id.tv_per)).setOnEndListener(new NumberAnimTextView.OnEndListener() {
            @Override
            public final void onEndListener() {
                if (isFinishing()) {
                    return;
                }
           /* 动画播放完成 */
                findViewById(R.id.tv_per).setVisibility(View.INVISIBLE);
                TextView tv_batterytext2 = findViewById(R.id.tv_battery_text2);
                tv_batterytext2.setText("正在扫描已安装的应用…");

            }
        });
    }

    /**
     * 功能：返回事件处理
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the timer so its onFinish cannot open FinishActivity after the user has left.
        cdTimer.cancel();
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns true for every back-key event without calling super, so the back key is consumed
        // here; other keys go through normal dispatch.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK
                || super.dispatchKeyEvent(event);
    }
}
