/*
 * Binds each vote to a row of the home vote list. Only its picture is shown, loaded through the
 * cached image loader into the row's cover image view.
 */
package com.brabezo.www.app.home;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.vote.Vote;

import java.util.List;

public class VoteListAdapter extends BaseQuickAdapter<Vote, BaseViewHolder> {
    public VoteListAdapter(@Nullable List<Vote> data) {
        super(R.layout.home_vote_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Vote vote) {
        ImageView coverImageView = baseViewHolder.getView(R.id.coverImageView);
        // No text is set, so the row shows the picture alone.
        ImageLoader.loadImageCached(vote.getPic(), coverImageView, true);
    }

}
