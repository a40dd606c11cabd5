/*
 * Tags every History in a list with a row type based on its position, then posts a ListRefreshTask
 * to the main thread. That task hands the same list and fragment to
 * HistoryListFragment.refreshList. The records are changed in place, so the fragment receives the
 * tagged objects.
 */
package com.brabezo.www.app.mall.order.retreat.history;

import app.time.TaskManager;

import java.util.List;

/**
 * 为历史记录分配列表项类型：首项、中间项、末项
 */
public class ItemTypeAssignTask implements Runnable {

    public final HistoryListFragment fragment;
    public final List<History> list;

    public ItemTypeAssignTask(HistoryListFragment fragment, List<History> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        // A null list skips the tagging, but the refresh is still posted, so the fragment then
        // receives null.
        if (list != null) {
            for (int index = 0; index < list.size(); index++) {
                // Index 0 is checked first, so a single-record list gets only the head type. A
                // two-record list gets head then foot, and three records get head, middle, foot.
                if (index == 0) {
                    list.get(index).setItemType(0);
                } else if (index == list.size() - 1) {
                    list.get(index).setItemType(2);
                } else {
                    list.get(index).setItemType(1);
                }
            }
        }

        // 返回主线程刷新列表
        TaskManager.getInstance().runOnMain(new ListRefreshTask(this));
    }
}
