/*
 * Presenter that asks the server for a fresh upload auth for an existing video id and hands it to
 * the view together with that id.
 */
package com.brabezo.www.app.video.release;

import app.api.ApiClient;
import core.app.main.ui.video.release.UploaderView;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

public class UploaderPresenter extends BasePresenter {

    public UploaderView view;

    public UploaderPresenter(UploaderView view) {
        this.view = view;
    }

    public void refreshUploadAuth(final String videoId){
        RefreshUploadAuthRequest request = new RefreshUploadAuthRequest();
        request.setVideoId(videoId);
        request(ApiUrls.videoRefreshAuthUrl, request, RefreshUploadAuthResult.class, new ApiClient.ResultListener<RefreshUploadAuthResult>() {
            @Override
            public void onSuccess(String url, RefreshUploadAuthResult result) {
                // A reply without an item is dropped silently, so the view gets no callback at all
                // in that case.
                if (view != null && result.getItem() != null) {
                    view.onUploadAuthRefreshed(videoId, result.getItem().getUploadAuth());
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                // Returns false, unlike DownloadPresenter's failure handler, which returns true;
                // the view gets nothing in either case.
                return false;
            }
        });
    }
}
