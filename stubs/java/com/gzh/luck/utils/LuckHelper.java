// Stand-in for the ad SDK's LuckHelper: no ads to preload.
package com.gzh.luck.utils;

import android.app.Activity;

public class LuckHelper {
    public static void preLoad(Activity activity) {
    }
}
