/*
 * Puts a VideoListSync between the server pages and the adapter: onGroupsLoaded and onListUpdated
 * hand each page to it first, and the base display runs from its callback only while the view
 * still exists. The sync listens to the upload queue from onCreate to onDestroy, and removeAt and
 * updateAt let rows be changed by index. A delete goes through confirmDelete and managerPresenter,
 * whose outcome comes back as onRefresh or onClear, with deletingIndex and deletingVId holding the
 * pending delete in between. Edits and new releases return through onActivityResult, which patches
 * or reloads the list and posts a MenuStub event.
 */
package com.brabezo.www.app.video.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.account.AccountManager;
import app.navigation.ApiUrls;
import app.navigation.AppRouter;
import app.picker.dialog.DialogHelper;
import app.video.VideoPlayNavigator;
import app.video.manager.MenuItem;
import app.video.manager.MenuStub;
import app.video.manager.VideoListListener;
import app.video.manager.VideoListSync;
import app.video.manager.VideoMenuPopup;
import app.video.upload.UploadManager;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.login.Account;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.brief.VideoListRequest;
import com.brabezo.www.app.video.brief.VideoListResult;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;

import info.cc.view.PromptWaitDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's own brief videos in every state, with the local upload queue merged in:
 * rows still uploading show their progress. Each row's menu edits the title or deletes the video
 * (an upload in progress is dropped with it).
 */
public class VideoManagerListFragment extends BaseItemLoadListViewFragment<Video> implements VideoListListener {

    public VideoListSync videoListSync;
    public VideoManagerListPresenter managerPresenter;
    public PromptWaitDialog waitDialog;
    /**
     * Row whose delete request is under way.
     */
    public int deletingIndex = -1;
    /**
     * vId of the video being deleted; the row is found again by this id, since positions may shift
     * before the reply arrives.
     */
    private long deletingVId;

    @Override
    public String getUrl() {
        return ApiUrls.videoListsUrl;
    }

    @Override
    public Class<? extends BaseListResult<Video>> getResultClass() {
        return VideoListResult.class;
    }

    @Override
    public BaseRequest createRequest(int page) {
        VideoListRequest request = new VideoListRequest();
        request.setPage(page);
        request.setPageSize(10);
        // Every status is listed: pending, published, off shelf, recycle bin, rejected.
        request.setType("1");
        Account account = AccountManager.getInstance().getAccount();
        // A signed-out state sends user id 0.
        request.setUserId(account != null ? account.getUserId() : 0);
        return request;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate rather than with the view, so the queue listener covers the fragment's
        // whole life and is removed in onDestroy.
        videoListSync = new VideoListSync(this, new ArrayList<Video>(), UploadManager.getInstance().getQueue().getWorkerHandler());
        UploadManager.getInstance().getQueue().addListener(videoListSync);
        managerPresenter = new VideoManagerListPresenter(this);
        getLifecycle().addObserver(managerPresenter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Made once and kept when the view is recreated.
        if (waitDialog == null) {
            waitDialog = new PromptWaitDialog(view.getContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UploadManager.getInstance().getQueue().removeListener(videoListSync);
        // Dismissed so the dialog is not left showing after the fragment is destroyed.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public BaseQuickAdapter<Video, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        final VideoManagerListAdapter adapter = new VideoManagerListAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Video item = adapter.getItem(position);
                // Rows still uploading have nothing to play yet.
                if (item == null || item.getItemType() != 0) {
                    return;
                }
                new VideoPlayNavigator().startVideoPlayTransition(VideoManagerListFragment.this, item.getType(), item.getVId(),
                        item.getUserId(), view.findViewById(R.id.coverImageView),
                        "com.brabezo.www.app.video.manager.VideoManagerListFragment");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Of the row's child views, only the menu icon opens the menu.
                if (view.getId() == R.id.menuImageView) {
                    showMenu(position, view);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    public final void showMenu(final int position, View anchor) {
        // adapter is the base class field; a missing adapter or row opens no menu.
        final Video item = adapter != null ? adapter.getItem(position) : null;
        if (item == null) {
            return;
        }
        final List<MenuItem> items = new ArrayList<>();
        // Only a finished upload can be renamed.
        if (item.getItemType() == 0) {
            MenuItem modifyItem = new MenuItem();
            modifyItem.setTitle("编辑");
            modifyItem.setColor(Color.parseColor("#333333"));
            modifyItem.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppRouter.openModifyVideo(VideoManagerListFragment.this, item.getVId(), item.getTitle());
                }
            });
            items.add(modifyItem);
        }
        // Delete is offered for every row, including those still uploading.
        MenuItem deleteItem = new MenuItem();
        deleteItem.setTitle("删除");
        deleteItem.setColor(Color.parseColor("#FF0C4D"));
        deleteItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(position, item);
            }
        });
        items.add(deleteItem);
        // Cancel has no listener, so choosing it runs nothing here.
        MenuItem cancelItem = new MenuItem();
        cancelItem.setTitle("取消");
        cancelItem.setColor(Color.parseColor("#999999"));
        items.add(cancelItem);

