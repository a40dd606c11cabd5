/*
 * Presenter behind the fans list. It passes the id of a clicked row to a BriefVideoPlayPresenter
 * and relays that presenter's success or failure to the FollowListener view. It also destroys the
 * inner presenter on ON_DESTROY.
 */
package com.brabezo.www.app.concern.fans;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.bridge.ResultCallback;
import app.concern.fans.FollowListener;

import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.brief.BriefVideoPlayPresenter;

/**
 * 粉丝列表Presenter
 */

public class FansListPresenter extends BasePresenter {
    public FollowListener view;
    public BriefVideoPlayPresenter videoPlayPresenter;

    public FansListPresenter(FollowListener view) {
        this.view = view;
        init();
        // refreshListener is a field initializer, so it is already set when the constructor body
        // runs and passes it here. Callbacks go to onFollow on success and onUnfollow on failure,
        // and each is skipped when view is null.
        videoPlayPresenter =new BriefVideoPlayPresenter(refreshListener);
    }

    public void followUser(int userId) {
        // Forwards the id unchanged to recordPlay, and any result arrives later through
        // refreshListener.
        videoPlayPresenter.recordPlay(userId);
    }

    public ResultCallback refreshListener=new ResultCallback() {
        @Override
        public void onSuccess() {
            if(view!=null){
                view.onFollow();
            }
        }

        @Override
        public void onFailure() {
            if(view!=null){
                view.onUnfollow();
            }
        }
    };
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
        switch (event) {
            case ON_DESTROY:
                // Releases the inner presenter when the owning lifecycle is destroyed. Other
                // events fall through, leaving it untouched.
                videoPlayPresenter.destroy();
                break;
        }
    }
}
