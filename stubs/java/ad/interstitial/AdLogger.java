// Stand-in for the ad SDK's logger: hands on to android.util.Log.
package ad.interstitial;

import android.util.Log;

public class AdLogger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
