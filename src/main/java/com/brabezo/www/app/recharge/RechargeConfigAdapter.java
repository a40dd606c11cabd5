/*
 * Binds each RechargeConfig into a cell of the recharge amount grid. The frame, price and amount
 * views all take the item's selected flag, so their selected-state styling changes together. The
 * price gets a yuan sign prefix, and the point value is placed into the money_format string.
 */
package com.brabezo.www.app.recharge;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import info.cc.view.selector.SelectorAdapter;

import java.util.List;

/**
 * 充值金额
 */
public class RechargeConfigAdapter extends SelectorAdapter<RechargeConfig> {
    public RechargeConfigAdapter(@Nullable List<RechargeConfig> data) {
        super(data);
        // Type 0 matches RechargeConfig.getItemType, so every item uses this layout.
        addItemType(0, R.layout.recharge_config_list_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, RechargeConfig item) {
        Resources resources = baseViewHolder.itemView.getResources();

        baseViewHolder.getView(R.id.frameRelativeLayout).setSelected(item.isSelector());

        final TextView priceTextView = baseViewHolder.getView(R.id.priceTextView);
        priceTextView.setSelected(item.isSelector());
        // For example, a money value of "30" shows as "¥ 30".
        priceTextView.setText("¥ " + item.getMoney());

        final TextView moneyTextView = baseViewHolder.getView(R.id.moneyTextView);
        moneyTextView.setSelected(item.isSelector());
        // The point string is formatted into the money_format resource.
        moneyTextView.setText(resources.getString(R.string.money_format, item.getPoint()));
    }
}
