// Stand-in for the ad SDK's exit hook (ExitHelper): logs only.
package sdk.internal.core;

import android.content.Context;
import android.util.Log;

public class ExitHelper {
    private static final ExitHelper INSTANCE = new ExitHelper();

    public static ExitHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void exit() {
        Log.d("ExitHelper", "exit");
    }
}
