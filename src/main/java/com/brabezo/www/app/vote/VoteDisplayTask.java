/*
 * Final main-thread step of loading a vote. It dismisses the wait dialog, stores the sorted vote
 * in the activity, loads the cover image and swaps in a TabFragment holding the vote.
 */
package com.brabezo.www.app.vote;

import com.brabezo.app.R;
import com.brabezo.www.app.vote.v2.TabFragment;

import app.time.ImageLoader;

public class VoteDisplayTask implements Runnable {

    public final VoteSortTask sortTask;

    public VoteDisplayTask(VoteSortTask sortTask) {
        this.sortTask = sortTask;
    }

    @Override
    public void run() {
        // If the dialog is no longer showing, nothing is done; a null vote only dismisses the
        // dialog.
        if (VoteActivity.getWaitDialog(sortTask.callback.activity).isShowing()) {
            VoteActivity.getWaitDialog(sortTask.callback.activity).dismiss();
            if (sortTask.vote != null) {
                VoteActivity.setVote(sortTask.callback.activity, sortTask.vote);
                ImageLoader.loadImageSimple(sortTask.vote.getPic(), sortTask.callback.activity.coverImageView);
                TabFragment fragment = new TabFragment();
                fragment.setVote(sortTask.vote);
                sortTask.callback.activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, fragment).show(fragment).commitAllowingStateLoss();
            }
        }
    }
}
