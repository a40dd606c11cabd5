/*
 * Loads one video's playback details by id through the shared request pipeline. It hands the
 * result's item to the caller on success and null on failure, so callbacks must handle null.
 */
package com.brabezo.www.app.video.brief.list;

import app.navigation.ApiUrls;
import app.bridge.callback.ErrorMarker;
import app.api.ApiClient;
import app.time.ResultCallback;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.brief.VideoViewRequest;
import com.brabezo.www.app.video.brief.VideoViewResult;

public class PlayListPresenter extends BasePresenter {
    public PlayListPresenter(ErrorMarker errorMarker) {
        // The constructor runs init() and does not store the ErrorMarker it receives.
        init();
    }

    public void loadVideo(final int vId, final ResultCallback<Video> callback) {
        VideoViewRequest request = new VideoViewRequest();
        request.setvId(vId);
        sendRequest(ApiUrls.videoViewUrl, request, VideoViewResult.class
                , new ApiClient.ResultListener<VideoViewResult>() {
            @Override
            public void onSuccess(String key, VideoViewResult data) {
                // A null callback is allowed. The response is then discarded.
                if (callback != null) {
                    callback.get(data.getItem());
                }
            }

            @Override
            public boolean onFailure(String key, BaseResult baseResult) {
                if (callback != null) {
                    // Failure is reported as a null video rather than through a separate error
                    // path.
                    callback.get(null);
                }
                return false;
            }
        });
    }
}
