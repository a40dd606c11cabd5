/*
 * Shows a user's personal page: a title bar with the nickname, above a VideoListFragment for that
 * user's videos. onCreate reads userId and "metaArr1" from the launching intent, hands both to the
 * fragment and asks HomePresenter for the profile, which returns through onUserInfo. finish writes
 * the fragment's current meta value back into the same intent as the result.
 */
package com.brabezo.www.app.video.brief.home;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.TitleBar;
import app.bridge.listener.UserInfoListener;
import app.time.StatusBarUtils;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

public class HomeActivity extends BaseActivity implements UserInfoListener {

    public VideoListFragment videoListFragment;

    /**
     * Holds -1 when the intent has no "userId". It is passed unchanged to the fragment and the
     * presenter.
     */
    public int userId;

    public HomePresenter presenter;

    @Override
    public void onUserInfo(@Nullable UserInfo userInfo) {
        TitleBar titleBar = new TitleBar();
        // The first call comes from onCreate with null, so the title starts empty and is replaced
        // by the nickname once the profile arrives.
        titleBar.setTitle(this, userInfo == null ? null : userInfo.getNickname());
    }

    @Override
    public void finish() {
        // The fragment exists only after onCreate, so a result is set only in that case.
        if (videoListFragment != null) {
            getIntent().putExtra("metaArr1", videoListFragment.getMetaValue());
            setResult(RESULT_OK, getIntent());
        }
        super.finish();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 不保存页面状态
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getIntExtra("userId", -1);
        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.brief_video_personal_home_layout);
        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);
        onUserInfo(null);
        videoListFragment = new VideoListFragment();
        videoListFragment.setUserId(userId);
        // Defaults to 0 when the extra is absent.
        videoListFragment.setMetaValue(getIntent().getIntExtra("metaArr1", 0));
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, videoListFragment).commit();
        presenter = new HomePresenter(this);
        // The presenter is registered with the lifecycle before the profile request is sent.
        getLifecycle().addObserver(presenter);
        presenter.loadUserInfo(userId);
    }
}
