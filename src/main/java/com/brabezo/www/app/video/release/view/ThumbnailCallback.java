/*
 * Receives each extracted thumbnail path, wraps it in a TrackItem and appends it to the trim strip
 * adapter that TrimSetupTask installed on the edit view.
 */
package com.brabezo.www.app.video.release.view;

import core.common.base.app.video.upload.clip.ThumbnailListener;
import core.common.base.app.video.upload.clip.TrackItem;

public class ThumbnailCallback implements ThumbnailListener {

    public final TrimSetupTask setupTask;

    public ThumbnailCallback(TrimSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public void onExtracted(String path) {
        TrackItem item = new TrackItem();
        item.setPath(path);
        setupTask.videoEditView.getTrimAdapter().addItem(item);
    }
}
