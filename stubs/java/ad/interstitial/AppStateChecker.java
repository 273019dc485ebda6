// Stand-in for the ad SDK's app state check: foreground from ActivityManager's running processes.
package ad.interstitial;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppStateChecker {
    public static AppState getAppState(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        boolean foreground = false;
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (context.getPackageName().equals(info.processName)) {
                    foreground = info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return new AppState(foreground);
    }

    public static class AppState {
        private final boolean foreground;

        AppState(boolean foreground) {
            this.foreground = foreground;
        }

        public boolean isForeground() {
            return foreground;
        }
    }
}
