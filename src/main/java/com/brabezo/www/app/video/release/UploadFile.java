/*
 * Record for one queued video upload, extending Data. It holds the server-issued upload address,
 * auth, video id, request id and numeric vId, plus the title, local file path, a status string and
 * a float progress. The full constructor sets every field except vodUploadClient. The presenter
 * instead uses the no-argument constructor and then calls the setters. getKey returns the video
 * id, so the record has no key until that id is set, and two records with the same video id share
 * a key.
 */
package com.brabezo.www.app.video.release;

import com.vendor.sdk.android.vod.upload.VodUploadClient;

import com.brabezo.www.other.greendao.data.Data;

public class UploadFile extends Data {

    public UploadFile(){

    }

    public UploadFile(Long id, String uploadAddress, String videoId,
            String requestId, String uploadAuth, int vId, String title,
            String filePath, String status, float progress) {
        this.id = id;
        this.uploadAddress = uploadAddress;
        this.videoId = videoId;
        this.requestId = requestId;
        this.uploadAuth = uploadAuth;
        this.vId = vId;
        this.title = title;
        this.filePath = filePath;
        this.status = status;
        this.progress = progress;
    }

    public Long id;
    public String uploadAddress;
    public String videoId;
    public String requestId;
    public String uploadAuth;
    public int vId;
    public String title;
    public String filePath;
    /**
     * ReleaseVideoPresenter sets this to "UPLOAD" when it inserts the record into the queue.
     */
    public String status;
    public float progress;

    /**
     * The client is not a constructor parameter and is attached only through setVodUploadClient.
     */
    public VodUploadClient vodUploadClient;


    public VodUploadClient getVodUploadClient() {
        return vodUploadClient;
    }

    public void setVodUploadClient(VodUploadClient vodUploadClient) {
        this.vodUploadClient = vodUploadClient;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUploadAddress() {
        return this.uploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getUploadAuth() {
        return this.uploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    public int getVId() {
        return this.vId;
    }

    public void setVId(int vId) {
        this.vId = vId;
    }

    @Override
    public String getKey(){
        return getVideoId();
    }
}
