/*
 * Puts a title bar with search and upload-menu buttons above the brief video grid. Tapping the
 * search text opens the search screen. A result with request code 2 carrying a non-empty Keyword
 * then opens search results for that keyword. Status bar padding is applied once when the view is
 * bound, and the bar colour is adjusted each time the page becomes visible.
 */
package com.brabezo.www.app.video.brief;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation.AppRouter;
import app.video.VideoUploadMenu;
import app.time.ImageLoader;
import app.time.StatusBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabezo.app.R;

/**
 * 简约列表
 */
public class BriefVideoListFragment extends BaseBriefVideoListFragment {

    //搜索图标
    @BindView(R.id.searchImageView)
    public ImageView searchImageView;
    //选项图标
    @BindView(R.id.menuImageView)
    public ImageView menuImageView;

    /**
     * Used only in onVisible; onViewCreated creates a separate StatusBarUtils for the padding.
     */
    public StatusBarUtils titleBarHelper = new StatusBarUtils();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first, so the base class still applies its request code 1 counter updates.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2 && data != null) {
            String keyword = data.getStringExtra("Keyword");
            if (!TextUtils.isEmpty(keyword)) {
                // Null or empty keywords are ignored; the 0 is passed unchanged to
                // openSearchResult.
                AppRouter.openSearchResult(this, keyword, 0);
            }
        }
    }

    @OnClick({R.id.menuImageView, R.id.searchTextView})
    public void onViewClicked(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.menuImageView:
                // The upload menu needs an activity, so a tap while detached is ignored.
                if (getActivity() == null) {
                    return;
                }
                new VideoUploadMenu().showUploadMenu(getActivity(), v);
                break;
            case R.id.searchTextView:
                AppRouter.openSearch(this, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skipped while getCacheHolder().isInUse() is true, so binding, padding and icon loading
        // run only when that check is false.
        if (!getCacheHolder().isInUse()) {
            ButterKnife.bind(this, view);
            new StatusBarUtils().applyStatusBarPadding(view, R.id.titleLayoutParent);

            //搜索：
            ImageLoader.loadImageSimple(R.drawable.ic_search, searchImageView);
            //视频
            ImageLoader.loadImageSimple(R.drawable.ic_video_make, menuImageView);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        titleBarHelper.adjustStatusBarColor(getView(), R.id.titleLayoutParent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.brief_video_list_layout;
    }
}
