// Stand-in for the VOD upload client (com.vendor.sdk.android.vod.upload, not served here): queue files, start, and give each file its upload auth and address when the callback hears it started.
package com.vendor.sdk.android.vod.upload;

import com.vendor.sdk.android.vod.upload.model.UploadFileInfo;
import com.vendor.sdk.android.vod.upload.model.VodInfo;

public interface VodUploadClient {

    void init(VODUploadCallback callback);

    void addFile(String filePath, VodInfo vodInfo);

    void start();

    void stop();

    /** Called from VODUploadCallback.onUploadStarted for the file about to be sent. */
    void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress);
}
