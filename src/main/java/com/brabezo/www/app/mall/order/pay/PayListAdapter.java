/*
 * Binds each pay-method row: the icon drawable stored in the item's position field, the name, the
 * label, and a check image whose selected state follows the item's selector flag.
 */
package com.brabezo.www.app.mall.order.pay;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.mall.ui.ImageLoadUtils;
import app.vip.update.item.VipMenuItem;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import info.cc.view.selector.SelectorAdapter;

import java.util.List;

/**
 * 支付方式列表适配器。
 */
public class PayListAdapter extends SelectorAdapter<VipMenuItem> {

    public PayListAdapter(List<VipMenuItem> list) {
        super(list);

        // There is a single view type, 0, so every row uses the same layout.
        addItemType(0, R.layout.mall_pay_list_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VipMenuItem o) {
        ImageLoadUtils.loadImage(o.getPosition(), (ImageView) holder.getView(R.id.imageView));
        holder.setText(R.id.typeTextView, o.getName());
        holder.setText(R.id.describeTextView, o.getLabel());
        holder.getView(R.id.selectImageView).setSelected(o.isSelector());
    }
}
