/*
 * Pay-method adapter that keeps the VIP selector's behaviour but binds view type 0 to the recharge
 * list item layout.
 */
package com.brabezo.www.app.recharge;

import androidx.annotation.Nullable;

import app.vip.update.item.VipMenuItem;

import com.brabezo.app.R;

import java.util.List;

public class PaySelectorAdapter extends com.brabezo.www.app.vip.update.view.pay.PaySelectorAdapter {

    public PaySelectorAdapter(@Nullable List<VipMenuItem> data) {
        super(data);
        addItemType(0,R.layout.recharge_pay_list_item);
    }
}
