/*
 * Carries the channelName, appSource and configKey fields, names that UpdateBean also holds, each
 * with a plain getter and setter; all three stay null until set.
 */
package com.cytaria.wifi.dynamic.bean;

public final class UpdateRequest {

    public String channelName;
    public String appSource;
    public String configKey;

    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final String getAppSource() {
        return this.appSource;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public final String getConfigKey() {
        return this.configKey;
    }

    public final void setConfigKey(String configKey) {
        this.configKey = configKey;
    }
}
