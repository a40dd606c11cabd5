/*
 * Fetches a video by id through AppPresenter and passes the result, null included, to the
 * SelectionListener given at construction. In the player activity that listener is the activity
 * itself, whose onSelected reloads the player.
 */
package com.brabezo.www.app.video.vip.play;

import app.time.ResultCallback;
import core.app.main.ui.video.VideoResult;
import app.vip.dialog.SelectionListener;

import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.other.AppPresenter;

public class VipVideoPlayPresenter extends BasePresenter {
    public SelectionListener listener;

    public VipVideoPlayPresenter(SelectionListener listener) {
        this.listener = listener;
        init();
    }

    public void loadVideo(int vid) {
        AppPresenter.get().loadVideo(vid, new ResultCallback<VideoResult>() {
            @Override
            public void get(VideoResult video) {
                if (listener != null) {
                    listener.onSelected(video);
                }
            }
        });
    }
}
