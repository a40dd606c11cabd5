/*
 * Loads one actor's details: loadActor sends an ActorViewRequest to the actor view URL and hands
 * the parsed Actor to the ActorListener given at construction.
 */
package com.brabezo.www.app.video.vip.play;

import app.api.ApiClient;
import app.navigation.ApiUrls;
import app.vip.dialog.ActorListener;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

/**
 * 影视演员
 */
public class ActorPresenter extends BasePresenter {
    public ActorListener view;
    public ActorPresenter(ActorListener view) {
        this.view = view;
        init();
    }

    public void loadActor(int actorId){
        ActorViewRequest request = new ActorViewRequest();
        request.setActorId(actorId);
        request(ApiUrls.actorViewUrl, request, ActorViewResult.class,new ApiClient.ResultListener<ActorViewResult>() {
            @Override
            public void onSuccess(String url, ActorViewResult result) {
                // Nothing is shown when the view is gone or the response has no item.
                if(view != null&&result.getItem() != null){
                    view.showActor(result.getItem());
                }
            }
            @Override
            public boolean onFailure(String url, BaseResult result) {
                // A failure never reaches the view; what the returned true means is up to
                // ApiClient.
                return true;
            }
        });
    }
}
