/*
 * Shows each Category in a list row. The title text and the bottom line both copy the item's
 * selection flag, so their selected-state drawables mark the chosen category.
 */
package com.brabezo.www.app.video.vip.list2.category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

public class CategoryListAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    public CategoryListAdapter() {
        // Passing null for the data means the list starts empty until data is set.
        super(R.layout.vip_video_item_category_item, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Category item) {
        /**
         * 类型名称
         */
        TextView titleTextView = helper.getView(R.id.titleTextView);
        // Selection is set on every bind, so a recycled row never keeps the previous item's
        // highlight.
        titleTextView.setSelected(item.isSelector());
        titleTextView.setText(item.getName());
        /**
         * 底部小线条
         */
        View bottomLineTextView = helper.getView(R.id.bottomLineTextView);
        bottomLineTextView.setSelected(item.isSelector());
    }
}
