/*
 * Cart tab page hosted inside the main screen: it takes its view from the cache holder of its
 * parent class, hides the back icon, sets the cart title and nests a CartListFragment in
 * fragmentLayout that leaves the title and status bar to this fragment. The TabPage given to
 * setListener is forwarded to that child, so it has to be set before onViewCreated runs. Each time
 * the page becomes visible, the status bar color is applied again.
 */
package com.brabezo.www.app.mall.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import ui.TitleBar;
import app.mall.ui.TabPage;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.CartListFragment;

import app.time.StatusBarUtils;

import info.cc.view.fragment.CacheViewFragment;

//用于主页功能的 Fragment
public class CartFragment extends CacheViewFragment {
    public TabPage listener;
    @BindView(R.id.titleBack)
    public ImageView titleBack;

    public StatusBarUtils titleBarHelper = new StatusBarUtils();


    public void setListener(TabPage listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return obtainHolder(R.layout.mall_cart).getView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!getCacheHolder().isInUse()) {
            //初始化状态栏
            titleBarHelper.applyStatusBarPadding(view, R.id.titleLayoutParent);
        }
        // Binding has to come before the titleBack access below, which would otherwise still be
        // null.
        ButterKnife.bind(this, view);
        //隐藏返回图标
        titleBack.setVisibility(View.INVISIBLE);

        new TitleBar().setTitle(view, R.string.mall_cart);
        //创建购物车内容列表Fragment
        CartListFragment fragment = new CartListFragment();
        fragment.setInitStatusBar(false);
        fragment.setShowTitle(false);
        // The listener is passed on as it is, so it is null here if setListener was never called.
        fragment.setTabItem(listener);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentLayout, fragment)
                .commit();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        //重新设置状态栏
        titleBarHelper.setStatusBarColor(getActivity(), R.id.titleLayoutParent);

    }
}
