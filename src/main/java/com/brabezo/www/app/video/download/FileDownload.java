/*
 * Holds one video download's record: where it is saved, its percent progress, a status string, its
 * display data and the player credentials. It extends Data and returns its id as the key, and
 * reports an item type so one adapter can pick a row layout. VideoDownloadListAdapter reads the
 * status, progress and pause flag to build each row. VideoDownloadListFragment reads the status
 * and file path to decide what a tap does.
 */
package com.brabezo.www.app.video.download;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.aliyun.downloader.AliMediaDownloader;
import com.brabezo.www.other.greendao.data.Data;

@SuppressWarnings("unused")
public class FileDownload extends Data implements MultiItemEntity {

    /**
     * getKey turns this into a string, so a null id gives the key "null".
     */
    public Long id;
    public String saveFileDir;
    /**
     * Read as a percentage out of 100, and the adapter drops the fraction for display, so 57.9
     * shows as 57.
     */
    public float progress;
    /**
     * The adapter and fragment act only on "SUCCESS", "DOWNLOAD" and "FAIL".
     */
    public String status;//下载状态
    public String title;
    public String cover;
    public int vId;
    public String videoId;
    public String playAuth;
    public String definition;
    public String filePath;
    public String privateCode;
    /**
     * 0 picks the downloading row layout and 1 picks the finished row layout in
     * VideoDownloadListAdapter.
     */
    public int itemType;
    /**
     * Not set by either constructor; only setAliMediaDownloader assigns it.
     */
    public AliMediaDownloader aliMediaDownloader;
    /**
     * When true, the adapter shows a fixed paused message in place of the status prompt.
     */
    public boolean isPause;

    public FileDownload() {
    }

    /**
     * Copies every field except aliMediaDownloader, which stays null until it is set.
     */
    public FileDownload(Long id, String saveFileDir, float progress, String status,
            String title, String cover, int vId, String videoId, String playAuth,
            String definition, String filePath, String privateCode, int itemType,
            boolean isPause) {
        this.id = id;
        this.saveFileDir = saveFileDir;
        this.progress = progress;
        this.status = status;
        this.title = title;
        this.cover = cover;
        this.vId = vId;
        this.videoId = videoId;
        this.playAuth = playAuth;
        this.definition = definition;
        this.filePath = filePath;
        this.privateCode = privateCode;
        this.itemType = itemType;
        this.isPause = isPause;
    }

    @Override
    public String getKey() {
        return String.valueOf(id);
    }


    public AliMediaDownloader getAliMediaDownloader() {
        return aliMediaDownloader;
    }

    public void setAliMediaDownloader(AliMediaDownloader aliMediaDownloader) {
        this.aliMediaDownloader = aliMediaDownloader;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSaveFileDir() {
        return this.saveFileDir;
    }

    public void setSaveFileDir(String saveFileDir) {
        this.saveFileDir = saveFileDir;
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * getVId and getvId both read the same vId field, and both setters write it.
     */
    public int getVId() {
        return this.vId;
    }

    public void setVId(int vId) {
        this.vId = vId;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getvId() {
        return this.vId;
    }

    public void setvId(int vId) {
        this.vId = vId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlayAuth() {
        return this.playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getDefinition() {
        return this.definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPrivateCode() {
        return this.privateCode;
    }

    public void setPrivateCode(String privateCode) {
        this.privateCode = privateCode;
    }

    public boolean getIsPause() {
        return isPause;
    }

    public void setIsPause(boolean isPause) {
        this.isPause = isPause;
    }

}
