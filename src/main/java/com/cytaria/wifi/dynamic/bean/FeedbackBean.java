/*
 * Gathers one feedback entry: app source and version, contact details, message content, a device
 * id and a feedback type, each exposed through getter/setter pairs.
 */
package com.cytaria.wifi.dynamic.bean;

public final class FeedbackBean {
    public String appSource;
    public String appVersion;
    public String contactInformation;
    public String content;
    public String deviceId;
    /**
     * Starts at 1, so a bean whose type is never set still reports 1; the string fields stay null
     * until assigned.
     */
    public int feedbackType = 1;

    public final String getAppSource() {
        return this.appSource;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final void setAppVersion(String version) {
        this.appVersion = version;
    }

    public final String getContactInformation() {
        return this.contactInformation;
    }

    public final void setContactInformation(String contInfo) {
        this.contactInformation = contInfo;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final void setDeviceId(String devId) {
        this.deviceId = devId;
    }

    public final int getFeedbackType() {
        return this.feedbackType;
    }

    public final void setFeedbackType(int feedType) {
        this.feedbackType = feedType;
    }
}
