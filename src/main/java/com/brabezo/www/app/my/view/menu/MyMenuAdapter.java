/*
 * Binds MenuItem rows into my_menu_list_item. The icon is loaded from the item's type value, the
 * title goes to typeTextView, and the subtitle label is shown only when it is non-empty.
 */
package com.brabezo.www.app.my.view.menu;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.home.menu.MenuItem;
import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

public class MyMenuAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

    public MyMenuAdapter() {
        // Starts with no data, so items must be supplied later.
        super(R.layout.my_menu_list_item, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MenuItem item) {
        ImageView iconImageView = helper.getView(R.id.iconImageView);
        ImageLoader.loadImageSimple(item.getType(), iconImageView);
        helper.setText(R.id.typeTextView, item.getTitle());
        TextView labelTextView = helper.getView(R.id.labelTextView);
        // Visibility is set in both branches because a recycled holder may still show an earlier
        // row's label.
        if (TextUtils.isEmpty(item.getSubtitle())) {
            labelTextView.setVisibility(View.GONE);
        } else {
            labelTextView.setVisibility(View.VISIBLE);
            labelTextView.setText(item.getSubtitle());
        }
    }

}
