/*
 * Binds each top-level category row: its name goes into titleTextView.
 */
package com.brabezo.www.app.mall.category;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

public class CategoryListAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    public CategoryListAdapter() {
        super(R.layout.mall_category_list_item, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Category item) {
        // The selected state of lineView mirrors isSelector, so a selection change shows only
        // after the row is bound again.
        helper.getView(R.id.lineView).setSelected(item.isSelector());
        helper.setText(R.id.titleTextView, item.getName());
    }
}
