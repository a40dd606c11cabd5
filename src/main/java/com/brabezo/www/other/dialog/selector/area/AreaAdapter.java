/*
 * Binds each Area to an area_item row: its name goes into the text view and its selected flag sets
 * the selected state of the selector view.
 */
package com.brabezo.www.other.dialog.selector.area;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.area.model.Area;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {

    public AreaAdapter(@Nullable List<Area> data) {
        super(R.layout.area_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Area item) {
        helper.setText(R.id.nameTextView, item.getName());
        // The flag is stored on the Area itself, so toggling it and then calling notifyItemChanged
        // redraws the highlight.
        helper.getView(R.id.selectorView).setSelected(item.isSelected());
    }
}
