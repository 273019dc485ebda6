// Stand-in for the ad SDK's AdSlotParam bean (Gson-filled).
package com.huawei.openalliance.ad.ppskit.beans.parameter;

import java.util.List;

public class AdSlotParam {
    private List<String> slotIds;
    private String requestId;
    private String adId;
    private Boolean limitTracking;
    private boolean cached;

    public List<String> 龘鷙() {
        return slotIds;
    }

    public void 鬚竈齇竈矡糴(String adId) {
        this.adId = adId;
    }

    public void 糴籲貜鱅鱅竈蠶(Boolean limitTracking) {
        this.limitTracking = limitTracking;
    }

    public String 鼕蠶鱅爩鬚蠶鬚() {
        return requestId;
    }

    public AdSlotParam 癵籲簾龘龘齇齇鱅() {
        AdSlotParam copy = new AdSlotParam();
        copy.slotIds = slotIds;
        copy.requestId = requestId;
        copy.adId = adId;
        copy.limitTracking = limitTracking;
        copy.cached = cached;
        return copy;
    }

    public void 竈爩癵籲(boolean cached) {
        this.cached = cached;
    }
}
