/*
 * Hosts the signed-in user's comment list: it inflates the shared order-list layout, tints the
 * status bar, sets a titled bar with a back icon and puts a MyCommentListFragment into the
 * fragmentLayout container.
 */
package com.brabezo.www.app.mall.comment.my;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.TitleBar;
import app.time.StatusBarUtils;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

public class MyCommentActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_order_list_layout);
        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);
        new TitleBar().setTitleWithIcon(this, "我的评论", R.drawable.mall_back);
        MyCommentListFragment fragment = new MyCommentListFragment();
        // replace() swaps out anything already in the container, and commit() applies the change
        // asynchronously after onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, fragment).commit();
    }

    //不保存状态
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }
}
