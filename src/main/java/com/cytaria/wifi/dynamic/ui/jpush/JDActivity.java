/*
 * Subclasses the JPush DActivity as a final class whose two overrides only forward onCreate and
 * onNewIntent to the parent.
 */
package com.cytaria.wifi.dynamic.ui.jpush;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.service.DActivity;

public final class JDActivity extends DActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
