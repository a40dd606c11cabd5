/*
 * Hosts the feedback list. It makes the status bar transparent, sets the title, puts a fresh
 * FeedbackListFragment into fragmentLayout and opens FeedbackAddActivity from the add button. When
 * that screen returns, the result is handed to the fragment, which reloads its list.
 */
package com.brabezo.www.app.feedback.list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ui.TitleBar;

import com.brabezo.app.R;
import com.brabezo.www.app.feedback.add.FeedbackAddActivity;
import com.brabezo.www.app.help.HelpListFragment;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.StatusBarUtils;

public class FeedbackListActivity extends BaseActivity {

    /**
     * Set in onCreate, and onActivityResult relies on it being set.
     */
    public FeedbackListFragment feedbackListFragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded by hand because the add screen was started by the activity, not the fragment.
        // The fragment refreshes whatever the result code.
        feedbackListFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.makeStatusBarTransparent(this);

        setContentView(R.layout.feedback_list);

        ButterKnife.bind(this);

        // Must come after setContentView, since titleLayoutParent has to exist to receive the
        // status-bar padding.
        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);

        new TitleBar().setTitle(this, getString(R.string.feed_back_title));

        feedbackListFragment = new FeedbackListFragment();

        // replace, not add, so any fragment already in the container is swapped for this new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, feedbackListFragment, HelpListFragment.class.toString()).show(feedbackListFragment).commit();

    }

    /**
     * Without the super call nothing is written to outState. After recreation, onCreate therefore
     * builds a fresh fragment instead of restoring one.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @OnClick(R.id.addImageView)
    public void onViewClicked() {

        Intent intent = new Intent(this, FeedbackAddActivity.class);

        // Request code 15 is not checked when the result comes back.
        startActivityForResult(intent, 15);

    }
}
