// Stand-in for the ad SDK's YSky entry point: no ad configuration is served, so every screen takes its no-ad path.
package com.gzh.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gzh.base.mode.YBean;
import com.gzh.base.yok.YOkCallBack;

public class YSky {
    public static final String XT_FULLVIDEO = "xt_fullvideo";
    public static final String XT_NATIVE = "xt_native";
    public static final String XT_INTERSTITIAL = "xt_interstitial";

    public static String decode(String s) {
        return s;
    }

    public static boolean getYIsShow() {
        return false;
    }

    public static boolean isYTagApp() {
        return false;
    }

    public static YBean findXBeanByPositionId(String positionId) {
        return new YBean();
    }

    public static void reqYFirstSerConfig(YOkCallBack callBack, boolean b) {
        new Handler(Looper.getMainLooper()).post(callBack::finish);
    }

    public static boolean deviceYActive() {
        return false;
    }

    public static boolean isYBjFileExistx() {
        return false;
    }

    public static boolean isYMarker() {
        return false;
    }

    public static void writeYBjFilex(Context context) {
    }
}
