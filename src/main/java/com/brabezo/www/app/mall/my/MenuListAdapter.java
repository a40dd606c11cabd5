/*
 * Binds each menu entry into one row of the profile menu list: its title, its click action and the
 * same arrow icon for every row.
 */
package com.brabezo.www.app.mall.my;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mall.ui.tab.MenuItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import app.time.ImageLoader;

import java.util.List;

public class MenuListAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {
    public MenuListAdapter(@Nullable List<MenuItem> data) {
        super(R.layout.mall_my_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MenuItem item) {
        helper.setText(R.id.titleTextView, item.getTitle());
        // The listener goes on the whole row, not on a child view, so a tap anywhere on the row
        // runs the item's action.
        helper.itemView.setOnClickListener(item.getListener());
        ImageLoader.loadImageSimple(R.drawable.ic_next, (ImageView) helper.getView(R.id.arrowImageView));
    }
}
