/*
 * Binds each MoneyDetailed to the money_detailed_list_item row: remark as the type, formatted
 * time, and a signed point amount whose selected state lets the layout style credits and debits
 * differently.
 */
package com.brabezo.www.app.money;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class MoneyDetailedListAdapter extends BaseQuickAdapter<MoneyDetailed, BaseViewHolder> {
    public MoneyDetailedListAdapter(@Nullable List<MoneyDetailed> data) {
        super(R.layout.money_detailed_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MoneyDetailed item) {
        helper.setText(R.id.typeTextView,item.getRemark());
        helper.setText(R.id.timeTextView,item.getAddTimeStr());

        TextView pointTextView = helper.getView(R.id.pointTextView);
        // Zero counts as a debit here, so it gets the same selected style as negative amounts.
        pointTextView.setSelected(item.getPoint() <= 0);
        // For example, 5 becomes "+5", while -3 and 0 are shown as "-3" and "0".
        pointTextView.setText(item.getPoint() > 0 ? "+" + item.getPoint()+"" : item.getPoint()+"");
    }
}
