// Stand-in for the ad SDK's config Holder: no wall tag supports caching here.
package ads.sdk.kit.ipc.command.config;

import android.content.Context;

public class Holder {
    private static final Holder INSTANCE = new Holder();

    public static Holder getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isCacheSupported(String wallTag) {
        return false;
    }
}
