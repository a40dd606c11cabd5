/*
 * Copies the loaded download list on a worker thread and hands the copy, along with this task, to
 * a PostTask that runs on the main thread.
 */
package com.brabezo.www.app.video.download;

import app.time.TaskManager;

import java.util.ArrayList;
import java.util.List;

public class CopyTask implements Runnable {

    public final ListLoadCallback listLoadCallback;
    public final List items;

    public CopyTask(ListLoadCallback listLoadCallback, List items) {
        this.listLoadCallback = listLoadCallback;
        this.items = items;
    }

    @Override
    public void run() {
        // The copy is made here, off the main thread, and becomes the list that the ReloadCallback
        // listener holds.
        List list = new ArrayList(items);
        TaskManager.getInstance().runOnMain(new PostTask(this, list));
    }

}
