/*
 * Shows the short-video tab of the watching history with paging turned off, and keeps it in step
 * with the cache. A removal reported to its observer reloads the list from VideoCache, and a
 * VideoCacheStub posted on the EventBus calls reload(). Bus registration follows the view
 * lifecycle, so events arrive only while the view exists.
 */
package com.brabezo.www.app.video.history;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.video.cache.VideoCache;
import app.video.cache.VideoCacheStub;
import app.data.callback.ItemObserver;
import app.time.ResultCallback;

import com.brabezo.www.app.video.brief.BaseBriefVideoListFragment;
import com.brabezo.www.app.video.brief.Video;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class BriefVideoListFragment extends BaseBriefVideoListFragment {
    @Override
    public ItemObserver createPresenter() {
        return new ItemObserver() {
            @Override
            public void onItemAdded(Object item) {
            }

            @Override
            public void onItemRemoved(Object item) {
                // Reloads the whole list instead of dropping one row, passing 1 where the VIP tab
                // makes the same call with 2.
                VideoCache.getInstance().loadVideosAsync(new ResultCallback<List<Video>>() {
                    @Override
                    public void get(List<Video> videos) {
                        onGroupsLoaded(videos);
                    }
                }, 1);
            }
        };
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearEvent(VideoCacheStub stub) {
        reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView gives one registration per view,
        // since EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }
}
