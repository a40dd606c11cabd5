/*
 * Hosts the mall screen: a ViewPager with home, category, cart and "my" tabs, switched by a
 * TabLayout with custom tab views. Each TabPage keeps its inflated tab view through setView, which
 * lets badge code find the redPointTextView later. The cart tab page is also registered as the
 * cart fragment's listener before the adapter is built. onNewIntent can switch to a tab chosen by
 * the sender.
 */
package com.brabezo.www.app.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.mall.ui.TabPage;
import app.time.StatusBarUtils;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.cart.CartFragment;
import com.brabezo.www.app.mall.category.CategoryFragment;
import com.brabezo.www.app.mall.my.MyFragment;
import com.brabezo.www.other.activity.BaseActivity;
import com.brabezo.www.other.fragment.tab.BaseTabFragmentAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MallActivity extends BaseActivity {
    @BindView(R.id.containerViewPager)
    public ViewPager containerViewPager;
    @BindView(R.id.tabTabLayout)
    public TabLayout tabTabLayout;

    public final View createTabView(TabPage tabItem) {
        View tab = getLayoutInflater().inflate(R.layout.tab_mall_indicator, null);
        // Stores the view on the TabPage before returning it, so code holding the TabPage, such as
        // CartListFragment.updateRedPoint, can reach this tab's widgets.
        tabItem.setView(tab);
        // Every tab starts with its badge hidden; only a later count update can show it.
        tab.findViewById(R.id.redPointTextView).setVisibility(View.GONE);
        ((ImageView) tab.findViewById(R.id.iconImageView)).setImageResource(tabItem.getIndex());
        ((TextView) tab.findViewById(R.id.nameTextView)).setText(tabItem.getTitle());
        return tab;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_layout);
        // Binding must follow setContentView so that the two fields exist before the tab setup
        // below uses them.
        ButterKnife.bind(this);

        new StatusBarUtils().makeStatusBarTransparent(this);

        List<TabPage> tabList = new ArrayList<>();
        tabList.add(new TabPage(getString(R.string.mall_home), R.drawable.mall_tab_home, new MallListFragment()));
        tabList.add(new TabPage(getString(R.string.mall_category), R.drawable.mall_tab_category, new CategoryFragment()));
        CartFragment cartFragment = new CartFragment();
        TabPage cartTabPage = new TabPage(getString(R.string.mall_cart), R.drawable.mall_tab_cart, cartFragment);
        // Links the cart fragment to the same TabPage object that gets the cart tab's view, so
        // both refer to one tab.
        cartFragment.setListener(cartTabPage);
        tabList.add(cartTabPage);
        tabList.add(new TabPage(getString(R.string.mall_my), R.drawable.mall_tab_my, new MyFragment()));

        BaseTabFragmentAdapter adapter = new BaseTabFragmentAdapter(getSupportFragmentManager(), tabList);
        // With the limit equal to the page count (4), all mall fragments stay alive while the user
        // switches tabs.
        containerViewPager.setOffscreenPageLimit(tabList.size());
        containerViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        containerViewPager.setAdapter(adapter);
        tabTabLayout.setSelectedTabIndicatorHeight(0);
        // Tabs are re-created from the adapter here, so the custom views have to be applied
        // afterwards in the loop.
        tabTabLayout.setupWithViewPager(containerViewPager);
        for (int i = 0; i < tabTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(tabList.get(i)));
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onCreate never reads tabIndex, so it only takes effect for intents delivered to a
        // running instance. With the list order above, 2 selects the cart tab. A missing extra
        // selects tab 0, and an index out of range returns null and is ignored.
        int index = intent.getIntExtra("tabIndex", 0);
        TabLayout.Tab tab = tabTabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    // Intentionally saves no instance state.
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }
}
