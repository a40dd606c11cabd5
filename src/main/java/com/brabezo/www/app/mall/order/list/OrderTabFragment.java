/*
 * Builds the order screen's four tabs on top of TabFragment: getTabItems pairs each title with its
 * list fragment, and createTabView inflates each tab's view, sets its title and badge, and stores
 * the view on its item. Because the pending-pay item and its view are kept, updateRedNumber can
 * later change that tab's badge count. onViewCreated then selects the tab named by the host
 * intent's tabIndex extra.
 */
package com.brabezo.www.app.mall.order.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mall.order.receive.ReceiveConfirmItem;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.list.fragment.AllFragment;
import com.brabezo.www.app.mall.order.list.fragment.PendingEvaluateFragment;
import com.brabezo.www.app.mall.order.list.fragment.PendingPayFragment;
import com.brabezo.www.app.mall.order.list.fragment.PendingReceiveFragment;
import com.brabezo.www.other.fragment.tab.TabFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderTabFragment extends TabFragment<ReceiveConfirmItem> {
    /**
     * Null until getTabItems runs and without a view until createTabView runs for it, which is why
     * updateRedNumber checks both.
     */
    public ReceiveConfirmItem pendingPayTab;

    @Override
    public View createTabView(ReceiveConfirmItem tabItem) {
        View tabView = getLayoutInflater().inflate(R.layout.mall_order_list_tab_item, null);
        // Storing the view on the item is what lets updateRedNumber find this tab's badge later.
        tabItem.setView(tabView);

        TextView titleTextView = tabView.findViewById(R.id.titleTextView);
        titleTextView.setText(tabItem.getTag());
        setRedNumber(tabView, tabItem.getCount());
        return tabView;
    }

    // 红点数字最多显示99
    public final void setRedNumber(View tabView, int number) {
        TextView redNumberView = tabView.findViewById(R.id.redNumberTextView);
        // A count of 0 or less hides the badge, 5 shows "5", and 150 is capped by Math.min to show
        // "99".
        if (number > 0) {
            redNumberView.setVisibility(View.VISIBLE);
            redNumberView.setText(String.valueOf(Math.min(99, number)));
        } else {
            redNumberView.setVisibility(View.GONE);
        }
    }

    public void updateRedNumber(int number) {
        if (pendingPayTab != null && pendingPayTab.getView() != null) {
            setRedNumber(pendingPayTab.getView(), number);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TabLayout tabLayout = getTabLayout();
        if (tabLayout != null) {
            int index = 0;
            if (getActivity() != null) {
                // Defaults to 0, the first tab, when the extra is missing; an index outside 0 to 3
                // makes getTabAt return null, so no tab is selected here.
                index = getActivity().getIntent().getIntExtra("tabIndex", 0);
            }

            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) {
                tab.select();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_order_tab_layout;
    }

    @NonNull
    @Override
    public List<ReceiveConfirmItem> getTabItems() {
        List<ReceiveConfirmItem> tabItems = new ArrayList<>();
        tabItems.add(new ReceiveConfirmItem("全部", new AllFragment()));
        // Second in the list, so it is tab index 1 for the tabIndex extra.
        pendingPayTab = new ReceiveConfirmItem("待付款", new PendingPayFragment());
        tabItems.add(pendingPayTab);
        tabItems.add(new ReceiveConfirmItem("待收货", new PendingReceiveFragment()));
        // The add order fixes the tab indices: 0 all, 1 pending pay, 2 pending receive, 3 pending
        // evaluate.
        tabItems.add(new ReceiveConfirmItem("待评价", new PendingEvaluateFragment()));

        return tabItems;
    }
}
