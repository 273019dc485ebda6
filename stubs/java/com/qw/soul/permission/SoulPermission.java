// Stand-in for the SoulPermission library (not served): reports the permissions already granted at once,
// and asks Android for the missing ones through PermissionRequestActivity, reporting the user's answer.
package com.qw.soul.permission;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.cytaria.wifi.dynamic.app.MyApplication;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbk.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();
    private Permissions pending;
    private CheckRequestPermissionsListener pendingListener;

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        Context app = MyApplication.Companion.getContext();
        List<String> missing = new ArrayList<>();
        for (String name : permissions.names) {
            if (ContextCompat.checkSelfPermission(app, name) != PERMISSION_GRANTED) missing.add(name);
        }
        if (missing.isEmpty()) {
            report(permissions, listener);
            return;
        }
        pending = permissions;
        pendingListener = listener;
        app.startActivity(new Intent(app, PermissionRequestActivity.class)
                .putExtra(PermissionRequestActivity.NAMES, missing.toArray(new String[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The user has answered Android's request: report the grant state of the pending permissions. */
    void onAnswered() {
        CheckRequestPermissionsListener listener = pendingListener;
        pendingListener = null;
        if (listener != null) report(pending, listener);
    }

    private static void report(Permissions permissions, CheckRequestPermissionsListener listener) {
        List<Permission> all = new ArrayList<>();
        List<Permission> refused = new ArrayList<>();
        for (String name : permissions.names) {
            Permission p = new Permission(name, ContextCompat.checkSelfPermission(MyApplication.Companion.getContext(), name) == PERMISSION_GRANTED);
            all.add(p);
            if (!p.granted) refused.add(p);
        }
        if (refused.isEmpty()) listener.onAllPermissionOk(all.toArray(new Permission[0]));
        else listener.onPermissionDenied(refused.toArray(new Permission[0]));
    }
}
