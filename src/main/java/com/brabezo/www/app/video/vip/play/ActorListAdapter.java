/*
 * Binds each Actor to a vip_video_play_actor_item row, loading the pic URL into the head icon
 * through ImageLoader's cached loader and writing the name; content and actorId are not shown.
 */
package com.brabezo.www.app.video.vip.play;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class ActorListAdapter extends BaseQuickAdapter<Actor,BaseViewHolder> {
    public ActorListAdapter(@Nullable List<Actor> data) {
        // A null list is allowed, and BaseQuickAdapter then starts with an empty list.
        super(R.layout.vip_video_play_actor_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Actor actor) {
        ImageView headIconImageView = helper.getView(R.id.headIconImageView);
        ImageLoader.loadImageCached(actor.getPic(), headIconImageView, true);
        helper.setText(R.id.nameTextView, actor.getName());
    }
}
