/*
 * Receives the loaded vote and passes it to a VoteSortTask on a worker thread, keeping the
 * activity for the later display step.
 */
package com.brabezo.www.app.vote;

import app.time.ResultCallback;
import app.time.TaskManager;

public class VoteDetailCallback implements ResultCallback<Vote> {

    public final VoteActivity activity;

    public VoteDetailCallback(VoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void get(Vote vote) {
        TaskManager.getInstance().runOnWorker(new VoteSortTask(this, vote));
    }

}
