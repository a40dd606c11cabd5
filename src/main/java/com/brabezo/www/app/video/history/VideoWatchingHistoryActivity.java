/*
 * Hosts the watching history screen: it makes the status bar transparent, sets the title, places
 * TabFragment in the fragment container and wires the clear button through ButterKnife. A
 * confirmed clear shows a wait dialog and runs work through the video store's runAsync. When that
 * work finishes, it dismisses the dialog and posts a VideoCacheStub, which both list fragments
 * receive in onClearEvent and answer by reloading.
 */
package com.brabezo.www.app.video.history;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.video.cache.VideoCache;
import app.video.cache.VideoCacheStub;
import ui.TitleBar;
import app.time.StatusBarUtils;
import app.picker.dialog.DialogHelper;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import info.cc.view.PromptWaitDialog;

public class VideoWatchingHistoryActivity extends BaseActivity {
    public PromptWaitDialog waitDialog;

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.makeStatusBarTransparent(this);
        // ButterKnife.bind and setPaddingForStatus run after this line because both look up views
        // in the inflated layout.
        setContentView(R.layout.video_watching_history_layout);
        ButterKnife.bind(this);
        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);
        new TitleBar().setTitle(this, getString(R.string.video_watching_history_title));
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, new TabFragment()).commit();
        waitDialog = new PromptWaitDialog(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the wait dialog in case the activity ends while a clear is still running.
        waitDialog.dismiss();
    }

    @OnClick(R.id.clearTextView)
    public void onViewClicked() {
        DialogHelper.showConfirm(this, getString(R.string.video_watching_history_clear_confirm), getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                waitDialog.show();
                VideoCache.getInstance().getVideos().runAsync(new Runnable() {
                    @Override
                    public void run() {
                        waitDialog.dismiss();
                        VideoCacheStub stub = new VideoCacheStub();
                        // The event carries no data; its type alone makes each registered
                        // fragment's onClearEvent fire.
                        EventBus.getDefault().post(stub);
                    }
                });
            }
        }, null);
    }
}
