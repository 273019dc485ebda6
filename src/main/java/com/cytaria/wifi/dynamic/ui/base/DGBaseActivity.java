package com.cytaria.wifi.dynamic.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.gzh.base.yuts.YIActivityUtil;
import com.cytaria.wifi.dynamic.ui.ProgressDialogFragmentDG;
import com.vivo.mobad.R;

import u7c72u8836u9c45u77e1.u9f98u9c45u7c72u7cf4u8c9cu9c45.u8836u9c45u9f15.u9dd9u9f98_2;

import u9f98u9c45u7c72u7cf4u8c9cu9c45.u9b1au7ac8u9f47u7ac8u77e1u7cf4.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u9b1au8836u77e1u7cf4_2;

/**
 * @Description 基础类
 */
public abstract class DGBaseActivity extends AppCompatActivity {

    public ProgressDialogFragmentDG progressDialogFragmentDG;

    // Returns the dialog fragment, failing if it has not been created yet
    public static final ProgressDialogFragmentDG access$getProgressDialogFragmentDG$p(DGBaseActivity activity) {
        ProgressDialogFragmentDG progressDialogFragmentDG = activity.progressDialogFragmentDG;
        if (progressDialogFragmentDG == null) {
            // Reached only while the field is still null; if this call returns, throw null raises
            // a NullPointerException.
            u9b1au8836u77e1u7cf4_2.龘鷙("progressDialogFragmentDG");
            throw null;
        }
        return progressDialogFragmentDG;
    }

    public abstract void initData();
    public abstract void initView(Bundle savedInstanceState);
    public abstract int setLayoutId();

    public void initImmersionBar() {
        u9dd9u9f98_2 mImmersionBar = u9dd9u9f98_2.齇籲鼕(DGBaseActivity.this);
        mImmersionBar.龘鼕糴(true);
        mImmersionBar.鱅簾颱齇爩齇鷙竈(R.color.white);
        mImmersionBar.糴籲貜鱅鱅竈蠶();
    }

    public void initActivity(Bundle savedInstanceState) {
        initView(savedInstanceState);
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated layout uses
        // it.
        setTheme(com.huawei.hms.ads.fat.R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // The layout is in place before initView runs, so subclasses can look up views there.
        setContentView(setLayoutId());

        try {
            // 强制竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception ignored){}

        // Paired with finishActivity in onDestroy.
        YIActivityUtil.getInstance().addActivity(this);

        // 初始化沉浸式
        initImmersionBar();

        // initView always runs before initData.
        initActivity(savedInstanceState);
    }

    public final void showProgressDialog(@StringRes int id) {
        if (progressDialogFragmentDG == null) {
            progressDialogFragmentDG = ProgressDialogFragmentDG.Companion.newInstance();
        }
        // Keeps the same fragment instance from being added twice, which the fragment manager
        // rejects.
        if (!progressDialogFragmentDG.isAdded()) {
            progressDialogFragmentDG.show(getSupportFragmentManager(), id, false);
        }
    }

    public final void dismissProgressDialog() {
        // dismissAllowingStateLoss avoids a failure when this runs after the activity has saved
        // its state.
        if (progressDialogFragmentDG != null && progressDialogFragmentDG.isVisible()) {
            progressDialogFragmentDG.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YIActivityUtil.getInstance().finishActivity(this);
    }
}
