/*
 * Lists collected short videos, handing each row's video info to an instance of the other
 * BriefVideoListAdapter class, which does the actual view binding.
 */
package com.brabezo.www.app.collection.video.brief;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.collection.video.CollectionVideo;

/**
 * 我收藏的小视频适配器
 */

public class BriefVideoListAdapter extends BaseQuickAdapter<CollectionVideo, BaseViewHolder> {
    /**
     * Serves only as a binder: its bindVideoItem fills this adapter's holders, so
     * brief_video_list_item must provide the views that binder looks up.
     */
    public com.brabezo.www.app.video.brief.BriefVideoListAdapter videoItemBinder=new com.brabezo.www.app.video.brief.BriefVideoListAdapter(0);
    public BriefVideoListAdapter() {
        super(R.layout.brief_video_list_item, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CollectionVideo collectionVideo) {
        videoItemBinder.bindVideoItem(baseViewHolder,collectionVideo.getInfoArr());
    }



}
