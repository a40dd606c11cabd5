/*
 * Lists VideoAttr entries as selectable labels in the shared sort-item layout. Each row shows the
 * attribute name and is marked selected when the attribute's isSelector flag is set, so a
 * selection change appears after a rebind.
 */
package com.brabezo.www.app.video.vip.filter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class VideoAttrListAdapter extends BaseQuickAdapter<VideoAttr, BaseViewHolder> {

    public VideoAttrListAdapter(@Nullable List<VideoAttr> data) {
        super(R.layout.vip_video_fliter_item_sort,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoAttr item) {
        TextView textView = holder.getView(R.id.textView);
        textView.setText(item.getName());
        textView.setSelected(item.isSelector());
    }
}
