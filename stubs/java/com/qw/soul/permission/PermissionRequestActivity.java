// Part of the SoulPermission stand-in: a see-through activity that asks Android for the missing
// permissions and hands the user's answer back to SoulPermission.
package com.qw.soul.permission;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

public class PermissionRequestActivity extends Activity {
    static final String NAMES = "names";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(NAMES), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        finish();
        SoulPermission.getInstance().onAnswered();
    }
}
