// Stand-in for the SoulPermission library (not served): reports each permission's grant state as Android holds it.
package com.qw.soul.permission;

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

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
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
