/*
 * Selectable vertical list of two fixed pay methods, ali_pay then wei_xin. Each carries the count
 * code that OrderPayActivity maps to pay info and a pay handler. The constructor builds the items,
 * the adapter and a divider decoration, then hands them to initialize.
 */
package com.brabezo.www.app.mall.order.pay;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.vip.update.item.VipMenuItem;

import com.brabezo.app.R;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;
import info.cc.view.selector.SelectorRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式列表。
 */
public class PayListView extends SelectorRecyclerView<VipMenuItem> {

    public PayListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // With no item animator, rows redraw in place without the default change animations.
        setItemAnimator(null);

        List<VipMenuItem> list = new ArrayList<>();
        VipMenuItem item = new VipMenuItem();
        item.setName(getResources().getString(R.string.ali_pay));
        item.setPosition(R.drawable.mall_zfb);
        item.setLabel("支付宝余额和银行支付卡");
        // The method code: 2 makes OrderPayActivity use getAliPayPayInfo, and the 1 below uses
        // getWeiXinPayInfo.
        item.setCount(2);
        list.add(item);
        item = new VipMenuItem();
        item.setName(getResources().getString(R.string.wei_xin));
        item.setPosition(R.drawable.mall_wx);
        item.setLabel("微信支付，安全快捷");
        item.setCount(1);
        list.add(item);

        PayListAdapter adapter = new PayListAdapter(list);
        DefaultRecyclerViewDividerItemDecoration dividerItemDecoration = new DefaultRecyclerViewDividerItemDecoration();
        dividerItemDecoration.setOrientation(1);
        dividerItemDecoration.setDividerResId(R.drawable.mall_line);
        dividerItemDecoration.setDrawLastDivider(true);
        // Converts 13 dp to pixels, truncated toward zero: at density 2.75 that is 35.75, so 35
        // px.
        dividerItemDecoration.setLeftPadding((int) (13f * getResources().getDisplayMetrics().density));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        initialize(adapter, layoutManager, dividerItemDecoration);
    }
}
