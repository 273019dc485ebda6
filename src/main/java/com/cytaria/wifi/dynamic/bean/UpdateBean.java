/*
 * Holds one configuration record: an id, channel name, app source, type, key, display name,
 * status, deleted flag, current and last values, and creation and update times. All are public
 * fields mirrored by plain getters and setters with no checks or conversion. The int fields read 0
 * until assigned, and the string fields read null.
 */
package com.cytaria.wifi.dynamic.bean;

public final class UpdateBean {
    public int id;
    public String remark;
    /**
     * Kept as a raw int; nothing here restricts it to particular values.
     */
    public int deleted;
    public String channelName;
    public String appSource;
    public int type;
    public String configKey;
    public String name;
    public int status;
    /**
     * Both configValue and lastValues are plain strings, so any parsing of their contents happens
     * wherever they are read.
     */
    public String configValue;
    public String lastValues;
    /**
     * Times are held as unparsed strings, in whatever format the source supplies.
     */
    public String updateTime;
    public String createTime;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final int getDeleted() {
        return this.deleted;
    }

    public final void setDeleted(int deleted) {
        this.deleted = deleted;
    }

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

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getConfigKey() {
        return this.configKey;
    }

    public final void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final String getConfigValue() {
        return this.configValue;
    }

    public final void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public final String getLastValues() {
        return this.lastValues;
    }

    public final void setLastValues(String lastValues) {
        this.lastValues = lastValues;
    }

    public final String getUpdateTime() {
        return this.updateTime;
    }

    public final void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
