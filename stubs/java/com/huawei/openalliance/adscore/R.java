// Stand-in for the ad SDK's R: only the colour DisplayUtils uses, pointing at the app's own colour.
package com.huawei.openalliance.adscore;

public final class R {
    public static final class color {
        public static final int hiad_30_percent_white = com.cytaria.wifi.dynamic.R.color.hiad_30_percent_white;
    }
}
