/*
 * Short-video list that sends the current search keyword with every list request and reloads when
 * a SearchKeywordEvent arrives. The keyword starts from setKeyword and each event replaces it. The
 * fragment listens on the default EventBus only while its view exists, from onViewCreated to
 * onDestroyView, so events posted outside that window leave the keyword unchanged.
 */
package com.brabezo.www.app.video.search.result;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.app.module.video.search.keyword.event.SearchKeywordEvent;

import com.brabezo.www.app.video.brief.BaseBriefVideoListFragment;
import com.brabezo.www.app.video.brief.VideoListRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 带搜索关键字的短视频列表界面
 */
public class BriefVideoListFragment extends BaseBriefVideoListFragment {

    public String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void prepareRequest(VideoListRequest request) {
        super.prepareRequest(request);
        request.setKeyword(keyword);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchKeyWordEvent(SearchKeywordEvent event) {
        // Stored before the reload so the next request built through prepareRequest carries the
        // new keyword.
        keyword = event.getKeyword();
        reload();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }
}
