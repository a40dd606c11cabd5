/*
 * Presenter that uncollects a video by posting a type-3 user-meta request with its info id. It
 * reports the outcome to its SelectionListener: success calls onPrimaryAction and failure calls
 * onSecondaryAction. BaseVideoListFragment uses those calls to remove the row or to unlock
 * swiping.
 */
package com.brabezo.www.app.collection.video;

import app.ui.selection.SelectionListener;
import app.navigation.ApiUrls;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.brief.UserMetaRequest;

public class CollectionVideoListPresenter extends BasePresenter {
    public SelectionListener view;

    public CollectionVideoListPresenter(SelectionListener view) {
        this.view = view;
        init();
    }

    public void collectVideo(int infoId) {
        UserMetaRequest request = new UserMetaRequest();
        request.setType(3);
        request.setInfoId(infoId);
        sendRequest(ApiUrls.userMetaUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String actionUrl, BaseResult result) {
                // The null check lets the presenter work without a listener; in that case replies
                // are simply dropped.
                if (view != null) view.onPrimaryAction();
            }

            @Override
            public boolean onFailure(String actionUrl, BaseResult failureData) {
                if (view != null) view.onSecondaryAction();
                // Returns false after notifying the listener, where GoodsListPresenter returns
                // true for the same failure callback.
                return false;
            }
        });
    }

    public static SelectionListener getView(CollectionVideoListPresenter o) {
        return o.view;
    }
}
