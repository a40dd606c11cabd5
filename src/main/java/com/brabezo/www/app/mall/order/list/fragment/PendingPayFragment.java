/*
 * Gives BaseOrderListFragment order status 1, the adapter's awaiting-payment code. On tab
 * selection it also passes the load state to the OrderTabFragment found under that tag, which
 * updates its red number.
 */
package com.brabezo.www.app.mall.order.list.fragment;

import androidx.fragment.app.Fragment;

import com.brabezo.www.app.mall.order.list.OrderTabFragment;

public class PendingPayFragment extends BaseOrderListFragment {
    @Override
    public int getOrderStatus() {
        return 1;
    }

    @Override
    public void onTabSelected(int loadState) {
        super.onTabSelected(loadState);
        // Without a host activity there is no fragment manager to search.
        if (getActivity()==null){
            return;
        }

        Fragment fragment=getActivity().getSupportFragmentManager().findFragmentByTag("OrderTabFragment");
        if (fragment instanceof OrderTabFragment){
            ((OrderTabFragment) fragment).updateRedNumber(loadState);
        }
    }
}
