/*
 * Receives the queue's async query result and, if the fragment still has an activity, passes the
 * list to a CopyTask on a worker thread.
 */
package com.brabezo.www.app.video.download;

import app.time.ResultCallback;
import app.time.TaskManager;

import java.util.List;

public class ListLoadCallback implements ResultCallback<List<FileDownload>> {

    public final VideoDownloadListFragment fragment;

    public ListLoadCallback(VideoDownloadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void get(List<FileDownload> result) {
        // A null activity means the fragment is detached, so the result is dropped and no copy or
        // listener work starts.
        if (fragment.getActivity() == null) {
            return;
        }
        TaskManager.getInstance().runOnWorker(new CopyTask(this, result));
    }

}
