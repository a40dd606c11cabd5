/*
 * Selector list view for categories; setDataList hands the whole list to its adapter.
 */
package com.brabezo.www.app.video.vip.list2.category;

import androidx.annotation.Nullable;

import info.cc.view.selector.SelectorRecyclerView;

import java.util.List;

/**
 * 类型列表视图
 */
public class CategoryListView extends SelectorRecyclerView<Category> {

    public CategoryListAdapter adapter;

    public void setDataList(@Nullable List<Category> dataList) {
        // The adapter field must be assigned before this is called.
        adapter.setNewData(dataList);
    }

    protected CategoryListView() {
        // Both superclass arguments are passed as null.
        super(null, null);
    }
}
