// Stand-in for the VOD upload client's VODUploadCallback (com.vendor.sdk.android.vod.upload, not served here): what the client reports, on the main thread.
package com.vendor.sdk.android.vod.upload;

import com.vendor.sdk.android.vod.upload.model.UploadFileInfo;

public abstract class VODUploadCallback {

    /** The file is about to be sent; the auth and address must be set now. */
    public void onUploadStarted(UploadFileInfo uploadFileInfo) {
    }

    public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {
    }

    public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
    }

    public void onUploadFailed(UploadFileInfo uploadFileInfo, String code, String message) {
    }

    /** The upload address refused the auth. */
    public void onUploadTokenExpired() {
    }
}
