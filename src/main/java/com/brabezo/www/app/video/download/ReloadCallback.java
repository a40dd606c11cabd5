/*
 * Queue listener that keeps DataListenerImpl's refresh behaviour for its adapter and list, then
 * reloads the owning fragment.
 */
package com.brabezo.www.app.video.download;

import app.db.data.DataListenerImpl;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ReloadCallback extends DataListenerImpl {

    public final PostTask postTask;

    public ReloadCallback(PostTask postTask, BaseQuickAdapter adapter, List list) {
        super(adapter, list);
        this.postTask = postTask;
    }

    @Override
    public void refresh() {
        // The base refresh runs first, then the fragment reload starts a new query.
        super.refresh();
        postTask.copyTask.listLoadCallback.fragment.reload();
    }

}
