/*
 * Extends the cart list fragment so that each item-count update also drives a red badge on the tab
 * view of an attached TabPage. The badge is touched only after setTabItem has been called and the
 * tab view exists.
 */
package com.brabezo.www.app.mall;

import android.view.View;
import android.widget.TextView;

import app.mall.ui.TabPage;

import com.brabezo.app.R;

public class CartListFragment extends com.brabezo.www.app.mall.cart.CartListFragment {
    public TabPage tabItem;

    public void setTabItem(TabPage tabItem) {
        this.tabItem = tabItem;
    }

    @Override
    public void updateRedPoint(int count) {
        super.updateRedPoint(count);

        if (tabItem != null && tabItem.getView() != null) {
            TextView redPointTextView = tabItem.getView().findViewById(R.id.redPointTextView);
            if (redPointTextView != null) {
                redPointTextView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                // A count of 0 hides the badge (its text still becomes "0"). Counts from 1 to 98
                // show as digits, for example 5 shows "5", and 99 or more shows a fixed
                // placeholder string.
                redPointTextView.setText(count < 99 ? String.valueOf(count) : "\u00b7\u00b7\u00b7");
            }
        }
    }
}
