/*
 * Shows picked items in a list plus one trailing "add" entry. itemList holds what the adapter
 * shows, and selectorList holds only real selections. The constructor fills itemList before
 * initAdapter, so subclasses' createAdapter can already read it. addItems, removeItem and reset
 * update both lists and the adapter, then pass the selection count to onCountChanged.
 */
package com.cc.jzlibrary.view.selector;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import list.ListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 照片选择列表
 */
public abstract class SelectorListView<T> extends RecyclerView {

    public BaseQuickAdapter<T, BaseViewHolder> adapter;

    /**
     * 包含添加图片在内 总共多少个
     */

    public List<T> itemList;
    /**
     * 已选择的列表 不包含添加图片按钮
     */
    public List<T> selectorList;

    /**
     * 选择改变监听
     */
    public ListCallback<T> selectChangeListener;

    /**
     * 最大只能选择几张图片
     */
    public int max = 10;


    public SelectorListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        itemList = new ArrayList<>();
        itemList.add(createAddItem());

        selectorList = new ArrayList<>();

        initAdapter();
    }

    public abstract T createAddItem();

    @NonNull
    public abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    public void initAdapter() {
        adapter = createAdapter();
        setAdapter(adapter);
    }

    /**
     * The same index is removed from selectorList and itemList, so selected items must sit at the
     * same leading indexes in both, ahead of the add entry.
     */
    public void removeItem(int position) {
        selectorList.remove(position);
        itemList.remove(position);
        adapter.notifyItemRemoved(position);

        onCountChanged(selectorList.size());
    }

    public void addItems(@NonNull List<T> list, int position) {
        // Only as many items as still fit under max are taken; e.g. max 10 with 7 selected admits
        // the first 3 and drops the rest.
        int size = max - selectorList.size(); // 剩余位置
        for (int i = 0; i < size && i < list.size(); i++) {
            T bean = list.get(i);
            adapter.addData(position + i, bean);
            selectorList.add(bean);
        }
        onCountChanged(selectorList.size());
        // The listener gets the whole selection after each call, even when nothing fitted.
        if (null != selectChangeListener) {
            selectChangeListener.onLoaded(selectorList);
        }
    }

    public void reset() {
        selectorList.clear();
        itemList.clear();
        itemList.add(createAddItem());
        adapter.notifyDataSetChanged();

        onCountChanged(selectorList.size());
    }

    /**
     * Hook run after every count change; empty here.
     */
    public void onCountChanged(int count) {

    }

    public List<T> getItemList() {
        return itemList;
    }

    public int getMax() {
        return max;
    }

    public List<T> getSelectorList() {
        return selectorList;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOnSelectChangeListener(ListCallback<T> mOnSelectChangeListener) {
        this.selectChangeListener = mOnSelectChangeListener;
    }

    /**
     * reset runs first, so the new items land from index 0, ahead of the fresh add entry, capped
     * by max.
     */
    public void setSelectList(@NonNull List<T> list) {
        reset();
        addItems(list, 0);
    }
}
