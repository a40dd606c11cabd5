/*
 * Receives the upload SDK's events for one UploadSession, together with the Vod credentials it was
 * created with. Progress is written into the file's queue record; success removes that record;
 * success, failure and token expiry each post their follow-up task onto the queue's worker, where
 * current is cleared.
 */
package app.video.upload;

import com.vendor.sdk.android.vod.upload.model.UploadFileInfo;

import com.brabezo.www.app.video.release.Vod;

import app.time.Tracker;

public class UploadCallback extends com.vendor.sdk.android.vod.upload.VODUploadCallback {
    public final UploadSession session;
    public final Vod vod;

    public UploadCallback(UploadSession session, Vod vod) {
        this.session = session;
        this.vod = vod;
    }

    @Override
    public void onUploadProgress(UploadFileInfo uploader, long uploadedSize, long totalSize) {
        super.onUploadProgress(uploader, uploadedSize, totalSize);
        // A fraction from 0 to 1, e.g. 25 of 100 bytes gives 0.25; a totalSize of 0 yields NaN or
        // Infinity.
        final float p = uploadedSize * 1.0f / totalSize;
        session.file.setProgress(p);
        session.uploadManager.getQueue().update(session.file);
        Tracker.log(session.uploadManager.tag, "上传进度： " + session.file.getProgress());
    }

    @Override
    public void onUploadSucceed(UploadFileInfo uploader) {
        super.onUploadSucceed(uploader);
        session.uploadManager.getQueue().remove(session.file);
        Tracker.log(session.uploadManager.tag, "上传成功");
        
        session.uploadManager.getQueue().postWork(new UploadSuccessTask(this));
    }

    @Override
    public void onUploadTokenExpired() {
        super.onUploadTokenExpired();

        session.uploadManager.getQueue().postWork(new TokenExpiredTask(this));
    }

    @Override
    public void onUploadStarted(UploadFileInfo uploader) {
        super.onUploadStarted(uploader);
        // A null vod sends empty strings for both the auth and the address.
        String address = vod != null ? vod.getUploadAddress() : "";
        String uploadAuth = vod != null ? vod.getUploadAuth() : "";
        // Hands the credentials to the client when the SDK reports the file starting.
        session.client.setUploadAuthAndAddress(uploader, uploadAuth, address);
        Tracker.log(session.uploadManager.tag, "开始上传");
    }

    @Override
    public void onUploadFailed(UploadFileInfo uploader, String code, String message) {
        super.onUploadFailed(uploader, code, message);
        session.uploadManager.getQueue().postWork(new UploadFailedTask(this, message));
    }
}
