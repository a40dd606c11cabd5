/*
 * Runs the member video player screen. It reads the video id and shared-element details from the
 * launching intent and shows the handed-over cover drawable in the player. The first load and the
 * info fragment are started right away, or after the shared-element enter transition if one is
 * running. VipVideoPlayPresenter fetches videos and calls back into onSelected, which passes the
 * result to the player view. Series choices made in the player or in the info fragment each update
 * the other side and reload. Lifecycle callbacks pause, resume and release the player. Leaving the
 * screen returns the new view count in the result intent.
 */
package com.brabezo.www.app.video.vip.play;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.time.ImageLoader;
import app.time.StatusBarUtils;
import core.app.main.ui.video.VideoResult;
import app.bridge.DrawableHolder;
import app.vip.dialog.DimensionListener;
import app.vip.dialog.SelectionListener;
import app.vip.dialog.player.PlayerStateListener;

import com.brabezo.app.R;
import com.brabezo.app.wxapi.share.SharedActivity;
import com.brabezo.www.app.video.vip.play.view.AppVideoView;

public class VipVideoPlayActivity extends SharedActivity implements SelectionListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFitsSystemWindows(false);

        // Without a vId extra, -1 is what gets passed to the first load.
        int videoId = getIntent().getIntExtra("vId", -1);
        getIntent().getStringExtra("coverBitmapKey");
        setContentView(R.layout.vip_video_layout);
        ButterKnife.bind(this);
        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);
        
        ImageView coverImageView = appVideoView.getCoverImageView();
        coverImageView.setImageDrawable(DrawableHolder.getInstance().takeDrawable());
        // The shared-element animation only links the two screens if this name matches the one the
        // launching screen gave its cover view.
        ViewCompat.setTransitionName(coverImageView, getIntent().getStringExtra("coverImageViewTransitionName"));

        ImageView commentAddImageView = findViewById(R.id.commentAddImageView);
        ImageLoader.loadImageSimple(R.drawable.ic_vip_video_comment_add, commentAddImageView);
        commentAddImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // infoFragment stays null until the load task runs, so clicks before then do
                // nothing.
                if (infoFragment != null) {
                    infoFragment.showCommentDialog();
                }
            }
        });

        appVideoView.setOnVideoChangeListener(new PlayerStateListener() {
            @Override
            public void onPlayerChanged(@Nullable VideoResult video) {
                if (infoFragment != null) {
                    infoFragment.updateVideo(video);
                }
            }
        });

        // A series picked in the player's own selector is mirrored into the fragment's list first,
        // then the player is reset before the new episode loads.
        appVideoView.setOnSelectSeriesListener(new DimensionListener() {
            @Override
            public void onSeriesSelected(int sourceIndex, int number) {
                if (infoFragment != null) {
                    infoFragment.setSelectSeriesIndex(sourceIndex);
                }
                appVideoView.resetPlayer();
                presenter.loadVideo(number);
            }
        });

        // The presenter must exist before loadTask runs, because that task calls
        // presenter.loadVideo.
        presenter = new VipVideoPlayPresenter(this);
        getLifecycle().addObserver(presenter);

        // Loads the first video and attaches the info fragment. It runs at most once, either right
        // away or when the enter transition ends or is cancelled.
        Runnable loadTask = new Runnable() {
            @Override
            public void run() {
                presenter.loadVideo(videoId);

                infoFragment = new VipVideoPlayInfoFragment();
                infoFragment.setAppVideoView(appVideoView);
                infoFragment.setVideoId(videoId);
                // Here the fragment has already marked its own list, so only the player's index is
                // synced before reloading.
                infoFragment.setOnSelectSeriesListener(new DimensionListener() {
                    @Override
                    public void onSeriesSelected(int sourceIndex, int number) {
                        appVideoView.resetPlayer();
                        appVideoView.setSelectSeriesIndex(sourceIndex);
                        presenter.loadVideo(number);
                    }
                });
                getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, infoFragment).commit();
            }
        };

        // with the shared element animation, content is loaded once the enter transition ends
        if (getIntent().getBooleanExtra("useAnim", false) && savedInstanceState == null) {
            // On a first creation with useAnim set but no shared-element transition on the window,
            // the content loads immediately instead.
            Transition transition = getWindow().getSharedElementEnterTransition();
            if (transition != null) {
                transition.addListener(new Transition.TransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {
                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        // The listener removes itself before loading, so a later end or cancel
                        // event on the same transition cannot add a second fragment.
                        transition.removeListener(this);
                        loadTask.run();
                    }

                    @Override
                    public void onTransitionCancel(Transition transition) {
                        transition.removeListener(this);
                        loadTask.run();
                    }

                    @Override
                    public void onTransitionPause(Transition transition) {
                    }

                    @Override
                    public void onTransitionResume(Transition transition) {
                    }
                });
            } else {
                loadTask.run();
            }
        } else {
            loadTask.run();
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // instance state is intentionally not saved
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        appVideoView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        appVideoView.resumePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        appVideoView.pausePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        appVideoView.release();
    }

    /**
     * Receives the presenter's fetched video, which may be null, and hands it to the player to
     * reset and start.
     */
    @Override
    public void onSelected(@Nullable VideoResult video) {
        appVideoView.resetAndLoad(video);
    }

    /**
     * The player is finished before the result is set, so getNewPv reflects the final count. For
     * example, with 3 new views the result intent carries pvTotal=3. With 0, no pvTotal extra is
     * added.
     */
    @Override
    public void finishAfterTransition() {
        if (appVideoView != null) {
            appVideoView.onFinish();
        }

        Intent intent = getIntent();
        if (appVideoView != null && appVideoView.getNewPv() > 0) {
            intent.putExtra("pvTotal", appVideoView.getNewPv());
        }
        // getIntent() returns the same intent that was just given pvTotal, so the launching
        // intent's extras go back as the result.
        setResult(RESULT_OK, getIntent());
        super.finishAfterTransition();
    }

    public VipVideoPlayPresenter presenter;
    public VipVideoPlayInfoFragment infoFragment;

    /**
     * Filled by ButterKnife.bind in onCreate; it is null before that, hence the null checks in
     * finishAfterTransition.
     */
    @BindView(R.id.appVideoView)
    public AppVideoView appVideoView;

    /**
     * Only direct children of the window's content frame are checked. The first AppVideoView that
     * consumes the key ends the search, and otherwise the default handling runs.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        FrameLayout contentLayout = findViewById(android.R.id.content);
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            View child = contentLayout.getChildAt(i);
            if (child instanceof AppVideoView) {
                if (((AppVideoView) child).onKeyUp(keyCode, event)) {
                    return true;
                }
            }
        }

        return super.onKeyUp(keyCode, event);
    }
}
