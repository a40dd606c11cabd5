/*
 * Screen for a single vote. It shows a wait dialog and requests the vote by the id passed in the
 * intent. After the result is sorted on a worker thread, VoteDisplayTask stores it here, loads the
 * cover and places a TabFragment with the candidates. The share button opens a share dialog only
 * once the vote has arrived, and cancelling the wait dialog closes the screen.
 */
package com.brabezo.www.app.vote;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabezo.app.R;
import com.brabezo.app.wxapi.share.AppShareDialog;
import com.brabezo.app.wxapi.share.SharedActivity;
import com.brabezo.www.other.AppPresenter;

import app.time.ImageLoader;
import app.time.StatusBarUtils;
import app.picker.dialog.DialogCallback;

import info.cc.view.PromptWaitDialog;

public class VoteActivity extends SharedActivity {

    @BindView(R.id.coverImageView)
    public ImageView coverImageView;

    /**
     * Stays null until VoteDisplayTask sets it, so tapping share does nothing before loading
     * completes.
     */
    @Nullable
    public Vote vote;

    @BindView(R.id.sharedImageView)
    public ImageView sharedImageView;

    public AppShareDialog shareDialog;

    @BindView(R.id.titleBack)
    public ImageView titleBack;

    public PromptWaitDialog waitDialog;

    /**
     * Static accessors that VoteDisplayTask uses to store the loaded vote and reach the wait
     * dialog from outside the activity.
     */
    public static Vote setVote(VoteActivity activity, Vote vote) {
        activity.vote = vote;
        return vote;
    }

    public static PromptWaitDialog getWaitDialog(VoteActivity activity) {
        return activity.waitDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vote_layout);
        ButterKnife.bind(this);
        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayout);
        ImageLoader.loadImageSimple(R.drawable.ic_back, titleBack);
        ImageLoader.loadImageSimple(R.drawable.vote_share, sharedImageView);
        waitDialog = new PromptWaitDialog(this);
        // Cancelling the wait dialog while loading finishes the activity instead of leaving an
        // empty screen.
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                finish();
            }
        });
        loadVote();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        waitDialog.dismiss();
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    @OnClick({R.id.backLayout, R.id.sharedLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                finish();
                break;
            case R.id.sharedLayout:
                // The previous dialog is dismissed and dropped first, so repeated taps do not
                // stack share dialogs.
                if (shareDialog != null) {
                    shareDialog.dismiss();
                    shareDialog = null;
                }
                if (vote != null) {
                    shareDialog = new AppShareDialog(this);
                    shareDialog.setShareTitle(vote.getTitle());
                    shareDialog.setShareContent(vote.getDescription());
                    shareDialog.setShareTargetUrl(vote.getShareUrl());
                    shareDialog.setShareImageUrl(vote.getPic());
                    shareDialog.show();
                }
                break;
        }
    }

    public void loadVote() {
        // Without a voteId extra the id defaults to 0, and that value is still sent.
        int voteId = getIntent().getIntExtra("voteId", 0);
        // The dialog must still be showing when the result arrives, because VoteDisplayTask fills
        // the screen only in that case.
        waitDialog.show();
        AppPresenter.get().loadVote(this, voteId, new VoteDetailCallback(this));
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }
}
