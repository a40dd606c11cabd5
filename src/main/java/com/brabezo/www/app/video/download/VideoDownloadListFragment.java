/*
 * Shows the download queue as a swipeable list without paging. refresh asks the queue for all
 * items, and ListLoadCallback, CopyTask and PostTask carry the result to the main thread. PostTask
 * then puts the items on screen and registers a ReloadCallback, which it keeps in subscription.
 * When the queue notifies that listener, it calls reload, which refreshes the list again. Swiping
 * shows a delete action, and tapping a finished item opens the player with its file path.
 */
package com.brabezo.www.app.video.download;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.db.data.DataListenerImpl;
import app.navigation.AppRouter;
import app.picker.dialog.DialogHelper;
import app.video.download.DownloadManager;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.other.fragment.load.BaseLoadListViewFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;

public class VideoDownloadListFragment extends BaseLoadListViewFragment<FileDownload> {

    /**
     * Created in createAdapter; PostTask and the menu listeners read it.
     */
    public VideoDownloadListAdapter adapter;
    /**
     * The current queue listener; PostTask replaces it on each load, and onDestroy unregisters it.
     */
    public DataListenerImpl subscription;

    /**
     * Static accessors let PostTask read and replace the adapter and subscription of a given
     * fragment.
     */
    public static DataListenerImpl setSubscription(VideoDownloadListFragment fragment, DataListenerImpl subscription) {
        fragment.subscription = subscription;
        return subscription;
    }

    public static VideoDownloadListAdapter getAdapter(VideoDownloadListFragment fragment) {
        return fragment.adapter;
    }

    public static DataListenerImpl getSubscription(VideoDownloadListFragment fragment) {
        return fragment.subscription;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // The whole queue comes back in one query, so there is no next page to load.
        return false;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void refresh() {
        super.refresh();
        // The query result comes back through ListLoadCallback, which starts the copy and the
        // main-thread post.
        DownloadManager.getInstance().getQueue().queryAllAsync(new ListLoadCallback(this));
    }

    @Override
    public BaseQuickAdapter<FileDownload, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(recyclerView.getContext());
                // The width is 71 dp turned into pixels, so a density of 2.0 gives 142 px.
                deleteItem.setWidth((int) (getResources().getDisplayMetrics().density * 71F));
                deleteItem.setTextColor(Color.WHITE);
                deleteItem.setText(getString(R.string.video_download_del));
                deleteItem.setHeight(Color.WHITE);
                deleteItem.setBackgroundColor(Color.parseColor("#FF0C4D"));
                deleteItem.setTextSize(11);
                // The delete entry is the only right-menu item, so it is at menu position 0.
                rightMenu.addMenuItem(deleteItem);
            }
        });
        recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed before the item lookup, so it also closes when the row has no
                // item.
                menuBridge.closeMenu();
                final FileDownload item = adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Position 0 is the delete entry added in onCreateMenu.
                if (menuBridge.getPosition() == 0) {
                    DialogHelper.showConfirm(recyclerView.getContext(), "确定要删除？", recyclerView.getResources().getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This removes the item from the download queue only. The list updates
                            // when the queue notifies the registered ReloadCallback.
                            DownloadManager.getInstance().getQueue().remove(item);
                        }
                    }, null);
                }
            }
        });
        // The adapter starts with no data, and the rows arrive when PostTask calls onGroupsLoaded.
        adapter = new VideoDownloadListAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileDownload item = VideoDownloadListFragment.this.adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Only a finished download opens the player, and taps on downloading or failed
                // items do nothing.
                switch (item.getStatus()) {
                    case "SUCCESS": {
                        AppRouter.openPlayVideo(VideoDownloadListFragment.this, item.getFilePath());
                    }
                    break;
                    case "DOWNLOAD": {

                    }
                    break;
                    case "FAIL": {

                    }
                    break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Progress updates rebind rows often, and turning off change animations redraws them in
        // place without a cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(itemAnimator);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DefaultRecyclerViewDividerItemDecoration closeDividerItemDecoration = new DefaultRecyclerViewDividerItemDecoration();
        closeDividerItemDecoration.setOrientation(LinearLayoutManager.VERTICAL);
        closeDividerItemDecoration.setDividerResId(R.drawable.line_list);
        // A divider is also drawn under the last row, indented 13 dp from the left, which is 26 px
        // at a density of 2.0.
        closeDividerItemDecoration.setDrawLastDivider(true);
        closeDividerItemDecoration.setLeftPadding((int) (getResources().getDisplayMetrics().density * 13F));
        recyclerView.addItemDecoration(closeDividerItemDecoration);
        return adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering the listener and ending its worker stops queue events from reloading a
        // destroyed fragment.
        if (subscription != null) {
            DownloadManager.getInstance().getQueue().removeListener(subscription);
            subscription.quitWorker();
        }
    }

}
