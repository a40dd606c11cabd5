/*
 * A main-thread step that passes the fragment and tagged list held by its ItemTypeAssignTask to
 * the static HistoryListFragment.refreshList.
 */
package com.brabezo.www.app.mall.order.retreat.history;

/**
 * 将处理后的列表交给页面
 */
public class ListRefreshTask implements Runnable {

    public final ItemTypeAssignTask assignTask;

    public ListRefreshTask(ItemTypeAssignTask assignTask) {
        this.assignTask = assignTask;
    }

    @Override
    public void run() {
        HistoryListFragment.refreshList(assignTask.fragment, assignTask.list);
    }
}
