/*
 * Shows the negotiation history screen. It sets the layout, status bar and title, then places a
 * HistoryListFragment in fragmentLayout and gives it the orderGoodsId taken from the launching
 * intent.
 */
package com.brabezo.www.app.mall.order.retreat.history;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import app.time.StatusBarUtils;
import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

/**
 * 售后受理历史
 */
public class HistoryActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_order_retreat_history);
        ButterKnife.bind(this);

        // 设置状态栏颜色和标题栏图标
        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);
        new TitleBar().setTitleWithIcon(this, "协商历史", R.drawable.mall_back);

        HistoryListFragment fragment = new HistoryListFragment();

        Intent intent = getIntent();
        // A missing extra yields 0. The id is set before the transaction commits, so the fragment
        // has it when it loads.
        fragment.setOrderGoodsId(intent.getIntExtra("orderGoodsId", 0));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so this fragment is the only one
        // shown there.
        fragmentTransaction.replace(R.id.fragmentLayout, fragment);
        fragmentTransaction.commit();

    }
}
