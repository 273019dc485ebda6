// Stand-in for the ad SDK's AdContentRecord: one saved ad request.
package ad.interstitial;

import com.huawei.openalliance.ad.ppskit.beans.server.AdContentRsp;

public class AdContentRecord {
    public final AdContentRsp response;
    public final Entry entry;
    public final int adType;
    public final long requestTime;

    public AdContentRecord(AdContentRsp response, Entry entry, int adType, long requestTime) {
        this.response = response;
        this.entry = entry;
        this.adType = adType;
        this.requestTime = requestTime;
    }

    public static class Entry {
        public final String requestTag;

        public Entry(String requestTag) {
            this.requestTag = requestTag;
        }
    }
}
