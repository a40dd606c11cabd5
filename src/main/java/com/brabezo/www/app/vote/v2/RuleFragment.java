/*
 * Shows a vote's title and its rule page in a web view, inside a fragment whose view comes from a
 * cache holder. The caller sets the vote before the view is created. onViewCreated binds the views
 * and sets the title. It then builds the HTML on a worker thread from the vote content and the
 * vote_rule raw resource, and loads it into the web view on the main thread. onDestroy releases
 * the web view.
 */
package com.brabezo.www.app.vote.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.navigation.RawHtmlLoader;

import com.brabezo.app.R;
import com.brabezo.www.app.vote.Vote;
import com.brabezo.www.other.view.AppWebView;

import app.time.TaskManager;

import info.cc.view.fragment.CacheViewFragment;

public class RuleFragment extends CacheViewFragment {

    /**
     * 详情
     */
    @BindView(R.id.appWebView)
    public AppWebView appWebView;
    /**
     * title
     */
    @BindView(R.id.titleTextView)
    public TextView titleTextView;

    /**
     * Nullable: a null vote gives a null title and passes null content to the HTML loader.
     */
    @Nullable
    public Vote vote;

    /**
     * The vote is read in onViewCreated and by the worker task started there, so setting it after
     * that does not redraw the title or the page.
     */
    public void setVote(@Nullable Vote vote) {
        this.vote = vote;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is taken from the holder obtained for the vote_rule layout rather than inflated
        // here.
        return obtainHolder(R.layout.vote_rule).getView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and releases the web view held by the bound field.
        appWebView.destroyWebView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the cache holder reports it is in use, nothing is rebound, retitled or reloaded;
        // only otherwise are the views bound and the page built.
        if (getCacheHolder().isInUse()) {
        } else {
            ButterKnife.bind(this, view);
            titleTextView.setText(vote == null ? null : vote.getTitle());
            // build the rule page off the main thread, then show it on the main thread
            TaskManager.getInstance().runOnWorker(new Runnable() {
                @Override
                public void run() {
                    // Built on the worker so the resource read and HTML assembly stay off the main
                    // thread; the vote content may be null.
                    final String html = new RawHtmlLoader().loadBody(view.getContext(), vote == null ? null : vote.getContent(), R.raw.vote_rule);
                    TaskManager.getInstance().runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            // The activity may be gone or destroyed by the time the worker
                            // finishes; loading is then skipped.
                            if (getActivity() == null || getActivity().isDestroyed()) {
                                return;
                            }
                            appWebView.loadHtml(html);
                        }
                    });
                }
            });
        }
    }
}
