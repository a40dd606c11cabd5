/*
 * Screen that hosts the download list. It makes the status bar transparent, pads the title area
 * below it, sets the title text and places a fresh VideoDownloadListFragment in the content
 * container.
 */
package com.brabezo.www.app.video.download;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.StatusBarUtils;

public class VideoDownloadListActivity extends BaseActivity {

    /**
     * The body is empty and super is not called, so the framework stores no fragment state here,
     * and each onCreate adds a new fragment.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent status bar is set before the layout is inflated, so the content is drawn
        // under the bar.
        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.video_download_list_layout);
        ButterKnife.bind(this);
        // This runs after setContentView and ButterKnife.bind, because it looks up
        // titleLayoutParent in the inflated layout.
        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);
        TitleBar titleBar = new TitleBar();
        titleBar.setTitle(this, getString(R.string.video_download_list_title));
        VideoDownloadListFragment fragment = new VideoDownloadListFragment();
        // replace removes any fragment already in fragmentLayout, and the tag lets the fragment be
        // found later.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentLayout, fragment, "VideoDownloadListFragment")
                .show(fragment)
                .commit();
    }

}
