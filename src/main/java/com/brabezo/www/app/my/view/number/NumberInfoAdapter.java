/*
 * Grid cell adapter for SettingItem counters. Each cell shows the item's type value, formatted by
 * CountFormatter, together with its label.
 */
package com.brabezo.www.app.my.view.number;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.setting.SettingItem;
import app.video.CountFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class NumberInfoAdapter extends BaseQuickAdapter<SettingItem, BaseViewHolder> {

    public NumberInfoAdapter(@Nullable List<SettingItem> data) {
        super(R.layout.my_info_number_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SettingItem item) {
        // Here the type field holds the count, because NumberInfoRecyclerView stores its counts
        // through setType.
        helper.setText(R.id.numberTextView, CountFormatter.formatIntCount(item.getType()));
        helper.setText(R.id.typeTextView, item.getLabel());
    }

}
