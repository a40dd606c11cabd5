/*
 * Hosts ReceiveAddressListFragment in the fragmentLayout container and forwards taps on the add
 * button to it.
 */
package com.brabezo.www.app.mall.receive.list;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.time.StatusBarUtils;
import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

/**
 * 收货地址
 */
public class ReceiveAddressListActivity extends BaseActivity {

    /**
     * Null until onCreate creates it, which is why the click handler checks it.
     */
    public ReceiveAddressListFragment fragment;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_receive_address_list_layout);
        ButterKnife.bind(this);

        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);
        new TitleBar().setTitleWithIcon(this,"收货地址", R.drawable.mall_back);

        fragment = new ReceiveAddressListFragment();
        // Uses replace, not add, so any fragment already in the container is swapped for the new
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout,fragment).commit();
    }

    @OnClick(R.id.addButton)
    public void onViewClicked() {
        if(fragment != null) {
            fragment.addAddress();
        }
    }

    /**
     * Nothing is written to outState and super is skipped, so the fragment manager's state is not
     * saved and a recreated activity builds a fresh fragment in onCreate.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }
}
