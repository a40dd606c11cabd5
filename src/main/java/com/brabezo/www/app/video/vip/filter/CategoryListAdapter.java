/*
 * Shows second-level categories as selectable labels in the shared sort-item layout. Each row's
 * TextView gets the category name, and its selected state mirrors the category's isSelector flag.
 * A selection change therefore shows on screen only after that row is bound again.
 */
package com.brabezo.www.app.video.vip.filter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.vip.list2.category.Category;

import java.util.List;

/**
 * 二级分类
 */
public class CategoryListAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    public CategoryListAdapter(@Nullable List<Category> data) {
        super(R.layout.vip_video_fliter_item_sort,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Category item) {
        TextView textView = holder.getView(R.id.textView);
        textView.setText(item.getName());
        textView.setSelected(item.isSelector());
    }
}
