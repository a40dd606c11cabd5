/*
 * Shows the goods of one category. It reads the Category passed under the extra key "category",
 * titles the screen with its name and hosts a GoodsListFragment filtered by its id.
 */
package com.brabezo.www.app.mall.category.list;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import ui.TitleBar;

import app.time.StatusBarUtils;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.category.Category;
import com.brabezo.www.other.activity.BaseActivity;

public class GoodsListActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mall_category_goods_list);

        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);

        Intent intent = getIntent();
        // A missing extra gives null, which yields an empty title and category id 0.
        Category category = (Category) intent.getSerializableExtra("category");

        TitleBar titleBar = new TitleBar();
        titleBar.setTitleWithIcon(this, category != null ? category.getName() : "", R.drawable.mall_back);


        GoodsListFragment fragment = new GoodsListFragment();
        // The id is set before the commit, so it is in place before the fragment builds any
        // request.
        fragment.setCategoryId(category != null ? category.getCategoryId() : 0);
        // replace swaps any fragment already in the container for this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, fragment).commit();

    }
}
