/*
 * Binds DefaultType items into the same sort-label layout that the other filter lists use. Each
 * item's name goes into the row TextView, and its isSelector flag goes into the view's selected
 * state, which the layout can style.
 */
package com.brabezo.www.app.video.vip.filter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import app.main.core.feature.video.vip.filter.DefaultType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class DefaultTypeListAdapter extends BaseQuickAdapter<DefaultType, BaseViewHolder> {

    public DefaultTypeListAdapter(List<DefaultType> data) {
        super(R.layout.vip_video_fliter_item_sort, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DefaultType item) {
        TextView textView = helper.getView(R.id.textView);

        textView.setText(item.getName());
        textView.setSelected(item.isSelector());
    }
}
