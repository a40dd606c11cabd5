/*
 * Tracks the shared player's buffered position for one row. Each buffered update is stored in
 * playedPosition, and the nested position callback is then registered on the player's
 * current-position state. Later position updates redraw progressView against that stored value.
 */
package com.brabezo.www.app.video.brief.list;

import app.gesture.ObservableValue;
import app.gesture.Observer2;

public class PlayListAdapter$ProgressObserver implements Observer2<Long> {
    public final PlayListAdapter adapter;
    public final PlayProgressView progressView;
    public PlayListAdapter$ProgressObserver(PlayListAdapter adapter, PlayProgressView progressView) {
        this.adapter = adapter;
        this.progressView = progressView;
    }

    public long playedPosition;
    public Observer2<Long> positionCallback = new PlayListAdapter$ProgressObserver$PositionObserver(this);

    public static long getPlayedPosition(PlayListAdapter$ProgressObserver observer) {
        return observer.playedPosition;
    }

    @Override
    public void onChanged(ObservableValue<Long> observable, Long value) {
        // A null buffered value is stored as 0.
        playedPosition = value != null ? value : 0;
        // The same callback object is removed and added again on each buffered update, so it is
        // registered again rather than added beside an earlier registration.
        PlayListAdapter.getPlayer(adapter).getCurrentPositionState().removeObserver(positionCallback);
        PlayListAdapter.getPlayer(adapter).getCurrentPositionState().addObserver(positionCallback);
    }
}
