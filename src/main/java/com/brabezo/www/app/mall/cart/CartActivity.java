/*
 * Standalone cart screen: it sets the layout, colors the status bar and shows a titled bar with a
 * back icon, then puts a CartListFragment into fragmentLayout that shows its own title and sets up
 * the status bar itself.
 */
package com.brabezo.www.app.mall.cart;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.StatusBarUtils;

//购物车
public class CartActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_cart_layout);
        //初始化状态栏
        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);
        //初始化导航标题栏
        new TitleBar().setTitleWithIcon(this, "购物车", R.drawable.mall_back);
        CartListFragment cartListFragment = new CartListFragment();
        cartListFragment.setShowTitle(true);
        cartListFragment.setInitStatusBar(true);
        //创建购物车内容列表Fragment
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentLayout, cartListFragment)
                .commit();
    }

    /**
     * Skipping super also skips saving fragment and view state, so a recreated activity does not
     * restore the old list fragment and onCreate builds a fresh one.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        //不调用父类，不保存任何状态
    }
}
