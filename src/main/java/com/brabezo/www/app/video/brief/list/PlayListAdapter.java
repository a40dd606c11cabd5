/*
 * Binds short-video list rows. Each bind loads the cover, releases and re-creates the row's
 * playback controls, and attaches the operation view. Only the item flagged as playing gets the
 * shared PlayerApi: the player is reset, given a source built from the item's video id and auth,
 * and the row's controller starts playback. currentController remembers that controller so
 * releasePlayer can stop it before another row takes over. setPlayer must be called before any
 * playing item is bound, since convert uses player without a null check.
 */
package com.brabezo.www.app.video.brief.list;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.bridge.callback.RefreshCallback;
import app.video.cache.VideoCache;
import app.player.core.PlayerApi;
import app.player.aliyun.VidAuthSetup;
import media.player.control.brief.BriefControlView;
import app.gesture.PlayStartListener;
import app.gesture.StatusListener;
import app.time.ImageLoader;

import com.cc.videoplay.controller.VideoPlayController;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.other.AppPresenter;

public class PlayListAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public Drawable placeholderDrawable;

    public Fragment fragment;
    public PlayerApi player;
    public VideoPlayController currentController;

    public PlayListAdapter() {
        super(R.layout.brief_video_play_list_item_play);
    }

    public static PlayerApi getPlayer(PlayListAdapter adapter) {
        return adapter.player;
    }

    public void setPlaceholderDrawable(Drawable placeholderDrawable) {
        this.placeholderDrawable = placeholderDrawable;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setPlayer(PlayerApi player) {
        this.player = player;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder holder, Video item) {
        // The row at adapter position 0 always shows placeholderDrawable instead of the item's
        // picture.
        if (holder.getAdapterPosition() == 0) {
            ((ImageView) holder.getView(R.id.coverImageView)).setImageDrawable(placeholderDrawable);
        } else {
            ImageLoader.loadImageCached(item.getPic(), holder.getView(R.id.coverImageView), true);
        }

        // Each bind releases this row's controller before new controls are attached, so a
        // recycled row does not keep the previous source.
        final VideoPlayController mPlayer = holder.getView(R.id.videoPlayController);
        mPlayer.release();
        BriefControlView controls = new BriefControlView(holder.itemView.getContext());
        mPlayer.setupControls(controls);
        final PlayProgressView playProgressView = holder.getView(R.id.playProgressView);
        playProgressView.setProgress(0, 100);
        // Only an item marked as playing gets a source, listeners and playback. Other rows show
        // only the cover and operations, and binding them leaves the playing video alone.
        if (item.isPlay()) {
            // The shared player is reset for the row that plays. Its buffered position then drives
            // only this row's progress bar, through ProgressObserver.
            player.reset();
            // This row's progress bar is tied to the shared player here, before the source is
            // applied and playback starts.
            player.getBufferedPositionState().addObserver(new PlayListAdapter$ProgressObserver(this, playProgressView));
            VidAuthSetup setup = new VidAuthSetup();
            // A missing vodArr or video meta gives an empty vid, and a missing vodArr also gives
            // an empty play auth.
            setup.setVid(item.getVodArr() != null && item.getVodArr().getVideoMeta() != null ? item.getVodArr().getVideoMeta().getVideoId() : "");

            setup.setPlayAuth(item.getVodArr() != null ? item.getVodArr().getPlayAuth() : "");

            player.applySource(setup);
            mPlayer.setVideoPlaySdk(player);

            // Any status change from the controller resets it.
            mPlayer.setOnStatusListener(new StatusListener() {
                @Override
                public void onStatusChanged() {
                    mPlayer.reset();
                }
            });


            mPlayer.setOnPlayStartListener(new PlayStartListener() {
                @Override
                public void onPlayStart() {
                    // The item is added to VideoCache once playback actually starts, not when the
                    // row is bound.
                    VideoCache.getInstance().addVideo(item);
                }
            });

            mPlayer.startPlayback();
            // addVideoPv is called with the item's VId on every bind of a playing item, so
            // rebinding the same playing row calls it again.
            AppPresenter.get().addVideoPv(item.getVId());
            // Only the most recently started controller is kept. releasePlayer acts on this one
            // and on the shared player.
            currentController = mPlayer;
        }

        OperationView operationView = holder.getView(R.id.operationView);
        operationView.setFragment(fragment);
        operationView.setOnOperationListener(new RefreshCallback() {
            @Override
            public void onRefresh() {
                // The position is read when the operation fires, not at bind time, so it reflects
                // any moves since the row was bound.
                onOperationAt(holder.getAdapterPosition());
            }
        });
        operationView.bindVideo(item);
    }

    /**
     * Receives the adapter position of a row whose operation view reported a refresh. It does
     * nothing here.
     */
    public void onOperationAt(int position) {
        // 默认空实现，由子类处理
    }

    /**
     * Either field may still be null if no row has played or no player was set. Each is checked on
     * its own.
     */
    public void releasePlayer() {
        if (currentController != null) {
            currentController.release();
        }
        if (player != null) {
            player.reset();
        }
    }

}
