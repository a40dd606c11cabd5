/*
 * Sends the delete request for one video and reports back to the list listener held in view. On
 * success it calls onRefresh, and on failure it calls onClear. Each callback checks the listener
 * for null first.
 */
package com.brabezo.www.app.video.manager;

import app.api.ApiClient;
import app.navigation.ApiUrls;
import app.video.manager.VideoListListener;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

public class VideoManagerListPresenter extends BasePresenter {
    public VideoListListener view;

    public VideoManagerListPresenter(VideoListListener view) {
        this.view = view;
        init();
    }


    public void deleteVideo(int vId) {
        VideoDelRequest request = new VideoDelRequest();
        request.setvId(vId);

        // The response is read only as a plain BaseResult; none of its fields are used here.
        sendRequest(ApiUrls.videoDelUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {
                if (view != null) {
                    view.onRefresh();
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                if (view != null) {
                    view.onClear();
                }
                return false;
            }
        });
    }
}
