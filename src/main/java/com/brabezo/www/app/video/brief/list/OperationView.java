/*
 * Panel for one video in the play list, showing the title, the avatar of the video's user, a
 * follow button and the nested MenuRecyclerView. bindVideo hands the same Video to the menu and
 * fills the other views. A follow click flips the Video's metaArr1 in place and reports the change
 * through an OperationViewPresenter created on each window attach. An avatar click opens that
 * user's home page through AppRouter, using the fragment given by setFragment, then calls the
 * RefreshCallback if one is set.
 */
package com.brabezo.www.app.video.brief.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.bridge.callback.PlaybackMarker;
import app.bridge.callback.RefreshCallback;
import app.navigation.AppRouter;
import app.common.account.AccountManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.jzlibrary.login.Account;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;

import info.cc.view.CircularImageView;

import app.time.ImageLoader;

public class OperationView extends LinearLayout implements PlaybackMarker {
    public Video video;
    /**
     * Host passed to AppRouter.openHome; it stays null until setFragment is called.
     */
    public Fragment fragment;
    public OperationViewPresenter presenter;

    @BindView(R.id.videoTitleTextView)
    public TextView videoTitleTextView;
    @BindView(R.id.userHeadIconImageView)
    public CircularImageView userHeadIconImageView;
    @BindView(R.id.addFollowImageView)
    public ImageView addFollowImageView;
    @BindView(R.id.menuRecyclerView)
    public MenuRecyclerView menuRecyclerView;
    /**
     * Optional callback, run after an avatar click has opened the home page.
     */
    public RefreshCallback operationListener;

    public OperationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.brief_video_play_list_item_operation, this);
        ButterKnife.bind(this);
        ImageLoader.loadImageSimple(R.drawable.ic_add_follow, addFollowImageView);
    }

    public void bindVideo(Video video) {
        this.video = video;
        menuRecyclerView.bindVideo(video);
        // A video with no userArr passes null to ImageLoader as the avatar source.
        ImageLoader.loadImageCached(video.getUserArr() != null ? video.getUserArr().getAvatar() : null, userHeadIconImageView,true);
        updateFollowVisibility();
        videoTitleTextView.setText(video.getTitle());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh presenter is made on each attach, and follow clicks use the latest one.
        presenter = new OperationViewPresenter(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.detachView(null);
    }

    // The follow button is hidden for the user's own videos and for users already followed
    public final void updateFollowVisibility() {
        // A null video hides the button, and a null account is treated as watching someone else's
        // video. After that, metaArr1 equal to 1 hides the button and any other value shows it.
        Account account = AccountManager.getInstance().getAccount();
        if (video != null) {
            if (account != null && account.getUserId() == video.getUserId()) {
                addFollowImageView.setVisibility(View.GONE);
            } else {
                if (video.getMetaArr1() == 1) {
                    addFollowImageView.setVisibility(View.GONE);
                } else {
                    addFollowImageView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            addFollowImageView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.userHeadIconImageView, R.id.addFollowImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userHeadIconImageView:
                Fragment fragment = this.fragment;
                Video currentVideo = this.video;
                // With no video, user id 0 and follow state 0 are passed on.
                AppRouter.openHome(fragment, currentVideo != null ? currentVideo.getUserId() : 0, this.video != null ? this.video.getMetaArr1() : 0);
                if (operationListener != null) {
                    operationListener.onRefresh();
                }
                break;
            case R.id.addFollowImageView:
                // AccountManager.login receives two Runnables. The first toggles follow; the
                // second only makes the button visible again.
                AccountManager.getInstance().login(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        Account user = null;
                        if (video != null) {
                            user = video.getUserArr();
                        }
                        if (user != null) {
                            // Flips the follow state: 0 becomes 1 and any other value becomes 0.
                            // Once the state is 1, updateFollowVisibility hides the button.
                            video.setMetaArr1(video.getMetaArr1() == 0 ? 1 : 0);
                            updateFollowVisibility();
                            // The id sent is the one on userArr, not video.getUserId(). The
                            // request result is not checked, so the local toggle stays either way.
                            presenter.submitMeta(user.getUserId());
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        addFollowImageView.setVisibility(View.VISIBLE);
                    }
                });
                break;
        }
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setOnOperationListener(RefreshCallback operationListener) {
        this.operationListener = operationListener;
    }
}
