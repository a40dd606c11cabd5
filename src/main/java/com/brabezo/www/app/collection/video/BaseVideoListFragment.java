/*
 * Shared base for the collected video tabs. It pages through the type-3 user-meta list ten items
 * at a time. Subclasses supply the row adapter and may adjust the request through
 * configureRequest. Tapping a row opens the player, animating from the cover image. Swiping a row
 * shows one cancel-collection button. That button stores a success and a failure callback, locks
 * further swipes, and sends the uncollect request through the presenter. The presenter answers
 * through onPrimaryAction or onSecondaryAction, each of which runs its stored callback once and
 * clears it.
 */
package com.brabezo.www.app.collection.video;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.selection.SelectionListener;
import app.video.VideoPlayNavigator;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.concern.MetaListsRequest;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class BaseVideoListFragment extends BaseItemLoadListViewFragment<CollectionVideo> implements SelectionListener {
    public CollectionVideoListPresenter presenter;
    /**
     * Holds the pending uncollect action between the swipe tap and the presenter's reply, together
     * with failureCallback. A later tap replaces both.
     */
    public Runnable successCallback;
    public Runnable failureCallback;

    @Override
    public Class<? extends BaseListResult<CollectionVideo>> getResultClass() {
        return CollectionVideoListResult.class;
    }

    @Override
    public String getUrl() {
        return ApiUrls.userMetaListsUrl;
    }

    public abstract BaseQuickAdapter<CollectionVideo, BaseViewHolder> createListAdapter();

    @Override
    public BaseQuickAdapter<CollectionVideo, BaseViewHolder> createAdapter(final SwipeRecyclerView recyclerView) {
        final BaseQuickAdapter<CollectionVideo, BaseViewHolder> videoAdapter = createListAdapter();
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectionVideo data = videoAdapter.getItem(position);
                // Rows without video details can't be played, so they ignore taps.
                if (data == null || data.getInfoArr() == null) return;
                // The tapped row's coverImageView is handed over as the view the player transition
                // animates from.
                new VideoPlayNavigator().startVideoPlayTransitionDefault(BaseVideoListFragment.this,
                        data.getInfoArr().getType(),
                        data.getInfoArr().getVId(),
                        view.findViewById(R.id.coverImageView),
                        null
                );
            }
        });
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setWidth((int) (71 * getResources().getDisplayMetrics().density));
                deleteItem.setTextColor(-1);
                deleteItem.setText(getString(R.string.cancel_collection));
                deleteItem.setHeight(-1);
                deleteItem.setBackgroundColor(Color.parseColor("#FF0C4D"));
                deleteItem.setTextSize(11);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, final int position) {
                menuBridge.closeMenu();
                CollectionVideo data = videoAdapter.getItem(position);
                if (data == null) return;
                if (menuBridge.getPosition() == 0) {
                    // The callback keeps the position from the moment of the tap, so the row that
                    // gets removed is the one that was swiped.
                    successCallback = new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.setSwipeItemMenuEnabled(true);
                            // Remove item.
                            removeItem(position);
                        }
                    };
                    failureCallback = new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.setSwipeItemMenuEnabled(true);
                        }
                    };
                    // Swipe menus stay disabled until one of the callbacks runs, which stops a
                    // second cancel from overwriting the pending callbacks while the request is in
                    // flight.
                    recyclerView.setSwipeItemMenuEnabled(false);
                    getPresenter(BaseVideoListFragment.this).collectVideo(data.getInfoId());
                }
            }
        });
        recyclerView.setAdapter(videoAdapter);
        return videoAdapter;
    }

    /**
     * Empty hook that runs after page, page size and type are set, so subclasses can add or
     * override fields on the request.
     */
    public void configureRequest(MetaListsRequest request) {

    }

    @Override
    public BaseRequest createRequest(int pageNo) {
        MetaListsRequest request = new MetaListsRequest();
        request.setPage(pageNo);
        request.setPageSize(10);
        // Type 3 picks collected videos and matches the type CollectionVideoListPresenter sends
        // when uncollecting.
        request.setType(3);
        configureRequest(request);
        return request;
    }

    /**
     * Runs the pending success action at most once, because it is nulled afterwards. Calls with
     * nothing pending do nothing.
     */
    @Override
    public void onPrimaryAction() {
        if (successCallback != null) {
            successCallback.run();
            successCallback = null;
        }
    }

    @Override
    public void onSecondaryAction() {
        if (failureCallback != null) {
            failureCallback.run();
            failureCallback = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check keeps a single presenter and lifecycle observer even when the view is
        // created again for the same fragment.
        if (presenter == null) {
            presenter = new CollectionVideoListPresenter(BaseVideoListFragment.this);
            getLifecycle().addObserver(presenter);
        }
    }

    public static CollectionVideoListPresenter getPresenter(BaseVideoListFragment o) {
        return o.presenter;
    }
}
