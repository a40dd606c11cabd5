/*
 * Reacts to the list settling on a new index. It stops the previously playing item, remembers the
 * new item and position, and asks the presenter to load the item's playback data. Playback only
 * begins when VideoCallback applies that result. currentVideo and currentPosition are the state
 * VideoCallback reads to decide whether a result still applies.
 */
package com.brabezo.www.app.video.brief.list;

import app.bridge.callback.IndexCallback;

import com.brabezo.www.app.video.brief.Video;

public class PlayListFragment$CurrentChangeListener implements IndexCallback {
    public final PlayListFragment fragment;

    public PlayListFragment$CurrentChangeListener(PlayListFragment fragment) {
        this.fragment = fragment;
    }

    public Video currentVideo;
    public int currentPosition;

    public static Video getCurrentVideo(PlayListFragment$CurrentChangeListener listener) {
        return listener.currentVideo;
    }

    public static int getCurrentPosition(PlayListFragment$CurrentChangeListener listener) {
        return listener.currentPosition;
    }

    @Override
    public void onIndex(int position) {
        final Video video = PlayListFragment.getAdapter(fragment).getItem(position);
        // An index with no item, for example past the end of the list, clears the current video
        // and stops playback.
        if (video == null) {
            currentVideo = null;
            PlayListFragment.getAdapter(fragment).releasePlayer();
            return;
        }
        // Landing again on the video that is already playing does nothing, so it is neither
        // restarted nor reloaded.
        if (currentVideo != null && video.isPlay() && currentVideo.getVId() == video.getVId()) {
            return;
        }
        if (currentVideo != null) {
            currentVideo.setPlay(false);
            // The old row is rebound with isPlay false, so it shows only its cover and gets no
            // source.
            PlayListFragment.getAdapter(fragment).notifyItemChanged(currentPosition);
            PlayListFragment.getAdapter(fragment).releasePlayer();
        }
        currentPosition = position;
        currentVideo = video;

        PlayListFragment.getPresenter(fragment).loadVideo(currentVideo.getVId(), new PlayListFragment$CurrentChangeListener$VideoCallback(this));
    }
}
