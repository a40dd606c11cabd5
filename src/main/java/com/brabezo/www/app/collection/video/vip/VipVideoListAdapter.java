/*
 * Binds one collected VIP video row. It loads fixed play, like and comment icons, then fills the
 * cover, title, like count and comment count from the item's info object.
 */
package com.brabezo.www.app.collection.video.vip;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.video.CountFormatter;
import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.collection.video.CollectionVideo;

/**
 * 我收藏的VIP视频列表适配器
 */

public class VipVideoListAdapter extends BaseQuickAdapter<CollectionVideo, BaseViewHolder> {
    public VipVideoListAdapter() {
        super(R.layout.collection_vip_video_list_item, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CollectionVideo collectionVideo) {
        // The three icons are set on every bind, so a recycled row never keeps images left over
        // from earlier content.
        ImageLoader.loadImageSimple(R.drawable.ic_play_vip_video, (ImageView) baseViewHolder.getView(R.id.playImageView));
        ImageLoader.loadImageSimple(R.drawable.ic_fabulous_collection_video, (ImageView) baseViewHolder.getView(R.id.fabulousCollectionImageView));
        ImageLoader.loadImageSimple(R.drawable.ic_message_collection_video, (ImageView) baseViewHolder.getView(R.id.messageCollectionImageView));
        ImageView coverImageView=baseViewHolder.getView(R.id.coverImageView);
        // Each field has its own fallback when getInfoArr() is null: an empty cover path, an empty
        // title and zero for both counts. A row without info still binds without throwing.
        String cover=collectionVideo.getInfoArr()!=null?collectionVideo.getInfoArr().getPic():"";
        ImageLoader.loadImageCached(cover,coverImageView,true);

        String title=collectionVideo.getInfoArr()!=null?collectionVideo.getInfoArr().getTitle():"";
        baseViewHolder.setText(R.id.titleTextView, title);
        int giveTotal=collectionVideo.getInfoArr()!=null?collectionVideo.getInfoArr().getGiveTotal():0;
        // Counts go through CountFormatter.formatIntCount instead of being shown as raw integers.
        baseViewHolder.setText(R.id.fabulousNumberTextView, CountFormatter.formatIntCount(giveTotal));
        int commentTotal=collectionVideo.getInfoArr()!=null?collectionVideo.getInfoArr().getCommentTotal():0;
        baseViewHolder.setText(R.id.messageNumberTextView, CountFormatter.formatIntCount(commentTotal));
    }
}
