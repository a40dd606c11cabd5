/*
 * Gives BaseOrderListFragment order status 4, the adapter's awaiting-review code.
 */
package com.brabezo.www.app.mall.order.list.fragment;

public class PendingEvaluateFragment extends BaseOrderListFragment {
    @Override
    public int getOrderStatus() {
        return 4;
    }
}
