/*
 * Presenter that fetches the play auth for one video. loadPlayAuth sends the video id and private
 * code to the video view endpoint and passes the title, id and returned play auth back to the
 * view.
 */
package com.brabezo.www.app.video.download;

import app.api.ApiClient;
import core.app.main.ui.video.download.DownloadView;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.brief.VideoViewRequest;
import com.brabezo.www.app.video.brief.VideoViewResult;

public class DownloadPresenter extends BasePresenter {
    public DownloadView view;

    public DownloadPresenter(DownloadView view) {
        this.view = view;
        init();
    }

    public void loadPlayAuth(final String title, final int vId, String privateCode){
        VideoViewRequest request = new VideoViewRequest();
        request.setvId(vId);
        request.setPrivateCode(privateCode);
        request(ApiUrls.videoViewUrl, request, VideoViewResult.class, new ApiClient.ResultListener<VideoViewResult>() {
            @Override
            public void onSuccess(String url, VideoViewResult result) {
                if (view != null) {
                    // A reply with no item or no vodArr yields an empty string instead of a null
                    // auth, and the title and vId come from the call, not from the reply.
                    view.onPlayAuthLoaded(title, vId, result.getItem() != null && result.getItem().getVodArr() != null ? result.getItem().getVodArr().getPlayAuth() : "");
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                // Failures are never passed to the view; only the boolean goes back to the request
                // machinery.
                return true;
            }
        });
    }
}
