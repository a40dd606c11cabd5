/*
 * Opens the video play list. A cover image taken from DrawableHolder gets the shared transition
 * name from the intent, and a PlayListFragment built from the intent's vId and userId is then
 * added. When useAnim is set on a fresh start, the fragment is added only after the shared element
 * enter transition ends; otherwise it is added at once. The fragment receives the same drawable
 * and a Runnable that hides the cover. Back presses first remove fragments stacked above the list
 * before leaving the activity.
 */
package com.brabezo.www.app.video.brief.list;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.bridge.DrawableHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabezo.app.R;
import com.brabezo.app.wxapi.share.SharedActivity;

import app.time.StatusBarUtils;

import java.util.List;

public class PlayListActivity extends SharedActivity {
    @BindView(R.id.coverImageView)
    public ImageView coverImageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brief_video_play_list_layout);
        ButterKnife.bind(this);
        new StatusBarUtils().setStatusBarColor(this,R.id.titleLayout);
        final Drawable drawable = DrawableHolder.getInstance().takeDrawable();
        coverImageView.setImageDrawable(drawable);
        // The name has to match the one on the source view for the shared element to animate, and
        // a missing extra gives a null name.
        ViewCompat.setTransitionName(coverImageView,getIntent().getStringExtra("coverImageViewTransitionName"));
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PlayListFragment playListFragment = new PlayListFragment();
                // Missing vId or userId extras default to 0.
                playListFragment.setVideoId(getIntent().getIntExtra("vId",0));
                playListFragment.setUserId(getIntent().getIntExtra("userId",0));
                playListFragment.setCoverDrawable(drawable);
                // The fragment decides when to hide the cover; until it does, the cover stays
                // visible over the fragment layout.
                playListFragment.setCoverHideAction(new Runnable() {
                    @Override
                    public void run() {
                        coverImageView.setVisibility(View.GONE);
                    }
                });
                getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, playListFragment).commit();
            }
        };
        // With a shared element animation the list is only added once the enter transition has finished
        if (getIntent().getBooleanExtra("useAnim",false) && savedInstanceState == null) {
            Transition sharedEnter = getWindow().getSharedElementEnterTransition();
            if (sharedEnter != null) {
                sharedEnter.addListener(new Transition.TransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {

                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        // The listener removes itself before adding the fragment, so a later run
                        // of the same transition does not add a second one.
                        transition.removeListener(this);
                        runnable.run();
                    }

                    @Override
                    public void onTransitionCancel(Transition transition) {

                    }

                    @Override
                    public void onTransitionPause(Transition transition) {

                    }

                    @Override
                    public void onTransitionResume(Transition transition) {

                    }
                });
            }
        } else {
            runnable.run();
        }
    }

    /**
     * Writes nothing and does not call super, so neither fragment state nor view state is saved.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(@NonNull Bundle outState) {
        //取消状态保存
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // With more than one fragment, the last one returned is removed with the bottom animations
        // and the activity stays open.
        if (fragmentList.size() > 1) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.dialog_bottom_in, R.anim.dialog_bottom_out);
            fragmentTransaction.remove(fragmentList.get(fragmentList.size() - 1)).commit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finishAfterTransition() {
        // The cover is shown again before the return transition runs, so the shared element
        // animates back with the image. The null check covers a finish before binding.
        if (null != coverImageView) {
            coverImageView.setVisibility(View.VISIBLE);
        }
        super.finishAfterTransition();
    }

}
