/*
 * Hosts the coupon tab screen. onCreate makes the status bar transparent, sets the layout, applies
 * status-bar padding to the title parent, sets the title and places a new CouponListFragment in
 * the fragment container.
 */
package com.brabezo.www.app.coupon;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.StatusBarUtils;

/**
 * 优惠券列表
 */
public class CouponListActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.coupon_list_layout);
        // Runs after setContentView, since the id it is given belongs to that layout.
        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);

        TitleBar titleBar = new TitleBar();
        titleBar.setTitle(this, getString(R.string.my_coupon_list_title));

        CouponListFragment couponListFragment = new CouponListFragment();
        // replace removes any fragment already in fragmentLayout, and the tag lets this one be
        // found by findFragmentByTag.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, couponListFragment, "CouponListFragment")
                .show(couponListFragment).commit();
    }

    /**
     * Skips the super call, so no view or fragment state is written to outState; onCreate
     * therefore builds a fresh CouponListFragment each time.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }
}
