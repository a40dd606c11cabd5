/*
 * Runs on the main thread after CopyTask. It shows the loaded items in the fragment, then swaps
 * the fragment's queue listener for a new ReloadCallback. That callback is bound to the fragment's
 * adapter and to the copied list.
 */
package com.brabezo.www.app.video.download;

import app.video.download.DownloadManager;

import java.util.List;

public class PostTask implements Runnable {

    public final CopyTask copyTask;
    public final List list;

    public PostTask(CopyTask copyTask, List list) {
        this.copyTask = copyTask;
        this.list = list;
    }

    @Override
    public void run() {
        // The fragment may have been detached while the copy ran, so the activity check is
        // repeated on the main thread.
        if (copyTask.listLoadCallback.fragment.getActivity() == null) {
            return;
        }
        // The fragment shows the callback's original items, while the copy made by CopyTask goes
        // to the new listener below.
        copyTask.listLoadCallback.fragment.onGroupsLoaded(copyTask.items);
        // The previous listener is removed and its worker ended first, so repeated refreshes leave
        // only one listener on the queue.
        if (VideoDownloadListFragment.getSubscription(copyTask.listLoadCallback.fragment) != null) {
            DownloadManager.getInstance().getQueue().removeListener(VideoDownloadListFragment.getSubscription(copyTask.listLoadCallback.fragment));
            VideoDownloadListFragment.getSubscription(copyTask.listLoadCallback.fragment).quitWorker();
            VideoDownloadListFragment.setSubscription(copyTask.listLoadCallback.fragment, null);
        }
        // The new listener is stored before it is registered, so onDestroy can find it and
        // unregister it.
        VideoDownloadListFragment.setSubscription(copyTask.listLoadCallback.fragment, new ReloadCallback(this, VideoDownloadListFragment.getAdapter(copyTask.listLoadCallback.fragment), list));
        DownloadManager.getInstance().getQueue().addListener(VideoDownloadListFragment.getSubscription(copyTask.listLoadCallback.fragment));
    }

}
