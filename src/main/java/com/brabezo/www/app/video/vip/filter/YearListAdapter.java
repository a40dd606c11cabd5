/*
 * Binds year filter entries of two item types, each with its own layout: type 0 uses the shared
 * sort label, and type 1 uses a separate edit-style layout. Both types get the item name and
 * selected state on a TextView with id textView, so both layouts must contain that view. Items of
 * any other type are left unbound.
 */
package com.brabezo.www.app.video.vip.filter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import app.time.ResultCallback;
import app.main.core.feature.video.vip.filter.YearItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class YearListAdapter extends BaseMultiItemQuickAdapter<YearItem, BaseViewHolder> {
    public YearListAdapter(List<YearItem> data) {
        super(data);
        addItemType(0, R.layout.vip_video_fliter_item_sort);
        addItemType(1, R.layout.vip_video_category_all_item_edit2);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, YearItem item) {
        int tp = item.getItemType();
        if(tp == 0 || tp == 1){
            TextView textView = holder.getView(R.id.textView);
            textView.setText(item.getName());
            textView.setSelected(item.isSelector());
        }
    }

    public void setOnYearSelectedListener(ResultCallback<Integer> listener){
    }
}
