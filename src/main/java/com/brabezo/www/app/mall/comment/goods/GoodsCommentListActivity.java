/*
 * Screen that lists every review of one product: it tints the status bar, sets a titled back-arrow
 * bar, then hosts a GoodsCommentListFragment that does all the loading.
 */
package com.brabezo.www.app.mall.comment.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.StatusBarUtils;
import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

public class GoodsCommentListActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_goods_comment_list_layout);
        {
            StatusBarUtils statusBarUtils = new StatusBarUtils();
            statusBarUtils.setStatusBarColor(this, R.id.titleLayoutParent);
        }

        {
            TitleBar titleBar = new TitleBar();
            titleBar.setTitleWithIcon(this, "全部评论", R.drawable.mall_back);
        }

        {
            // Falls back to -1 when the launching intent carries no goodsId, and that value is
            // then sent as-is in every request.
            int goodsId = getIntent().getIntExtra("goodsId", -1);

            GoodsCommentListFragment goodsCommentListFragment = new GoodsCommentListFragment();
            // Set before the transaction commits, so the fragment's first list request and its
            // count load both use this id.
            goodsCommentListFragment.setGoodsId(goodsId);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, goodsCommentListFragment).commit();
        }

    }

    /**
     * The empty body writes nothing into outState, and the annotation silences the lint check for
     * not calling super.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }
}
