/*
 * Hosts the wallet screen. It draws content under a transparent status bar, pads the title area to
 * clear it, and shows a MoneyDetailedListFragment, which loads both the balance header and the
 * transaction list.
 */
package com.brabezo.www.app.money;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.StatusBarUtils;

import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

public class MoneyActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils statusBarUtils = new StatusBarUtils();
        // Transparency is set before setContentView. Padding must come after it, because
        // R.id.titleLayoutParent only exists once the layout is inflated.
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.money_layout);
        statusBarUtils.setPaddingForStatus(this,R.id.titleLayoutParent);
        TitleBar titleBar = new TitleBar();
        titleBar.setTitle(this,getString(R.string.my_money));


        MoneyDetailedListFragment moneyDetailedListFragment = new MoneyDetailedListFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentLayout,moneyDetailedListFragment,MoneyDetailedListFragment.class.toString())
                .show(moneyDetailedListFragment)
                .commit();

    }

    /**
     * With no super call, no fragment state is saved, so each onCreate builds one fresh fragment.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }
}
