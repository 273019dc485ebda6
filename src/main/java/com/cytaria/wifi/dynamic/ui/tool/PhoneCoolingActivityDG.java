/*
 * Runs the phone-cooling screen and then moves on to FinishActivity with extra "from_statu" set to
 * 2. initData stores the current time under "cooling_time" and posts a "notifi" EventBus message.
 * initView reads that stored time: if at least 300000 ms have passed, it animates a new random
 * temperature and navigates when the animation ends, after a full-screen ad closes when the YSky
 * flags allow one; otherwise it navigates at once. The back key is swallowed, and the back icon
 * cancels the timer, finishes the activity and calls ExitHelper. onPause posts a "show" message.
 */
package com.cytaria.wifi.dynamic.ui.tool;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.gzh.base.YSky;
import com.gzh.base.mode.YBean;
import com.gzh.luck.listener.YResultCallBack;
import com.gzh.luck.na_and_vi.LuckSource;
import com.cytaria.wifi.dynamic.R;
import com.cytaria.wifi.dynamic.bean.MessageWrap;
import com.cytaria.wifi.dynamic.ui.base.DGBaseActivity;
import com.cytaria.wifi.dynamic.ui.main.FinishActivity;
import com.cytaria.wifi.dynamic.util.ArithUtil;
import com.cytaria.wifi.dynamic.util.MmkvUtil;
import com.cytaria.wifi.dynamic.util.SPUtils;
import com.cytaria.wifi.dynamic.util.StatusBarUtil;
import com.cytaria.wifi.dynamic.view.NumberAnimTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import sdk.internal.core.ExitHelper;
import com.wifi.source.config.DGSourceConfig;

public final class PhoneCoolingActivityDG extends DGBaseActivity {
    /**
     * The countdown runs 3000 ms with 1000 ms ticks. Every exit path that the code handles cancels
     * it.
     */
    public final CountDownTimer cdTimer = new SelfCountDownTimer(3000, 1000L);

    @Override
    public boolean dispatchKeyEvent( KeyEvent event) {
        // Consuming the back key here keeps it from reaching the default handling that would call
        // onBackPressed.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(event);
    }

    @Override
    public void initData() {
        // The stored time is in milliseconds since the epoch, which is the value the elapsed-time
        // check in initView subtracts from now.
        SPUtils.getInstance().put("cooling_time", (new Date()).getTime());
        EventBus.getDefault().post(MessageWrap.getInstance("notifi"));
    }

    @Override
    public int setLayoutId() {
        return R.layout.dg_activity_phone_cooling;
    }

    @Override
    public void initView(Bundle bundle) {
        MobclickAgent.onEvent(this, "phonecooling");
        MmkvUtil.set("isFirst", true);
        // Cooled less than five minutes ago: go straight to the result screen
        if ((new Date()).getTime() - SPUtils.getInstance().getLong("cooling_time") >= 300000) {
            // The back key is swallowed by dispatchKeyEvent, so this icon is the explicit way out
            // of the screen. It does the same steps as onBackPressed.
            this.findViewById(R.id.iv_cooling_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    PhoneCoolingActivityDG.this.cdTimer.cancel();
                    PhoneCoolingActivityDG.this.finish();
                    ExitHelper.getInstance(PhoneCoolingActivityDG.this).exit();
                }
            });
            RelativeLayout coolingLayout = this.findViewById(R.id.rl_cooling);
            StatusBarUtil.INSTANCE.setPaddingSmart(this, coolingLayout);
            // Math.random() lies in [0,1), so the value lies in [21.8, 26.8) before
            // ArithUtil.round with scale 1. For example, 0.5 gives 24.3.
            double temperature = ArithUtil.round(Math.random() * 5.0D + 21.8D, 1);
            DGSourceConfig config = DGSourceConfig.getInstance();
            NumberAnimTextView temperatureView = this.findViewById(R.id.ntv_tem);
            temperatureView.setDuration(5000L);
            // The animation runs from the temperature saved last time to the new one. setTemp then
            // saves the new value, so the next visit starts from it.
            String startTemp = String.valueOf(config.getTemp());
            temperatureView.setNumberString(startTemp, "" + temperature);
            config.setTemp(temperature);
            ((NumberAnimTextView)this.findViewById(R.id.ntv_tem)).setPostfixString("℃");
            ((NumberAnimTextView)this.findViewById(R.id.ntv_tem)).setOnEndListener(new NumberAnimTextView.OnEndListener() {
                @Override
                public final void onEndListener() {
                    // The user may leave through the back icon during the 5000 ms animation, and
                    // this check stops a FinishActivity launch after that.
                    if (isFinishing()) {
                        return;
                    }
                    // The ad path is taken only when both YSky checks are true. Otherwise the code
                    // falls through to direct navigation.
                    if (YSky.getYIsShow() && YSky.isYTagApp()) {
                        YBean phoneCoolBean = YSky.findXBeanByPositionId(YSky.decode(YSky.XT_FULLVIDEO));
                        new LuckSource.Builder(PhoneCoolingActivityDG.this, phoneCoolBean)
                                .setPreload(true)
                                .setYResultCallBack(new YResultCallBack() {
                                    // Success does nothing. Navigation waits for onClose, so
                                    // FinishActivity opens only after the ad is closed.
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onClose() {
                                        // This replaces the activity's own intent with one aimed
                                        // at FinishActivity and reuses it for startActivity.
                                        PhoneCoolingActivityDG.this.setIntent(new Intent(PhoneCoolingActivityDG.this, FinishActivity.class));
                                        PhoneCoolingActivityDG.this.getIntent().putExtra("from_statu", 2);
                                        startActivity(PhoneCoolingActivityDG.this.getIntent());
                                        finish();


                                    }
                                })
                                .builder()
                                .load();
                        // Returning here stops the direct navigation below from also running,
                        // which would launch FinishActivity twice.
                        return;
                    }
                    PhoneCoolingActivityDG.this.setIntent(new Intent(PhoneCoolingActivityDG.this, FinishActivity.class));
                    PhoneCoolingActivityDG.this.getIntent().putExtra("from_statu", 2);
                    PhoneCoolingActivityDG.this.startActivity(PhoneCoolingActivityDG.this.getIntent());
                    PhoneCoolingActivityDG.this.finish();

                }
            });
        } else {
            // Fewer than 300000 ms since the stored time, so the animation is skipped and
            // FinishActivity is opened right away.
            this.setIntent(new Intent(this, FinishActivity.class));
            this.getIntent().putExtra("from_statu", 2);
            this.cdTimer.cancel();
            this.startActivity(this.getIntent());
            this.finish();
        }

    }

    @Override
    public void onBackPressed() {
        // The back key is consumed in dispatchKeyEvent and never reaches this method that way.
        // When it is called, it still cancels the timer and runs ExitHelper after the default
        // handling.
        super.onBackPressed();
        this.cdTimer.cancel();
        this.finish();
        ExitHelper.getInstance(this).exit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A "show" message is posted every time the screen is paused, including when it moves on
        // to FinishActivity.
        EventBus.getDefault().post(MessageWrap.getInstance("show"));
    }

    /**
     * The countdown whose onTick and onFinish hooks belong to this activity. It is built once as
     * the cdTimer field.
     */
    private final class SelfCountDownTimer extends CountDownTimer {

        @Override
        public void onTick( long l) {
        }

        @Override
        public void onFinish() {
            if (PhoneCoolingActivityDG.this.isFinishing()) {
            }

        }
        SelfCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
    }
}
