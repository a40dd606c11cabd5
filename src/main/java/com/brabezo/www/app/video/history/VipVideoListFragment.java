/*
 * Shows the VIP-video tab of the watching history as a two-column grid with paging turned off. A
 * removal seen by its observer reloads the list from VideoCache with 2. A VideoCacheStub on the
 * EventBus calls reload(), so a clear started from the activity refreshes this tab too. Bus
 * registration follows the view lifecycle.
 */
package com.brabezo.www.app.video.history;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.video.VideoPlayNavigator;
import app.video.cache.VideoCache;
import app.video.cache.VideoCacheStub;
import app.data.callback.ItemObserver;
import app.time.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.other.fragment.load.BaseItemLoadFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import info.cc.view.GridSpacingItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class VipVideoListFragment extends BaseItemLoadFragment<Video> {
    @Override
    public ItemObserver createPresenter() {
        return new ItemObserver() {
            @Override
            public void onItemAdded(Object item) {
            }

            @Override
            public void onItemRemoved(Object item) {
                // Fetches the full list again instead of removing the single item; the short-video
                // tab passes 1 here.
                VideoCache.getInstance().loadVideosAsync(new ResultCallback<List<Video>>() {
                    @Override
                    public void get(List<Video> videos) {
                        onGroupsLoaded(videos);
                    }
                }, 2);
            }
        };
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public BaseQuickAdapter<Video, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        recyclerView.setLayoutManager(mGridLayoutManager);
        float density = getResources().getDisplayMetrics().density;
        // This is the gap between cells, 9dp in pixels. At density 2.0 it is 18, and because the
        // int cast drops the fraction, density 2.75 gives 24.
        int spacing = (int) (density * 9);
        // The span count is read from the layout manager, so the spacing matches the two-column
        // grid built just above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(mGridLayoutManager.getSpanCount(), spacing, true));
        // 初始化adapter
        VipVideoListAdapter adapter = new VipVideoListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Video item = (Video) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                VideoPlayNavigator nav = new VideoPlayNavigator();
                // Unlike the plain history list, which passes null, this passes the fragment's
                // class name as the last argument to the navigator.
                nav.startVideoPlayTransitionDefault(VipVideoListFragment.this, item.getType(), item.getVId(), view.findViewById(R.id.coverImageView), VipVideoListFragment.this.getClass().getName());
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    @Override
    public Object createFirstPageParams() {
        return null;
    }

    @Override
    public Object createPageParams(int pageNum) {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearEvent(VideoCacheStub stub) {
        // ThreadMode.MAIN delivers the event on the main thread whatever thread posted it, so
        // reload runs where views may be changed.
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
        // Registering here and unregistering in onDestroyView pairs one registration with each
        // view, since EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }
}
