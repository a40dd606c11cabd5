/*
 * Hosts a single ShopGoodsListFragment for the shop whose id arrives as the intent extra
 * partnerId. The id is handed to the fragment before the transaction commits, so it is in place
 * when the fragment loads.
 */
package com.brabezo.www.app.mall.shop;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.StatusBarUtils;

public class ShopActivity extends BaseActivity {
    public int partnerId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_shop_layout);
        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);

        // A missing extra yields 0, which the fragment then uses as the shop id in every request.
        partnerId = getIntent().getIntExtra("partnerId", 0);
        ShopGoodsListFragment fragment = new ShopGoodsListFragment();
        fragment.setPartnerId(partnerId);
        // replace removes whatever already sits in fragmentLayout, so this new fragment is the
        // only one there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, fragment).commit();
    }

    // Intentionally empty: no instance state is saved.
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }
}
