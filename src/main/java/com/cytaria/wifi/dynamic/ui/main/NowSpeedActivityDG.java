package com.cytaria.wifi.dynamic.ui.main;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.gzh.base.YSky;
import com.gzh.luck.listener.YResultCallBack;
import com.gzh.luck.na_and_vi.LuckSource;
import com.cytaria.wifi.dynamic.R;
import com.cytaria.wifi.dynamic.bean.MessageWrap;
import com.cytaria.wifi.dynamic.ui.base.DGBaseActivity;
import com.cytaria.wifi.dynamic.util.MmkvUtil;
import com.cytaria.wifi.dynamic.util.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class NowSpeedActivityDG extends DGBaseActivity {
    /**
     * Boxed Boolean defaulting to FALSE. initView overwrites it from the isGuide extra when an
     * intent is present, and the animation callback unboxes it after a non-null check.
     */
    public Boolean isGuide = Boolean.FALSE;

    public final Boolean isGuide() {
        return this.isGuide;
    }

    public final void setGuide(Boolean bool) {
        this.isGuide = bool;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_now_speed_dg;
    }

    @Override
    public void initData() {
        // Stamps speed_time with the current epoch milliseconds; the five-minute check in initView
        // reads this same key.
        SPUtils.getInstance().put("speed_time", new Date().getTime());
    }

    @Override
    public void initView(Bundle bundle) {
        MobclickAgent.onEvent(this, "netspeed");
        MmkvUtil.set("isFirst", true);
        // getBooleanExtra falls back to false when the extra is absent, so a plain launch counts
        // as not guided.
        if (getIntent() != null) {
            this.isGuide = getIntent().getBooleanExtra("isGuide", false);
        }
        // 300000 ms is five minutes. For example, a stamp 60000 ms old gives 60000 < 300000 and
        // forwards to FinishActivity without animating.
        if (new Date().getTime() - SPUtils.getInstance().getLong("speed_time") < 300000) {
            // The activity's own intent is replaced by the FinishActivity intent, which then gets
            // the extra and is started.
            setIntent(new Intent(this, FinishActivity.class));
            getIntent().putExtra("from_statu", 3);
            startActivity(getIntent());
            finish();
        } else {
            // nextInt(10) yields 0 to 9, so net_speed lands in 15 to 24; a draw of 7 stores 22.
            SPUtils.getInstance().put("net_speed", new Random().nextInt(10) + 15);
            ((LottieAnimationView) findViewById(R.id.iv_phone_speed)).addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    Intrinsics.checkNotNullExpressionValue(valueAnimator, "valueAnimator");
                    // Only the update reporting a fraction of exactly 1.0f, the end of the
                    // animation, triggers the handoff; earlier frames fall through.
                    if (valueAnimator.getAnimatedFraction() == 1.0f) {
                        if (NowSpeedActivityDG.this.isFinishing()) {
                            return;
                        }
                        // Posted before the route is chosen, so subscribers get update_net_speed
                        // on every completed run that is not already finishing.
                        EventBus.getDefault().post(MessageWrap.getInstance("update_net_speed"));
                        Boolean isGuide = NowSpeedActivityDG.this.isGuide();
                        // Throws if isGuide was set to null through setGuide.
                        Intrinsics.checkNotNull(isGuide);
                        if (!isGuide.booleanValue()) {
                            // If either YSky flag is false, FinishActivity opens at once and no
                            // LuckSource is built.
                            if (!YSky.getYIsShow() || !YSky.isYTagApp()) {
                                NowSpeedActivityDG.this.setIntent(new Intent(NowSpeedActivityDG.this, FinishActivity.class));
                                NowSpeedActivityDG.this.getIntent().putExtra("from_statu", 3);
                                NowSpeedActivityDG.this.startActivity(NowSpeedActivityDG.this.getIntent());
                                NowSpeedActivityDG.this.finish();
                                return;
                            }
                            new LuckSource.Builder(NowSpeedActivityDG.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_FULLVIDEO))).setPreload(true).setYResultCallBack(new YResultCallBack() {

                            @Override
                            public void onClose() {
                                NowSpeedActivityDG.this.setIntent(new Intent(NowSpeedActivityDG.this, FinishActivity.class));
                                NowSpeedActivityDG.this.getIntent().putExtra("from_statu", 3);
                                NowSpeedActivityDG.this.startActivity(NowSpeedActivityDG.this.getIntent());
                                NowSpeedActivityDG.this.finish();
                            }


                            // No navigation happens on success; only onClose moves on to
                            // FinishActivity.
                            @Override
                            public void onSuccess() {
                            }
                        }).builder().load();
                        } else {
                            // Guided runs skip LuckSource entirely and go straight to
                            // FinishActivity.
                            NowSpeedActivityDG.this.setIntent(new Intent(NowSpeedActivityDG.this, FinishActivity.class));
                            NowSpeedActivityDG.this.getIntent().putExtra("from_statu", 3);
                            NowSpeedActivityDG.this.startActivity(NowSpeedActivityDG.this.getIntent());
                            NowSpeedActivityDG.this.finish();
                        }
                    }
                }
            });
        }
    }

    // Swallows the back key while the speed-up runs
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Any key other than back goes through the normal dispatch; back returns true and is
        // consumed.
        return keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(keyEvent);
    }
}
