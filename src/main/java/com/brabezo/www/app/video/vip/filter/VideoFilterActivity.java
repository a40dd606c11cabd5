/*
 * Screen that shows a video filter list for a category pair taken from the launching intent. It
 * builds VideoFilterListFragment with both ids and sets an empty title. It then asks
 * VideoFilterPresenter to look up a category, and when the lookup finds one, onCategorySelected
 * replaces the title with its name. Instance state is not saved, so each creation starts again
 * from the intent extras.
 */
package com.brabezo.www.app.video.vip.filter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.main.core.feature.video.vip.filter.CategorySelectListener;
import app.time.StatusBarUtils;
import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.app.video.vip.list2.category.Category;
import com.brabezo.www.other.activity.BaseActivity;

public class VideoFilterActivity extends BaseActivity implements CategorySelectListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vip_video_filter);

        //设置状态栏颜色
        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);

        // Missing extras default to 0, and that 0 is passed on unchanged to the fragment and the
        // presenter.
        int categoryPid = getIntent().getIntExtra("categoryPid", 0);
        int categoryId = getIntent().getIntExtra("categoryId", 0);

        //填充列表
        VideoFilterListFragment fragment = new VideoFilterListFragment();
        fragment.setCategoryPid(categoryPid);
        fragment.setCategoryId(categoryId);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentLayout, fragment)
                .commit();

        //标题
        new TitleBar().setTitle(this, "");

        this.presenter = new VideoFilterPresenter(this);
        // The presenter is already observing this activity's lifecycle before loadCategories sends
        // its request.
        getLifecycle().addObserver(presenter);
        // This parent id is the value that MatchCategoryTask compares against each returned
        // category's id.
        presenter.loadCategories(categoryPid);
    }

    public VideoFilterPresenter presenter;

    @Override
    public void onCategorySelected(@Nullable Category category) {
        // A null category clears the title text.
        new TitleBar().setTitle(this, category != null ? category.getName() : null);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        //不调用 super，不保存实例状态
    }
}