        new VideoMenuPopup().showMenu(items, anchor, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int index) {
                // index follows the order of items: edit when present, then delete, then cancel.
                View.OnClickListener listener = items.get(index).getClickListener();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
    }

    public final void confirmDelete(final int position, final Video item) {
        // A detached fragment shows no dialog.
        if (getContext() == null) {
            return;
        }
        DialogHelper.showConfirm(getContext(), "确定删除该视频吗？", "删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position only marks that a delete is under way; onRefresh looks the row up again
                // by vId.
                deletingIndex = position;
                deletingVId = item.getVId();
                waitDialog.show();
                // A pending upload of this video is dropped together with it.
                UploadManager.getInstance().uploadByVId(item.getVId());
                managerPresenter.deleteVideo(item.getVId());
            }
        }, null);
    }

    /**
     * The delete went through.
     */
    @Override
    public void onRefresh() {
        waitDialog.dismiss();
        // A success with no delete pending still dismisses the dialog and posts the event but
        // removes no row.
        if (deletingIndex >= 0) {
            // Example: deleting vId 7 shown at row 3, after an earlier row was removed, finds it
            // at row 2.
            int index = indexOfVId(deletingVId);
            if (index >= 0) {
                videoListSync.removeAt(index);
            }
            deletingIndex = -1;
        }
        // Posted after each successful delete, as after edits and new releases.
        EventBus.getDefault().post(new MenuStub());
    }

    /**
     * The delete failed; the error has been shown.
     */
    @Override
    public void onClear() {
        waitDialog.dismiss();
        // The row stays; only the pending marker is cleared.
        deletingIndex = -1;
    }

    @Override
    public void onGroupsLoaded(@Nullable final List<Video> groups) {
        // The upload queue's state is merged in before the rows are shown.
        videoListSync.replaceVideos(groups, new Runnable() {
            @Override
            public void run() {
                // The merge may finish after the view is gone, and the base display is then
                // skipped; onListUpdated works the same way.
                if (getView() != null) {
                    VideoManagerListFragment.super.onGroupsLoaded(groups);
                }
            }
        });
    }

    @Override
    public void onListUpdated(@Nullable final List<Video> list) {
        videoListSync.addVideos(list, new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    VideoManagerListFragment.super.onListUpdated(list);
                }
            }
        });
    }

    @Override
    public void onPageChanged(int total) {
        super.onPageChanged(total);
        // The total also goes into the host's title when the host is VideoManagerActivity.
        if (getActivity() instanceof VideoManagerActivity) {
            ((VideoManagerActivity) getActivity()).setTitleCount(total);
        }
    }

    private int indexOfVId(long vId) {
        // -1 when there is no adapter or no row matches.
        if (adapter == null) {
            return -1;
        }
        List<Video> videos = adapter.getData();
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).getVId() == vId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Change one adapter row by index through the base class's item methods.
     */
    public void removeAt(int index) {
        removeItem(index);
    }

    public void updateAt(int index, Video video) {
        updateItem(index, video);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results not marked OK, such as a cancelled edit, change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 16 && data != null && adapter != null) {
            // The renamed video's row shows its new title.
            int vId = data.getIntExtra("vId", 0);
            String title = data.getStringExtra("title");
            List<Video> videos = adapter.getData();
            for (int i = 0; i < videos.size(); i++) {
                Video video = videos.get(i);
                if (video.getVId() == vId) {
                    video.setTitle(title);
                    updateItem(i, video);
                }
            }
            EventBus.getDefault().post(new MenuStub());
        } else if (requestCode == 17) {
            // A new video was released from the upload menu; the list is loaded again.
            reload();
            EventBus.getDefault().post(new MenuStub());
        }
    }
}
