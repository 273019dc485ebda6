// Stand-in for the ad SDK's advertising id provider: a random id kept per install.
package ad.interstitial;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.util.UUID;

public class AdIdProvider {
    private static final AdIdProvider INSTANCE = new AdIdProvider();

    public static AdIdProvider getInstance() {
        return INSTANCE;
    }

    public Pair<String, Boolean> getIds(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ad_id", Context.MODE_PRIVATE);
        String id = sp.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("id", id).apply();
        }
        return new Pair<>(id, false);
    }
}
