// Stand-in for the ad SDK's AdContentRsp bean: the ad server's answer.
package com.huawei.openalliance.ad.ppskit.beans.server;

import com.huawei.openalliance.ad.ppskit.beans.inner.AdContentData;

import java.util.List;

public class AdContentRsp {
    private int code;
    private List<AdContentData> ads;

    public AdContentRsp(int code, List<AdContentData> ads) {
        this.code = code;
        this.ads = ads;
    }

    public int getCode() {
        return code;
    }

    public List<AdContentData> getAds() {
        return ads;
    }
}
