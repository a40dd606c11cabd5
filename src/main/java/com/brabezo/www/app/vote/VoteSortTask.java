/*
 * Prepares a loaded vote for display on a worker thread. It sorts the candidates by vote total,
 * then sets each one's ranking, layout type, open-for-voting flag and already-voted flag in place.
 * Finally it posts VoteDisplayTask to the main thread, which happens even when the vote is null.
 */
package com.brabezo.www.app.vote;

import android.text.TextUtils;

import app.time.TaskManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VoteSortTask implements Runnable {

    public final VoteDetailCallback callback;
    public final Vote vote;

    public VoteSortTask(VoteDetailCallback callback, Vote vote) {
        this.callback = callback;
        this.vote = vote;
    }

    @Override
    public void run() {
        if (vote != null) {
            List<ConfigArr> configArr;
            List<VoteUser> voteUsers;
            configArr = vote.getConfigArr();
            voteUsers = vote.getVoteUser();
            boolean isCanVoted = false;
            // && binds tighter than ||, so voting is open for type 2, or for type 1 with no
            // voteUser list; type 1 with an empty but non-null list stays closed.
            if (vote.getType() == 1 && voteUsers == null || vote.getType() == 2) {
                isCanVoted = true;
            }
            if (configArr != null) {
                Collections.sort(configArr, new Comparator<ConfigArr>() {
                    @Override
                    public int compare(ConfigArr o1, ConfigArr o2) {
                        // Sorts in descending order of vote total: totals 3, 9, 5 become 9, 5, 3
                        // with rankings 0, 1, 2, and ties keep their server order because the sort
                        // is stable.
                        return o2.getVoteTotal() - o1.getVoteTotal();
                    }
                });
                for (int i = 0; i < configArr.size(); i++) {
                    ConfigArr configArr1 = configArr.get(i);
                    configArr1.setRanking(i);
                    configArr1.setCanVoted(isCanVoted);
                    String modules = configArr1.getModules();
                    switch (TextUtils.isEmpty(modules) ? "" : modules) {
                        case "video":
                            configArr1.setItemType(1);
                            break;
                        case "text":
                            configArr1.setItemType(2);
                            break;
                        case "goods":
                            configArr1.setItemType(4);
                            break;
                        default:
                            configArr1.setItemType(2);
                    }
                    // A candidate is marked as voted when any of the user's entries carries its
                    // vote_config_id; this loop only ever sets the flag to true.
                    if (voteUsers != null) {
                        for (VoteUser voteUser : voteUsers) {
                            if (voteUser.getVoteConfigId() == configArr1.getVoteConfigId()) {
                                configArr1.setAlreadyVoted(true);
                            }
                        }
                    }
                }
            }
        }
        TaskManager.getInstance().runOnMain(new VoteDisplayTask(this));
    }

}
