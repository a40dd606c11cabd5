/*
 * Adapter that shows each SelectedItem as one row of the info list item layout, with the item's
 * name as the label and its index as the value.
 */
package com.brabezo.www.app.video.brief.home.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.video.CountFormatter;
import app.bridge.listener.model.SelectedItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class InfoAdapter extends BaseQuickAdapter<SelectedItem, BaseViewHolder> {

    public InfoAdapter(@Nullable List<SelectedItem> data) {
        super(R.layout.brief_video_personal_home_info_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SelectedItem item) {
        helper.setText(R.id.typeTextView, item.getName());
        // The index is shown as a count, formatted by CountFormatter rather than as the raw
        // number.
        helper.setText(R.id.contentTextView, CountFormatter.formatIntCount(item.getIndex()));
    }
}
