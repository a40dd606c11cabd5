/*
 * submitVideo posts the title and the clipped file's name to ApiUrls.videoAddUrl. On success, if
 * the reply has a vod_arr, it builds an UploadFile with status "UPLOAD", the server-issued ids and
 * credentials, and the local path, and inserts it into UploadManager's queue. The listener then
 * gets onBegin; on failure it gets onEnd instead.
 */
package com.brabezo.www.app.video.release;

import app.api.ApiClient;
import app.video.upload.UploadManager;
import app.video.upload.UploadStateListener;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

import java.io.File;

public class ReleaseVideoPresenter extends BasePresenter {

    public UploadStateListener view;

    public ReleaseVideoPresenter(UploadStateListener view) {
        this.view = view;
        init();
    }

    public void submitVideo(String title, final String filePath) {
        ReleaseVideoRequest request = new ReleaseVideoRequest();
        request.setTitle(title);
        // Only the base name is sent; for example "/cache/x.mp4" becomes "x.mp4". The full path
        // stays local for the upload.
        request.setVideoFileName(new File(filePath).getName());
        sendRequest(ApiUrls.videoAddUrl,request, ReleaseVideoResult.class,new ApiClient.ResultListener<ReleaseVideoResult>() {
            @Override
            public void onSuccess(String url, ReleaseVideoResult result) {
                Vod vodArr = result.getVodArr();
                if(vodArr != null){
                    // Queue the created video for upload
                    UploadFile uploadFile = new UploadFile();
                    uploadFile.setStatus("UPLOAD");
                    uploadFile.setFilePath(filePath);
                    uploadFile.setTitle(title);
                    uploadFile.setRequestId(vodArr.getRequestId());
                    uploadFile.setUploadAddress(vodArr.getUploadAddress());
                    uploadFile.setUploadAuth(vodArr.getUploadAuth());
                    uploadFile.setVideoId(vodArr.getVideoId());
                    uploadFile.setVId(result.getvId());
                    UploadManager.getInstance().getQueue().insert(uploadFile);
                }
                // onBegin is called even when vodArr is null, so the screen closes without
                // anything having been queued.
                if(view != null){
                    view.onBegin();
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult baseResult) {
                if(view != null){
                    view.onEnd();
                }
                return false;
            }

        });
    }
}
