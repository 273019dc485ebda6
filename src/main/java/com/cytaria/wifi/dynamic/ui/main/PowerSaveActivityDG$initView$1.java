package com.cytaria.wifi.dynamic.ui.main;

import android.view.View;

/**
 * One shared, stateless click listener exposed as INSTANCE. onClick does nothing.
 */
public final class PowerSaveActivityDG$initView$1 implements View.OnClickListener {
    public static final PowerSaveActivityDG$initView$1 INSTANCE = new PowerSaveActivityDG$initView$1();

    PowerSaveActivityDG$initView$1() {
    }

    @Override
    public final void onClick(View view) {
    }
}
