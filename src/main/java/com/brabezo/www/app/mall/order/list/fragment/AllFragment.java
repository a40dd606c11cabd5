/*
 * Gives BaseOrderListFragment order status 0 through its getOrderStatus hook.
 */
package com.brabezo.www.app.mall.order.list.fragment;

public class AllFragment extends BaseOrderListFragment {
    @Override
    public int getOrderStatus() {
        return 0;
    }
}
