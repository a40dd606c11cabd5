/*
 * Binds each order shortcut into one cell of the horizontal tab row: a fixed width, a click
 * action, an icon, a title and a badge. setItemWidth has to be called before cells are bound,
 * otherwise every cell gets width 0.
 */
package com.brabezo.www.app.mall.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mall.ui.tab.ActionItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import app.time.ImageLoader;

import java.util.List;

public class TabListAdapter extends BaseQuickAdapter<ActionItem, BaseViewHolder> {
    public TabListAdapter(@Nullable List<ActionItem> data) {
        super(R.layout.mall_my_tab_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ActionItem item) {
        // The width is changed on the cell's existing params and set back, so the cell is laid out
        // again at the new width.
        ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
        lp.width = itemWidth;
        helper.itemView.setLayoutParams(lp);
        helper.itemView.setOnClickListener(item.getListener());
        // 图片
        ImageLoader.loadImageSimple(item.getIconRes(), (ImageView) helper.getView(R.id.imageView));
        helper.setText(R.id.textView, item.getTitle());
        TextView badgeTextView = helper.getView(R.id.redPointTextView);
        // The badge is hidden for a count of 0 or less.
        badgeTextView.setVisibility(item.getBadge()>0?View.VISIBLE:View.GONE);
        // Counts 1 to 98 show as numbers, and 99 or more show an ellipsis instead.
        badgeTextView.setText(item.getBadge()<99? String.valueOf(item.getBadge()):"···");
    }

    /**
     * Pixel width used for every cell, 0 until setItemWidth is called.
     */
    public int itemWidth;

    public void setItemWidth(int width) {
        this.itemWidth = width;
    }
}
