/*
 * Fills each cell of the sub-category grid with the category's picture and name.
 */
package com.brabezo.www.app.mall.category;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.mall.ui.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

public class Category1ListAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    public Category1ListAdapter() {
        // The adapter starts with no data; rows arrive later through setNewData.
        super(R.layout.mall_category_1_list_item, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Category item) {

        ImageLoadUtils.loadImage(item.getPic(), (ImageView) helper.getView(R.id.coverImageView), true);

        helper.setText(R.id.titleTextView, item.getName());
    }
}
