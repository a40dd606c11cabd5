/*
 * Screen that lists the user's videos. onCreate sets the layout, binds the views, shows a title
 * with a count of zero and puts a VideoManagerListFragment into fragmentLayout. Activity results
 * are passed on to that fragment. Tapping the menu layout opens the upload menu, anchored to the
 * tapped view.
 */
package com.brabezo.www.app.video.manager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ui.TitleBar;
import app.video.VideoUploadMenu;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.ImageLoader;
import app.time.StatusBarUtils;

public class VideoManagerActivity extends BaseActivity {
    @BindView(R.id.menuImageView)
    public ImageView menuImageView;
    public VideoManagerListFragment listFragment;

    /**
     * Builds the title as the localized heading followed by the count in parentheses, so 5 gives
     * the heading plus "(5)"; calling it again replaces the zero shown at start.
     */
    public void setTitleCount(int count) {
        new TitleBar().setTitle(this, getString(R.string.video_manager_title) + "(" + count + ")");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to this activity are handed to the list fragment so it can react to
        // them; before onCreate assigns the fragment, nothing is forwarded.
        if (listFragment != null) {
            listFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils statusBarUtils = new StatusBarUtils();

        setContentView(R.layout.video_manager_layout);

        // 注入控件
        ButterKnife.bind(this);

        // Must come after ButterKnife.bind, which fills menuImageView; before the bind the field
        // is still null.
        ImageLoader.loadImageSimple(R.drawable.ic_video_make, menuImageView);

        // 状态栏颜色
        statusBarUtils.setStatusBarColor(this, R.id.titleLayoutParent);

        setTitleCount(0);
        // 添加碎片
        listFragment = new VideoManagerListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, listFragment).commit();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @OnClick(R.id.menuLayout)
    public void onViewClicked(View view) {
        if (listFragment != null) {
            new VideoUploadMenu().showUploadMenu(this, view);
        }
    }
}
