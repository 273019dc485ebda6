// Stand-in for the ad SDK's AdRequestTask: reports the server's ads by slot id to its listener.
package ad.interstitial;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ad.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.ppskit.beans.server.AdContentRsp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdRequestTask {
    /** Reported when the server gave no response. */
    public static final int NO_AD = 204;
    private final AdLoadListener listener;

    public AdRequestTask(Context context, AdLoadListener listener, boolean cache) {
        this.listener = listener;
    }

    public void setSlotId(String slotId) {
    }

    /** Nothing is preloaded here. */
    public boolean loadAd(boolean cache, String wallTag, List<String> slotIds, int adType, long time) {
        return false;
    }

    public void reportResult(String wallTag, AdContentRsp response, AdSlotParam param, boolean loaded) {
        if (response == null || response.getCode() != 200 || response.getAds() == null || response.getAds().isEmpty()) {
            listener.onAdLoadFailed(response == null ? NO_AD : response.getCode());
            return;
        }
        Map<String, List<AdContentData>> map = new LinkedHashMap<>();
        for (AdContentData ad : response.getAds()) {
            map.computeIfAbsent(ad.getSlotId(), k -> new ArrayList<>()).add(ad);
        }
        listener.onAdLoadSuccess(map);
    }

    public interface AdLoadListener {
        void onAdLoadFailed(int errCode);

        void onAdLoadSuccess(Map<String, List<AdContentData>> adDataMap);
    }
}
