/*
 * Shows the user's orders: onCreate sets the layout, colours the status bar behind the title area
 * and sets the title with a back icon, then places an OrderTabFragment into fragmentLayout.
 */
package com.brabezo.www.app.mall.order.list;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.TitleBar;
import app.time.StatusBarUtils;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

public class OrderListActivity extends BaseActivity {
    /**
     * Skipping super here keeps fragment state out of the saved bundle, so after recreation
     * onCreate adds one fresh tab fragment instead of restoring an old one.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_order_list_layout);
        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);

        new TitleBar().setTitleWithIcon(this, "我的订单", R.drawable.mall_back);

        OrderTabFragment tabFragment = new OrderTabFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentLayout, tabFragment, tabFragment.getClass().getSimpleName())
                .commit();
    }
}
