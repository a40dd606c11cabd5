/*
 * Holds local playback, caching, notification and base-address preferences as public fields with
 * defaults, plus getters and setters. Nothing here loads, saves or checks the values, and since
 * the fields are public they can be changed without the setters.
 */
package com.brabezo.www.other;

public class LocalSetting {

    public boolean nonWiFiNetworkCanPlayerVideo = true;//流量播放
    public boolean nonWiFiNetworkCanDownLoadVideo = true;//流量缓存
    public boolean messageFree = false;//消息免打扰
    public boolean isShowNotifyMessage = true;//通知是否提示新消息
    /**
     * Base address with a built-in default. setHttpBase replaces it without any check, so a null
     * or malformed value is kept as given.
     */
    public String httpBase = "https://www.app.example";

    public boolean isNonWiFiNetworkCanPlayerVideo() {
        return nonWiFiNetworkCanPlayerVideo;
    }

    public void setNonWiFiNetworkCanPlayerVideo(boolean nonWiFiNetworkCanPlayerVideo) {
        this.nonWiFiNetworkCanPlayerVideo = nonWiFiNetworkCanPlayerVideo;
    }

    public boolean isNonWiFiNetworkCanDownLoadVideo() {
        return nonWiFiNetworkCanDownLoadVideo;
    }

    public void setNonWiFiNetworkCanDownLoadVideo(boolean nonWiFiNetworkCanDownLoadVideo) {
        this.nonWiFiNetworkCanDownLoadVideo = nonWiFiNetworkCanDownLoadVideo;
    }

    public boolean isMessageFree() {
        return messageFree;
    }

    public void setMessageFree(boolean messageFree) {
        this.messageFree = messageFree;
    }

    public boolean isShowNotifyMessage() {
        return isShowNotifyMessage;
    }

    /**
     * The field keeps the is-prefixed name while the setter drops it, so the getter and field
     * share one name.
     */
    public void setShowNotifyMessage(boolean showNotifyMessage) {
        isShowNotifyMessage = showNotifyMessage;
    }

    public String getHttpBase() {
        return httpBase;
    }

    public void setHttpBase(String httpBase) {
        this.httpBase = httpBase;
    }
}
