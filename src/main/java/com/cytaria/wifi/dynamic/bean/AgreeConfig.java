/*
 * Holds a channel, an app source, a protocol type and a protocol URL as public fields, each paired
 * with a getter and setter that simply read or assign it.
 */
package com.cytaria.wifi.dynamic.bean;

public final class AgreeConfig {
    public String channel;
    public String appSource;
    /**
     * An Integer rather than an int, so it stays null until set.
     */
    public Integer protocolType;
    public String protocolUrl;

    public final String getChannel() {
        return this.channel;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final String getAppSource() {
        return this.appSource;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public final Integer getProtocolType() {
        return this.protocolType;
    }

    public final void setProtocolType(Integer protocolType) {
        this.protocolType = protocolType;
    }

    public final String getProtocolUrl() {
        return this.protocolUrl;
    }

    public final void setProtocolUrl(String protoUrl) {
        this.protocolUrl = protoUrl;
    }
}
