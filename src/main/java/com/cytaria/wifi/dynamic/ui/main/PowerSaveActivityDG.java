package com.cytaria.wifi.dynamic.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gzh.base.YSky;
import com.gzh.luck.listener.YResultCallBack;
import com.gzh.luck.na_and_vi.LuckSource;
import com.cytaria.wifi.dynamic.R;
import com.cytaria.wifi.dynamic.bean.MessageWrap;
import com.cytaria.wifi.dynamic.ui.base.DGBaseActivity;
import com.cytaria.wifi.dynamic.util.MmkvUtil;
import com.cytaria.wifi.dynamic.util.SPUtils;
import com.cytaria.wifi.dynamic.util.StatusBarUtil;
import com.cytaria.wifi.dynamic.view.NumberAnimTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class PowerSaveActivityDG extends DGBaseActivity {
    /**
     * Runs 3000 ms in total with 1000 ms ticks. onTick is empty, so only onFinish matters. The
     * timer is created with the activity but started only from the counter's end listener.
     */
    public final CountDownTimer cdTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onFinish() {
            // Returning here keeps a finishing screen from launching FinishActivity a second time.
            if (PowerSaveActivityDG.this.isFinishing()) {
                return;
            }
            // With either YSky flag false, the FinishActivity intent goes straight out and no
            // LuckSource is built.
            if (!YSky.getYIsShow() || !YSky.isYTagApp()) {
                Intent intent = new Intent(PowerSaveActivityDG.this, FinishActivity.class);
                // The same Intent object is set as this activity's intent and then started, so the
                // from_statu extra added through getIntent() travels with it.
                PowerSaveActivityDG.this.setIntent(intent);
                PowerSaveActivityDG.this.getIntent().putExtra("from_statu", 4);
                PowerSaveActivityDG.this.startActivity(intent);
                PowerSaveActivityDG.this.finish();
                return;
            }
            new LuckSource.Builder(PowerSaveActivityDG.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_FULLVIDEO))).setPreload(true).setYResultCallBack(new YResultCallBack() {

                @Override
                public void onClose() {
                    PowerSaveActivityDG.this.setIntent(new Intent(PowerSaveActivityDG.this, FinishActivity.class));
                    PowerSaveActivityDG.this.getIntent().putExtra("from_statu", 4);
                    PowerSaveActivityDG.this.startActivity(PowerSaveActivityDG.this.getIntent());
                    PowerSaveActivityDG.this.finish();
                }


                // onSuccess does nothing; only onClose moves on to FinishActivity.
                @Override
                public void onSuccess() {
                }
            }).builder().load();
        }

        @Override
        public void onTick(long j) {
        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.activity_power_save_dg;
    }

    @Override
    public void initData() {
        // Stamps battery_time with the current epoch milliseconds; the five-minute check in
        // initView reads this key.
        SPUtils.getInstance().put("battery_time", new Date().getTime());
        // Posts a notifi MessageWrap on the default EventBus for whatever subscribers are
        // registered.
        EventBus.getDefault().post(MessageWrap.getInstance("notifi"));
    }

    @Override
    public void initView(Bundle bundle) {
        MobclickAgent.onEvent(this, "battery");
        MmkvUtil.set("isFirst", true);
        // The comparison is strict: a stamp 299999 ms old still forwards, but one exactly 300000
        // ms old runs the full sequence.
        if (new Date().getTime() - SPUtils.getInstance().getLong("battery_time") < 300000) {
            setIntent(new Intent(this, FinishActivity.class));
            getIntent().putExtra("from_statu", 4);
            startActivity(getIntent());
            // cancel() on a timer that was never started has no effect. The return keeps the
            // listeners and animations below from being set up.
            this.cdTimer.cancel();
            finish();
            return;
        }
        // The back icon gets a listener that does nothing, so tapping it neither navigates nor
        // finishes the screen.
        findViewById(R.id.iv_battery_back).setOnClickListener(NoOpClickListener.INSTANCE);
        RelativeLayout relativeLayout = findViewById(R.id.rl_battery);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "rl_battery");
        // checkNotNull throws first if rl_battery is missing from the layout; otherwise the root
        // layout is handed to StatusBarUtil for padding.
        StatusBarUtil.INSTANCE.setPaddingSmart(this, relativeLayout);
        ((LottieAnimationView) findViewById(R.id.iv_battery_opt)).setAnimation("cqsdsm.json");
        ((LottieAnimationView) findViewById(R.id.iv_battery_opt)).playAnimation();
        ((NumberAnimTextView) findViewById(R.id.tv_per)).setDuration(3000);
        ((NumberAnimTextView) findViewById(R.id.tv_per)).setNumberString("0", "100");
        ((NumberAnimTextView) findViewById(R.id.tv_per)).setPostfixString("%");
        ((NumberAnimTextView) findViewById(R.id.tv_per)).setOnEndListener(new NumberAnimTextView.OnEndListener() {
            @Override
            public final void onEndListener() {
                // Skips the second stage when the screen is already finishing, so the timer never
                // starts.
                if (PowerSaveActivityDG.this.isFinishing()) {
                    return;
                }
                // Chains the 3000 ms timer after the 3000 ms counter, so the handoff comes about
                // six seconds after the screen opens.
                PowerSaveActivityDG.this.cdTimer.start();
                NumberAnimTextView tv_per = PowerSaveActivityDG.this.findViewById(R.id.tv_per);
                Intrinsics.checkNotNullExpressionValue(tv_per, "tv_per");
                // INVISIBLE hides the view but keeps its layout space.
                tv_per.setVisibility(View.INVISIBLE);
                TextView tv_battery_text2 = PowerSaveActivityDG.this.findViewById(R.id.tv_battery_text2);
                Intrinsics.checkNotNullExpressionValue(tv_battery_text2, "tv_battery_text2");
                // The label text changes for the second stage while the second Lottie file plays.
                tv_battery_text2.setText("正在处理耗电应用…");
                ((LottieAnimationView) PowerSaveActivityDG.this.findViewById(R.id.iv_battery_opt)).setAnimation("cqsdql.json");
                ((LottieAnimationView) PowerSaveActivityDG.this.findViewById(R.id.iv_battery_opt)).playAnimation();
            }
        });
    }

    // Swallows the back key while the optimisation runs
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        return keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(keyEvent);
    }

    /**
     * A stateless listener, shared through one static instance.
     */
    private static final class NoOpClickListener implements View.OnClickListener {
        public static final NoOpClickListener INSTANCE = new NoOpClickListener();

        NoOpClickListener() {
        }

        @Override
        public final void onClick(View view) {
        }
    }
}
