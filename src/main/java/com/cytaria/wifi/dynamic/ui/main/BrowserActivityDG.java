package com.cytaria.wifi.dynamic.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class BrowserActivityDG extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.heytap.browser");
        // A null intent means that package is not installed or has no launcher activity.
        if (intent != null) {
            startActivity(intent);
        }
        finish();
    }
}
