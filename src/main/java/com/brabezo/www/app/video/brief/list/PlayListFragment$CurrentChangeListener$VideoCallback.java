/*
 * Receives the result of loading the video the list has settled on. The result is applied only if
 * it still matches the listener's current video. A matching result copies the loaded playback data
 * onto the current item, marks it as playing, and puts it back into the adapter, which rebinds the
 * row and starts playback.
 */
package com.brabezo.www.app.video.brief.list;

import com.brabezo.www.app.video.brief.Video;

import app.time.ResultCallback;

public class PlayListFragment$CurrentChangeListener$VideoCallback implements ResultCallback<Video> {
    public final PlayListFragment$CurrentChangeListener outer;
    public PlayListFragment$CurrentChangeListener$VideoCallback(PlayListFragment$CurrentChangeListener outer) {
        this.outer = outer;
    }

    @Override
    public void get(Video nullableData) {
        // A null result from a failed load is ignored. A result for a video the user has already
        // scrolled past is dropped because its VId no longer equals currentVideo's.
        if (PlayListFragment$CurrentChangeListener.getCurrentVideo(outer) != null && nullableData != null && PlayListFragment$CurrentChangeListener.getCurrentVideo(outer).getVId() == nullableData.getVId()) {
            PlayListFragment$CurrentChangeListener.getCurrentVideo(outer).setVodArr(nullableData.getVodArr());
            PlayListFragment$CurrentChangeListener.getCurrentVideo(outer).setPlay(true);
            // Replacing the item at currentPosition rebinds that row, and convert then sees isPlay
            // true.
            PlayListFragment.getAdapter(outer.fragment).setData(PlayListFragment$CurrentChangeListener.getCurrentPosition(outer), PlayListFragment$CurrentChangeListener.getCurrentVideo(outer));
        }
    }
}
