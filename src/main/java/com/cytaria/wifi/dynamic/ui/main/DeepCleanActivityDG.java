package com.cytaria.wifi.dynamic.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.gzh.base.YSky;
import com.gzh.luck.listener.YResultCallBack;
import com.gzh.luck.na_and_vi.LuckSource;
import com.cytaria.wifi.dynamic.R;
import com.cytaria.wifi.dynamic.ui.base.DGBaseActivity;
import com.cytaria.wifi.dynamic.util.MmkvUtil;
import com.cytaria.wifi.dynamic.util.SPUtils;
import com.cytaria.wifi.dynamic.view.NumberAnimTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import com.wifi.source.config.DGSourceConfig;

import kotlin.jvm.internal.Intrinsics;

public final class DeepCleanActivityDG extends DGBaseActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_deep_clean_dg;
    }

    // Swallows the back key while the clean runs
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Returning true consumes the back key for the activity's whole life, not just while the
        // animation runs.
        return keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public void initData() {
        // Stores the current epoch milliseconds under deepscan_time, the key that the five-minute
        // check in initView reads.
        SPUtils.getInstance().put("deepscan_time", new Date().getTime());
    }

    @Override
    public void initView(Bundle bundle) {
        MobclickAgent.onEvent(this, "deepclear");
        // Sets the isFirst flag to true on every entry, before the early-exit check can run.
        MmkvUtil.set("isFirst", true);
        // 300000 ms is five minutes. A stamp taken 120000 ms ago gives 120000 < 300000, so the
        // screen forwards to FinishActivity without animating.
        if (new Date().getTime() - SPUtils.getInstance().getLong("deepscan_time") < 300000) {
            Intent intent = new Intent(this, FinishActivity.class);
            intent.putExtra("from_statu", 1);
            startActivity(intent);
            // finish() does not end this method, so the code below still runs; the isFinishing()
            // check is what stops the animation from being set up after this exit.
            finish();
        }
        ((NumberAnimTextView) findViewById(R.id.natv)).setDuration(3000);
        if (!isFinishing()) {
            NumberAnimTextView numberAnimTextView = findViewById(R.id.natv);
            DGSourceConfig instance = DGSourceConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "DGSourceConfig.getInstance()");
            // Passes the clean size as the first number string and "0" as the second, with a GB
            // postfix; the 3000 ms duration set above governs the run.
            numberAnimTextView.setNumberString(String.valueOf(instance.getCleanSize()), "0");
            ((NumberAnimTextView) findViewById(R.id.natv)).setPostfixString("GB");
            ((NumberAnimTextView) findViewById(R.id.natv)).setOnEndListener(new NumberAnimTextView.OnEndListener() {
                @Override
                public final void onEndListener() {
                    // The end callback can fire after finish() was requested; returning here
                    // prevents a second FinishActivity launch.
                    if (DeepCleanActivityDG.this.isFinishing()) {
                        return;
                    }
                    // Both YSky flags must be true to go through LuckSource; if either is false,
                    // FinishActivity opens straight away below.
                    if (YSky.getYIsShow() && YSky.isYTagApp()) {
                        new LuckSource.Builder(DeepCleanActivityDG.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_FULLVIDEO))).setPreload(true).setYResultCallBack(new YResultCallBack() {

                        @Override
                        public void onClose() {
                            // Replaces this activity's own intent with the FinishActivity intent
                            // before starting it, so getIntent() afterwards returns the new one.
                            DeepCleanActivityDG.this.setIntent(new Intent(DeepCleanActivityDG.this, FinishActivity.class));
                            DeepCleanActivityDG.this.getIntent().putExtra("from_statu", 1);
                            DeepCleanActivityDG.this.startActivity(DeepCleanActivityDG.this.getIntent());
                            DeepCleanActivityDG.this.finish();
                        }


                        // onSuccess does nothing, so this screen starts no navigation from it;
                        // only onClose moves on.
                        @Override
                        public void onSuccess() {
                        }
                    }).builder().load();
                        return;
                    }
                    Intent intent = new Intent(DeepCleanActivityDG.this, FinishActivity.class);
                    intent.putExtra("from_statu", 1);
                    DeepCleanActivityDG.this.startActivity(intent);
                    DeepCleanActivityDG.this.finish();
                }
            });
        }
    }
}
