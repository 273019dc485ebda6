// Stand-in for the ad SDK's AdContentData bean: one placeholder ad.
package com.huawei.openalliance.ad.ppskit.beans.inner;

public class AdContentData {
    private String slotId;
    private String contentId;

    public AdContentData(String slotId, String contentId) {
        this.slotId = slotId;
        this.contentId = contentId;
    }

    public String getSlotId() {
        return slotId;
    }
}
