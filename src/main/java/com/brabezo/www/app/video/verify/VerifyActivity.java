/*
 * Hosts the review screen. It sets up a transparent status bar with padding under the title, sets
 * the title, and places a VerifyFragment holding the review tabs in the fragment container.
 */
package com.brabezo.www.app.video.verify;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.StatusBarUtils;

import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

public class VerifyActivity extends BaseActivity
{
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        StatusBarUtils statusBarUtils = new StatusBarUtils();
        // This runs before setContentView. The title layout is then padded so it sits below the
        // status bar.
        statusBarUtils.makeStatusBarTransparent(this);

        setContentView(R.layout.video_verify);

        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);

        TitleBar titleBar = new TitleBar();
        titleBar.setTitle(this, R.string.video_verify);

        // replace leaves a single VerifyFragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentLayout, new VerifyFragment())
                .commit();
    }

    // State is intentionally not saved, so fragments are not restored
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {

    }
}
