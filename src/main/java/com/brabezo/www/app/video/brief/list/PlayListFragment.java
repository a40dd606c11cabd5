/*
 * Runs a vertical list of video pages that share one player: the adapter is given the player, and
 * the current-change listener tracks which row is current. Startup fetches the opened video
 * through PlayListPresenter, puts it at row 0 and then asks for page 1; later pages come from
 * loadMore as scrolling nears the end, and appendVideos drops videos already listed. The loading
 * and hasMore flags allow one page request at a time and stop after an empty page. The opened
 * video's values go back to the host activity as its result, and the player follows the fragment's
 * pause, resume and view teardown.
 */
package com.brabezo.www.app.video.brief.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.callback.ListCallback;
import app.data.callback.ListRequest;
import app.navigation.ApiUrls;
import app.player.aliyun.AliPlayerImpl;
import app.player.core.PlayerApi;
import app.time.ResultCallback;

import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.brief.VideoListRequest;
import com.brabezo.www.app.video.brief.VideoListResult;
import com.brabezo.www.other.fragment.load.LoadListViewPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of brief videos, one per snap. The opened video comes first (showing the cover
 * the opening screen handed over), then the newest published brief videos, of one user when a
 * user id is set, loaded a page at a time as the end comes near. Only the current page plays.
 */
public class PlayListFragment extends Fragment implements ListCallback<Video> {

    /**
     * Id of the opened video; updateResult reports only for this id.
     */
    public int videoId;
    /**
     * 0 lists videos of every user; any other value limits the list to that user.
     */
    public int userId;
    /**
     * Must be set before onViewCreated, the only place it is handed to the adapter.
     */
    public Drawable coverDrawable;
    /**
     * Run on the list's next frame after the opened video's fetch returns, whether or not a video
     * came back.
     */
    public Runnable coverHideAction;

    public VideoListView videoListView;
    public PlayListAdapter adapter;
    public PlayListPresenter presenter;
    public LoadListViewPresenter<Video> listPresenter;
    public PlayerApi player;
    public PlayListFragment$CurrentChangeListener currentChangeListener;

    /**
     * Last page requested; set back to 1 when the first page's reply arrives.
     */
    public int page = 1;
    public boolean hasMore = true;
    /**
     * True while a page request is out, so repeated scroll events send it only once.
     */
    public boolean loading;

    public static PlayListAdapter getAdapter(PlayListFragment fragment) {
        return fragment.adapter;
    }

