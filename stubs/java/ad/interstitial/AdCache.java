// Stand-in for the ad SDK's ad cache: keeps the slot parameters by wall tag, no network.
package ad.interstitial;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.beans.parameter.AdSlotParam;

import java.util.HashMap;
import java.util.Map;

public class AdCache {
    public static final Map<String, AdSlotParam> cachedParams = new HashMap<>();

    public static void cacheAds(Context context, String wallTag, String requestTag) {
        AdSlotParam param = cachedParams.get(wallTag);
        AdLogger.debug("AdCache", "cacheAds " + wallTag + " " + requestTag + " kept " + (param != null));
    }
}
