/*
 * Fetches two counts asynchronously and passes each to the TabChangeListener. The DownloadManager
 * queue count goes to onTabReset, and the VideoCache video count goes to onTabChanged.
 */
package com.brabezo.www.app.my.view.number;

import app.home.setting.TabChangeListener;
import app.video.cache.VideoCache;
import app.video.download.DownloadManager;
import app.time.ResultCallback;

import com.cc.jzlibrary.mvp.BasePresenter;

public class NumberInfoPresenter extends BasePresenter {

    /**
     * Public and nullable. If it is set to null before a callback arrives, that result is dropped.
     */
    public TabChangeListener view;

    public NumberInfoPresenter(TabChangeListener view) {
        this.view = view;
    }

    public void loadFansCount() {
        DownloadManager.getInstance().getQueue().countAsync(new ResultCallback<Integer>() {
            @Override
            public void get(Integer result) {
                // The callback may fire after the view is gone, so it checks for null first.
                if (view != null) {
                    view.onTabReset(result);
                }
            }
        });
    }

    public void loadMetaCount() {
        VideoCache.getInstance().getVideos().countAsync(new ResultCallback<Integer>() {
            @Override
            public void get(Integer result) {
                if (view != null) {
                    view.onTabChanged(result);
                }
            }
        });
    }
}
