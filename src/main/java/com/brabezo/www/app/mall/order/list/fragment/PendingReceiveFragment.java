/*
 * Gives BaseOrderListFragment order status 3, the adapter's awaiting-receipt code.
 */
package com.brabezo.www.app.mall.order.list.fragment;

public class PendingReceiveFragment extends BaseOrderListFragment {
    @Override
    public int getOrderStatus() {
        return 3;
    }
}
