/*
 * Describes an available app update: a download URL, a must-update marker, a version body text and
 * a version id. All four are strings with plain accessors.
 */
package com.cytaria.wifi.dynamic.bean;

public final class UpdateInfoBean {
    public String downloadUrl;
    /**
     * Stored as a String rather than a boolean, so callers must interpret its text themselves.
     */
    public String mustUpdate;
    public String versionBody;
    public String versionId;

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final String getMustUpdate() {
        return this.mustUpdate;
    }

    public final void setMustUpdate(String mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public final String getVersionBody() {
        return this.versionBody;
    }

    public final void setVersionBody(String versionBody) {
        this.versionBody = versionBody;
    }

    public final String getVersionId() {
        return this.versionId;
    }

    public final void setVersionId(String versionId) {
        this.versionId = versionId;
    }
}
