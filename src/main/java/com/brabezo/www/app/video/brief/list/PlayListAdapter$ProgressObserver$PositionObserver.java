/*
 * Forwards the shared player's current-position updates to one row's progress bar, drawing that
 * position against the buffered position last stored by the enclosing ProgressObserver.
 */
package com.brabezo.www.app.video.brief.list;

import app.gesture.ObservableValue;
import app.gesture.Observer2;

public class PlayListAdapter$ProgressObserver$PositionObserver implements Observer2<Long> {
    public final PlayListAdapter$ProgressObserver outer;
    public PlayListAdapter$ProgressObserver$PositionObserver(PlayListAdapter$ProgressObserver outer) {
        this.outer = outer;
    }

    @Override
    public void onChanged(ObservableValue<Long> observable, Long value) {
        // A null position draws as 0. The bar's maximum is the stored buffered value, so a
        // position of 30 against a buffered 120 fills a quarter of the bar.
        outer.progressView.setProgress(value != null ? value : 0, PlayListAdapter$ProgressObserver.getPlayedPosition(outer));
    }
}
