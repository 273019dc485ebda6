// Stand-in for the ad SDK's DelayInfo bean: the request's timings.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

public class DelayInfo {
    public long timeout;
    public long startTime;
    public String tag;
    private final Stage stage = new Stage();

    public Stage 竈爩癵籲() {
        return stage;
    }

    public static class Stage {
        public long time;

        public void 爩颱(long time) {
            this.time = time;
        }
    }
}
