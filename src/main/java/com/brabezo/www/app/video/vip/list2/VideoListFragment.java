/*
 * Shows one category page: a header with an auto-playing recommendation pager and a rotating "new
 * video" title line, followed by a list of sub-category sections. The page has no paging
 * parameters of its own. VideoListPresenter is created in onCreate, gets the category id and runs
 * its loads, then reports back through onVideosLoaded for the header and onGroupsLoaded for the
 * sections. Click handlers open the video filter, swap a section's videos for the next page, or
 * start playback with a shared-element transition.
 */
package com.brabezo.www.app.video.vip.list2;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.AppRouter;
import app.data.callback.ItemObserver;
import app.ui.widget.AutoTextSwitcher;
import app.home.hot.HotClickHandler;
import app.home.IndicatorView;
import app.video.VideoPlayNavigator;
import app.vip.list.CategoryVideos;
import app.vip.list.VideoListListener;
import app.vip.list.item.VideoPageAdapter;
import app.time.ImageLoader;
import app.time.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.vip.list2.page.VideoPageView;
import com.brabezo.www.other.fragment.load.BaseItemLoadFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class VideoListFragment extends BaseItemLoadFragment<CategoryVideos> implements VideoListListener {
    public int categoryId;
    public VideoListPresenter presenter;
    public VideoPageView pageView;
    public VideoVerticalTextView newVideoTextView;
    public ViewGroup newVideoContainer;

    /**
     * Pull-to-refresh and load-more are both off; everything arrives in the presenter's single
     * task-queue pass.
     */
    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * Returns the presenter built in onCreate, so this must not be called before onCreate has run.
     */
    @Override
    public ItemObserver createPresenter() {
        return presenter;
    }

    @Override
    public Object createFirstPageParams() {
        return null;
    }

    @Override
    public Object createPageParams(int page) {
        return null;
    }

    @Override
    public boolean isShowEmptyView() {
        // The empty view is shown only after the header was built and both the recommendation list
        // and the latest list are null. onVideosLoaded stores null for an empty list, so an empty
        // reply counts as well.
        return pageView != null && pageView.getAdapter() != null && pageView.getAdapter().getItems() == null &&
                newVideoTextView != null && newVideoTextView.getDataList() == null;
    }

    @Override
    public BaseQuickAdapter<CategoryVideos, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        final VideoItemListAdapter adapter = new VideoItemListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // getItemCount includes the header, so this matches the last section row. It gets
                // 20dp of bottom space; at density 2.0 that is 40 px.
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    outRect.bottom = (int) (20 * view.getResources().getDisplayMetrics().density);
                }
            }
        });
        return adapter;
    }

    public void attachVipFragment(VipVideoFragment fragment) {

    }

    /**
     * This must be called before onCreate, which passes the value to the presenter once.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is a lifecycle observer of this fragment, and its id is set straight after
        // it is created so that any load it starts uses this page's category.
        presenter = new VideoListPresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.setCategoryId(categoryId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the cached view is already in use, the click handlers and header were set up in an
        // earlier pass.
        if (!getCacheHolder().isInUse()) {
            final VideoItemListAdapter itemAdapter = (VideoItemListAdapter) getAdapter();
            itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    // position may no longer hold a section by the time of the click, so a null
                    // item is ignored.
                    final CategoryVideos item = itemAdapter.getItem(position);
                    if (item != null) {
                        Video selectVideo = null;
                        // Only cover cells contain coverImageView; for the more and switch buttons
                        // this is null and is not used.
                        final ImageView imageView = view.findViewById(R.id.coverImageView);
                        switch (view.getId()) {
                            case R.id.moreLayout:
                                // A category-less section sends 0 as both the parent id and the
                                // category id.
                                AppRouter.openVideoFilter(VideoListFragment.this, item.getCategory() != null ? item.getCategory().getPid() : 0,
                                        item.getCategory() != null ? item.getCategory().getCategoryId() : 0);
                                break;
                            case R.id.switchLayout:
                                presenter.loadMoreVideos(item, new ResultCallback<List<Video>>() {
                                    @Override
                                    public void get(List<Video> dataList) {
                                        // The reply arrives later, so the videos are replaced only
                                        // if the row at position still holds the same section
                                        // object.
                                        if (item == itemAdapter.getItem(position)) {
                                            item.setVideos(dataList);
                                            itemAdapter.setData(position, item);
                                        }
                                    }
                                });
                                break;
                            case R.id.coverLayout0:
                                // Each cover case takes the video with the same index. Covers
                                // without a video are invisible and so receive no clicks.
                                selectVideo = item.getVideos().get(0);
                                break;
                            case R.id.coverLayout1:
                                selectVideo = item.getVideos().get(1);
                                break;
                            case R.id.coverLayout2:
                                selectVideo = item.getVideos().get(2);
                                break;
                            case R.id.coverLayout3:
                                selectVideo = item.getVideos().get(3);
                                break;
                        }
                        if (selectVideo != null) {
                            new VideoPlayNavigator().startVideoPlayTransitionDefault(VideoListFragment.this, selectVideo.getType(),
                                    selectVideo.getVId(), imageView, "VideoItemListAdapter");
                        }
                    }
                }
            });
            // The header is inflated into the adapter's header layout without being attached, then
            // added as the adapter's header view.
            View headerView = getLayoutInflater().inflate(R.layout.vip_video_item_head, itemAdapter.getHeaderLayout(), false);
            itemAdapter.addHeaderView(headerView);
            pageView = headerView.findViewById(R.id.imagePageView);
            final VideoPageAdapter pageAdapter = new VideoPageAdapter();
            pageAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The clicked position indexes the pager adapter's current items, so the video
                    // shown is the one opened.
                    Video video = pageAdapter.getItems().get(position);
                    new HotClickHandler().handleModuleClick(VideoListFragment.this, "video",
                            video.getVId(), video.getType(), view.findViewById(R.id.imageView),
                            "VideoPageAdapter");
                }
            });
            pageView.setAdapter(pageAdapter);
            // The indicator also shows the title of the current page, or clears it when the item
            // is null.
            pageView.setIndicator(new IndicatorView<Video>(pageView.getContext(), null) {
                @Override
                public void setItem(int position, @Nullable Video item) {
                    super.setItem(position, item);
                    if (getTitleTextView() != null) {
                        getTitleTextView().setText(item != null ? item.getTitle() : null);
                    }
                }
            });
            newVideoContainer = headerView.findViewById(R.id.newVideoLayout);
            ImageLoader.loadImageCached(R.drawable.vip_video_new_video,
                    (ImageView) headerView.findViewById(R.id.newVideoImageView), true);
            newVideoTextView = headerView.findViewById(R.id.newVideoTextView);
            // Each title stays for 3000 ms, and the switch between titles takes 300 ms.
            newVideoTextView.setTextStillTime(3000L);
            newVideoTextView.setAnimTime(300L);
            newVideoTextView.setOnItemClickListener(new AutoTextSwitcher.ItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    // index refers to the text switcher's current data list, which onVideosLoaded
                    // sets.
                    Video video = newVideoTextView.getDataList().get(index);
                    new VideoPlayNavigator().startVideoPlayTransitionDefault(VideoListFragment.this, video.getType(),
                            video.getVId(), newVideoContainer, "newVideoTextView");
                }
            });
            // Calling with nulls hides both header parts until the presenter delivers data.
            onVideosLoaded(null, null);
        }
    }

    @Override
    public void onVideosLoaded(@Nullable List<Video> recommendList, @Nullable List<Video> latestList) {
        // A null pageView means the header has not been built yet, so results that arrive before
        // that are dropped.
        if (pageView != null) {
            if (recommendList != null && recommendList.size() > 0) {
                pageView.setVisibility(View.VISIBLE);
                pageView.setDataList(recommendList);
            } else {
                pageView.setVisibility(View.GONE);
                pageView.setDataList(null);
            }
            if (latestList != null && latestList.size() > 0) {
                // newVideoContainer and newVideoTextView are set in the same pass as pageView, so
                // a non-null pageView means they exist too.
                newVideoContainer.setVisibility(View.VISIBLE);
                newVideoTextView.setDataList(latestList);
            } else {
                newVideoContainer.setVisibility(View.GONE);
                newVideoTextView.setDataList(null);
            }
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Autoplay of the pager and the title line runs only while this page is visible.
        pageView.stopAutoPlay();
        newVideoTextView.stopAutoScroll();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        pageView.startAutoPlay();
        newVideoTextView.startAutoScroll();
    }
}