    public static PlayListPresenter getPresenter(PlayListFragment fragment) {
        return fragment.presenter;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCoverDrawable(Drawable coverDrawable) {
        this.coverDrawable = coverDrawable;
    }

    public void setCoverHideAction(Runnable coverHideAction) {
        this.coverHideAction = coverHideAction;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.brief_video_play_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built on the application context, so the player does not keep the activity alive.
        player = new AliPlayerImpl(view.getContext().getApplicationContext());

        adapter = new PlayListAdapter();
        adapter.setFragment(this);
        adapter.setPlayer(player);
        adapter.setPlaceholderDrawable(coverDrawable);

        videoListView = view.findViewById(R.id.recyclerView);
        videoListView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        videoListView.setAdapter(adapter);
        // Kept as a field because onActivityResult reads the current video from it.
        currentChangeListener = new PlayListFragment$CurrentChangeListener(this);
        videoListView.setOnCurrentChangeListener(currentChangeListener);
        // The next page is asked for while the second to last page is shown.
        videoListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with 10 rows, reaching position 8 calls loadMore; its guards drop the
                // call while a page is still loading.
                if (manager != null && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    loadMore();
                }
            }
        });

        // Only its loadVideo call is used here; list pages go through listPresenter.
        presenter = new PlayListPresenter(null);
        getLifecycle().addObserver(presenter);
        listPresenter = new LoadListViewPresenter<>(this);
        listPresenter.setUrl(ApiUrls.videoListsUrl);
        getLifecycle().addObserver(listPresenter);

        presenter.loadVideo(videoId, new ResultCallback<Video>() {
            @Override
            public void get(@Nullable Video video) {
                // The view may be gone by the time the fetch returns, and nothing is touched then.
                if (getView() == null) {
                    return;
                }
                // When the opened video cannot be fetched, the list still loads and appendVideos
                // makes its first row current.
                if (video != null) {
                    adapter.addData(0, video);
                    updateResult(video);
                    // Row 0 is current, which loads its play auth and starts it.
                    videoListView.resetCurrent();
                }
                // The cover gives way once the first page is there to take its place.
                videoListView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (coverHideAction != null) {
                            coverHideAction.run();
                        }
                    }
                });
                // Set before the first request so scrolling cannot ask for page 2 before page 1
                // has returned.
                loading = true;
                // Page 1 goes through onItemRemoved, later pages through onItemAdded.
                listPresenter.onItemRemoved(createPageParams(1));
            }
        });
    }

    public final ListRequest createPageParams(int page) {
        VideoListRequest request = new VideoListRequest();
        request.setPage(page);
        // Ten per page with status "2" and type "1"; the user filter is added only for a non-zero
        // userId.
        request.setPageSize(10);
        request.setStatus("2");
        request.setType("1");
        if (userId != 0) {
            request.setUserId(userId);
        }
        ListRequest listRequest = new ListRequest();
        listRequest.setRequest(request);
        listRequest.setResultType(VideoListResult.class);
        return listRequest;
    }

    public final void loadMore() {
        // Skips while a request is out, after an empty page, or before onViewCreated has made the
        // list presenter.
        if (loading || !hasMore || listPresenter == null) {
            return;
        }
        loading = true;
        // Raised before the request, so the first call after page 1 asks for page 2.
        page++;
        listPresenter.onItemAdded(createPageParams(page));
    }

    /**
     * Adds the videos that are not already listed, the opened one included.
     */
    public final void appendVideos(@Nullable List<Video> videos) {
        // Cleared first, so a null reply lets a later scroll try again, while an empty reply ends
        // paging through hasMore.
        loading = false;
        if (videos == null) {
            return;
        }
        if (videos.isEmpty()) {
            hasMore = false;
            return;
        }
        List<Video> added = new ArrayList<>();
        // Each incoming video is checked against the listed ones by vId; for example, with video
        // 42 at row 0, a reply holding 42 adds only the others.
        for (Video video : videos) {
            boolean listed = false;
            for (Video item : adapter.getData()) {
                if (item.getVId() == video.getVId()) {
                    listed = true;
                    break;
                }
            }
            if (!listed) {
                added.add(video);
            }
        }
        adapter.addData(added);
        // Without the opened video the first listed one becomes current.
        if (adapter.getItemCount() == added.size() && !added.isEmpty()) {
            videoListView.resetCurrent();
        }
    }

    @Override
    public void onGroupsLoaded(@Nullable List<Video> groups) {
        // The first page's reply puts page back to 1 before its videos are appended.
        page = 1;
        appendVideos(groups);
    }

    @Override
    public void onListUpdated(@Nullable List<Video> list) {
        appendVideos(list);
    }

    @Override
    public void onPageChanged(int page) {
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    /**
     * The opening list patches its item from these values.
     */
    public final void updateResult(Video video) {
        Activity activity = getActivity();
        // Only the opened video is reported, and only while an activity is attached.
        if (activity == null || video.getVId() != videoId) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("metaArr1", video.getMetaArr1());
        intent.putExtra("metaArr3", video.getMetaArr3());
        intent.putExtra("metaArr5", video.getMetaArr5());
        intent.putExtra("pvTotal", video.getPvTotal());
        // Each call replaces the earlier result, so the host receives whatever was set last before
        // it finishes.
        activity.setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the author's home (request 4): the follow flag it returns is shown on every
        // page of that author.
        if (requestCode == 4 && data != null && adapter != null) {
            Video current = PlayListFragment$CurrentChangeListener.getCurrentVideo(currentChangeListener);
            if (current == null) {
                return;
            }
            // Without the extra, the current follow flag is kept.
            int metaArr1 = data.getIntExtra("metaArr1", current.getMetaArr1());
            for (int i = 0; i < adapter.getItemCount(); i++) {
                Video video = adapter.getItem(i);
                // Matched by author id, so every listed video of that author takes the flag;
                // updateResult runs for each but reports only the opened video.
                if (video != null && video.getUserId() == current.getUserId()) {
                    video.setMetaArr1(metaArr1);
                    updateResult(video);
                    // Rows off screen have no holder here, so only their data is changed.
                    RecyclerView.ViewHolder holder = videoListView.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        // Only the overlay is rebound; a full rebind would restart the player.
                        OperationView operationView = holder.itemView.findViewById(R.id.operationView);
                        operationView.bindVideo(video);
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // The adapter lets go of the player before the player itself is destroyed.
            adapter.releasePlayer();
        }
        if (player != null) {
            player.destroy();
        }
    }
}
