/*
 * Shows votes in a BaseListView using VoteListAdapter. createAdapter keeps the adapter in a field
 * so that setOnItemClickListener can forward a click listener to it. That forwarding only works
 * after createAdapter has run.
 */
package com.brabezo.www.app.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.www.app.vote.Vote;

public class VoteListView extends BaseListView<Vote> {

    private VoteListAdapter adapter4;

    public VoteListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseQuickAdapter<Vote, BaseViewHolder> createAdapter() {
        // Starts empty, and the same instance is both kept here and returned.
        adapter4=new VoteListAdapter(null);
        return adapter4;
    }


    /**
     * Forwards the listener to the adapter unchanged; a null listener is passed on as given.
     */
    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        adapter4.setOnItemClickListener(listener);
    }

}
