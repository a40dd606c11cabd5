/*
 * Backs the video info screen. It loads a video and hands it to a PlayerControlListener, posts new
 * comments, and passes collect and download marks to a BriefVideoMenuPresenter. Player events from
 * that menu presenter are forwarded to the matching start, pause, resume and stop calls on the
 * control listener. When the lifecycle it observes is destroyed, it destroys the menu presenter.
 */
package com.brabezo.www.app.video.vip.play;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.time.ResultCallback;
import app.navigation.ApiUrls;
import core.app.main.ui.video.VideoResult;
import app.bridge.PlayerStateListener;
import app.vip.dialog.PlayerControlListener;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.brief.BriefVideoMenuPresenter;
import com.brabezo.www.app.video.brief.CommentRequest;
import com.brabezo.www.other.AppPresenter;

public class VipVideoPlayInfoPresenter extends BasePresenter {
    public PlayerControlListener controlListener;
    public BriefVideoMenuPresenter menuPresenter;

    public VipVideoPlayInfoPresenter(PlayerControlListener controlListener) {
        this.controlListener = controlListener;
        init();
        // The playerListener field initializer has already run at this point, since field
        // initializers run before the constructor body, so the menu presenter gets a non-null
        // listener.
        menuPresenter = new BriefVideoMenuPresenter(playerListener);
    }

    public void loadVideo(int vid) {
        AppPresenter.get().loadVideo(vid, new ResultCallback<VideoResult>() {
            @Override
            public void get(VideoResult video) {
                if (controlListener != null) {
                    controlListener.setPlayer(video);
                }
            }
        });
    }

    /**
     * Builds a comment request for the given video id with type "1" and posts it. On success the
     * control listener is released. On failure playback seeks to the start.
     */
    public void addComment(int vid, String content) {
        CommentRequest request = new CommentRequest();
        request.setType("1");
        request.setInfoId(vid);
        request.setContent(content);
        post(ApiUrls.commentAddUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String tag, BaseResult response) {
                if (controlListener != null) {
                    controlListener.release();
                }
            }

            @Override
            public boolean onFailure(String tag, BaseResult errorResponse) {
                if (controlListener != null) {
                    controlListener.seekToStart();
                }
                return false;
            }
        });
    }

    public void markCollected(int vid) {
        menuPresenter.markCollected(vid);
    }

    public void markDownloaded(int index) {
        menuPresenter.markDownloaded(index);
    }

    /**
     * Each player event maps one-to-one onto the same-named control call. Events are ignored while
     * no control listener is set.
     */
    public PlayerStateListener playerListener = new PlayerStateListener() {
        @Override
        public void onStart() {
            if (controlListener != null) {
                controlListener.start();
            }
        }

        @Override
        public void onPause() {
            if (controlListener != null) {
                controlListener.pause();
            }
        }

        @Override
        public void onResume() {
            if (controlListener != null) {
                controlListener.resume();
            }
        }

        @Override
        public void onStop() {
            if (controlListener != null) {
                controlListener.stop();
            }
        }
    };

    /**
     * Runs only while this presenter is registered as an observer of a lifecycle. ON_DESTROY
     * destroys the menu presenter after the base handling.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
        switch (event) {
            case ON_DESTROY:
                menuPresenter.destroy();
                break;
        }
    }
}
