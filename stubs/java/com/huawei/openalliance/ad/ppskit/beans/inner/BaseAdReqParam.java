// Stand-in for the ad SDK's BaseAdReqParam bean (Gson-filled).
package com.huawei.openalliance.ad.ppskit.beans.inner;

public class BaseAdReqParam {
    private long timeout;

    public long 蠶鱅鼕() {
        return timeout;
    }
}
