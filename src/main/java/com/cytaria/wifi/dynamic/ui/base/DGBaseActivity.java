/*
 * Abstract base activity that sets the app theme, inflates the layout id from setLayoutId, locks
 * portrait orientation, registers itself with YIActivityUtil, applies a dark-font white status
 * bar, and then calls initView followed by initData. Subclasses share one lazily created progress
 * dialog fragment through showProgressDialog and dismissProgressDialog. The two nested reference
 * classes read and write that same field, and a read fails while it is still null.
 */
package com.cytaria.wifi.dynamic.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.gzh.base.yuts.YIActivityUtil;
import com.cytaria.wifi.dynamic.ui.ProgressDialogFragmentDG;
import com.cytaria.wifi.dynamic.R;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * @Description 基础类
 */
public abstract class DGBaseActivity extends AppCompatActivity {

    /**
     * Stays null until the first showProgressDialog call creates it, and is then reused for the
     * rest of the activity's life.
     */
    public ProgressDialogFragmentDG progressDialogFragmentDG;

    // Returns the dialog fragment, failing if it has not been created yet
    public static final ProgressDialogFragmentDG requireProgressDialogFragmentDG(DGBaseActivity activity) {
        ProgressDialogFragmentDG progressDialogFragmentDG = activity.progressDialogFragmentDG;
        // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw null
        // after it is never reached.
        if (progressDialogFragmentDG == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialogFragmentDG");
            throw null;
        }
        return progressDialogFragmentDG;
    }

    /**
     * onCreate calls setLayoutId first, then initView with the saved state, then initData.
     */
    public abstract void initData();
    public abstract void initView(Bundle savedInstanceState);
    public abstract int setLayoutId();

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    public void initActivity(Bundle savedInstanceState) {
        initView(savedInstanceState);
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window and the layout
        // are created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());

        // Any exception here is swallowed, so onCreate still goes on to register the activity and
        // run initialization.
        try {
            // 强制竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception ignored){}

        // Paired with finishActivity in onDestroy, so the activity is registered only while it is
        // alive.
        YIActivityUtil.getInstance().addActivity(this);

        // 初始化沉浸式
        initImmersionBar();

        initActivity(savedInstanceState);
    }

    public final void showProgressDialog(@StringRes int id) {
        if (progressDialogFragmentDG == null) {
            progressDialogFragmentDG = ProgressDialogFragmentDG.Companion.newInstance();
        }
        // The isAdded check keeps the same instance from being shown twice, which the
        // FragmentManager would reject.
        if (!progressDialogFragmentDG.isAdded()) {
            progressDialogFragmentDG.show(getSupportFragmentManager(), id, false);
        }
    }

    public final void dismissProgressDialog() {
        // dismissAllowingStateLoss avoids an exception when this runs after the activity state has
        // been saved.
        if (progressDialogFragmentDG != null && progressDialogFragmentDG.isVisible()) {
            progressDialogFragmentDG.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YIActivityUtil.getInstance().finishActivity(this);
    }

    /**
     * Behaves exactly like DismissProgressDialogReference: get fails while the field is null, and
     * set assigns it directly.
     */
    public static final class ShowProgressDialogReference extends MutablePropertyReference0Impl {
        @Override
        public Object get() {
            return DGBaseActivity.requireProgressDialogFragmentDG((DGBaseActivity) this.receiver);
        }

        @Override
        public void set(Object obj) {
            ((DGBaseActivity) this.receiver).progressDialogFragmentDG = (ProgressDialogFragmentDG) obj;
        }

        public ShowProgressDialogReference(DGBaseActivity activity) {
            super(activity, DGBaseActivity.class, "progressDialogFragmentDG", "getProgressDialogFragmentDG()Lcom/cytaria/wifi/dynamic/ui/ProgressDialogFragmentDG;", 0);
        }
    }

    public static final class DismissProgressDialogReference extends MutablePropertyReference0Impl {
        @Override
        public Object get() {
            return DGBaseActivity.requireProgressDialogFragmentDG((DGBaseActivity) this.receiver);
        }

        @Override
        public void set(Object obj) {
            ((DGBaseActivity) this.receiver).progressDialogFragmentDG = (ProgressDialogFragmentDG) obj;
        }

        public DismissProgressDialogReference(DGBaseActivity activity) {
            super(activity, DGBaseActivity.class, "progressDialogFragmentDG", "getProgressDialogFragmentDG()Lcom/cytaria/wifi/dynamic/ui/ProgressDialogFragmentDG;", 0);
        }
    }
}
