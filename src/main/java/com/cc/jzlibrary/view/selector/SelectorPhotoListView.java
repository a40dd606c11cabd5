/*
 * Specializes the selector list for photos in a four-column grid, with one type-1 ListItem as the
 * add tile and type-2 items for picked images. Tapping the add tile opens a picker, and its
 * results are inserted just before the tile. Tapping a photo's remove icon calls removeItem.
 * onCountChanged hides the tile once the selection reaches max and re-appends it with an updated
 * count when below.
 */
package com.cc.jzlibrary.view.selector;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.api.DrawableRes;
import app.api.IdRes2;
import list.ListItem;
import image.picker.PickerLauncher;
import com.lzy.imagepicker.bean.ImageItem;
import image.picker.listener.ResultListener;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectorPhotoListView extends SelectorListView<ListItem> {

    public BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> mAdapter;
    /**
     * Set by createAddItem, which the base constructor calls before this constructor body; with no
     * initializer, the field keeps that value.
     */
    public ListItem addItem;
    public int selectLimit;

    public SelectorPhotoListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
    }


    @NonNull
    @Override
    public BaseQuickAdapter<ListItem, BaseViewHolder> createAdapter() {
        mAdapter = getSelectorAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListItem item = mAdapter.getData().get(position);
                // Compared by reference, so only the tile built by buildAddItem opens the picker.
                if (addItem == item) {
                    // 打开图片选择器
                    openPhotoPicker();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ListItem item = mAdapter.getData().get(position);
                if (addItem == item) {
                    return;
                }
                // 删除
                if (view.getId() == IdRes2.removeImageView) {
                    removeItem(position);
                }
            }
        });
        return mAdapter;
    }

    @Override
    public ListItem createAddItem() {
        addItem = buildAddItem();
        return addItem;
    }


    @Override
    public void onCountChanged(int count) {
        super.onCountChanged(count);
        // E.g. with max 9, the ninth selection removes the tile, and removing one photo appends it
        // again after the remaining eight.
        if (count >= getMax()) {
            int position = getItemList().indexOf(addItem);
            if (position >= 0) {
                mAdapter.remove(position);
            }
        } else {
            if (getItemList().indexOf(addItem) < 0) {
                mAdapter.addData(addItem);
            }
            addItem.setWidth(count);
            // The tile sits last here, so refreshing the last row redraws its count.
            mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
        }
    }

    public ListItem buildAddItem() {
        ListItem item = new ListItem();
        item.setPosition(DrawableRes.ic_selector_photo_add);
        item.setItemType(1);
        // Initial shown maximum; setMaxSelectorNumber overwrites it together with max.
        item.setHeight(4);
        return item;
    }

    public void openPhotoPicker() {
        // The picker limit is selectLimit minus the selection, but addItems still caps at max;
        // e.g. selectLimit 9, max 6, 2 selected: the picker allows 7, and only 4 are kept.
        PickerLauncher.getInstance().start((Activity) getContext(), 1, false, selectLimit - getSelectorList().size(), new ResultListener() {
            @Override
            public void onResult(List<ImageItem> result) {
                List<ListItem> items = new ArrayList<>();
                for (ImageItem pickedItem : result) {
                    ListItem item = new ListItem();
                    item.setName(pickedItem.getName());
                    item.setUri(pickedItem.getUri());
                    item.setItemType(2);
                    items.add(item);
                }
                // Index size - 1 is the add tile's slot, so new photos go right before it.
                addItems(items, getItemList().size() - 1);
            }
        });
    }

    public BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> getSelectorAdapter() {
        return new SelectorPhotoAdapter(getItemList());
    }

    public void setMaxSelectorNumber(int maxSelectorNumber) {
        setMax(maxSelectorNumber);
        addItem.setHeight(maxSelectorNumber);
        mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }
}
