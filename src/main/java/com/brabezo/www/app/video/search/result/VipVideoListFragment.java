/*
 * Member-video list that adds the current search keyword to each list request through
 * customizeRequest and reloads when a SearchKeywordEvent arrives. It subscribes to the default
 * EventBus only between onViewCreated and onDestroyView, so events change the keyword only while
 * the view exists. setKeyword supplies the starting value.
 */
package com.brabezo.www.app.video.search.result;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.app.module.video.search.keyword.event.SearchKeywordEvent;

import com.brabezo.www.app.video.brief.VideoListRequest;
import com.brabezo.www.app.video.vip.list.BaseVipVideoListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 带搜索关键字的会员视频列表界面
 */
public class VipVideoListFragment extends BaseVipVideoListFragment {

    public String keyword;

    @Override
    public void customizeRequest(VideoListRequest request) {
        super.customizeRequest(request);
        request.setKeyword(keyword);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchKeyWordEvent(SearchKeywordEvent event) {
        // Stored before the reload so the request customized for it carries the new keyword.
        keyword = event.getKeyword();
        reload();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }
}
