// Stand-in for the ad SDK's YMmkvUtils key-value store, kept in SharedPreferences.
package com.gzh.base.yuts;

import android.content.Context;

import com.cytaria.wifi.dynamic.app.MyApplication;

public class YMmkvUtils {
    public static void set(String key, Object value) {
        MyApplication.Companion.getContext().getSharedPreferences("ymmkv", Context.MODE_PRIVATE)
                .edit().putString(key, String.valueOf(value)).apply();
    }
}
