// Stand-in for the ad SDK's content loader and its ad server: one placeholder ad per slot id.
package ad.interstitial;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ad.ppskit.beans.metadata.DelayInfo;
import com.huawei.openalliance.ad.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.ppskit.beans.server.AdContentRsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdContentLoader {
    /** The last record saved for each wall tag. */
    public static final Map<String, AdContentRecord> records = new HashMap<>();
    private String slotId;

    public AdContentLoader(Context context) {
    }

    public DelayInfo createDelayInfo() {
        return new DelayInfo();
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public AdContentRsp requestAd(String wallTag, AdSlotParam param, boolean cache) {
        List<String> slotIds = param.龘鷙();
        if (slotIds == null || slotIds.isEmpty()) {
            return null;
        }
        List<AdContentData> ads = new ArrayList<>();
        for (String id : slotIds) {
            ads.add(new AdContentData(id, slotId + "-" + id));
        }
        return new AdContentRsp(200, ads);
    }

    public void saveAdRecord(String wallTag, AdContentRsp response, AdContentRecord.Entry entry,
        int adType, long requestTime, boolean cached) {
        records.put(wallTag, new AdContentRecord(response, entry, adType, requestTime));
    }
}
