/*
 * Binds each Cover to a grid cell. It loads the picture into the cover image and copies the
 * selection flag onto the select indicator's selected state.
 */
package com.brabezo.www.app.video.verify;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

public class CoverListAdapter extends BaseQuickAdapter<Cover, BaseViewHolder>
{
    public CoverListAdapter()
    {
        // Starts with no data. Covers arrive later through setNewData.
        super(R.layout.video_verify_list_item, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Cover item)
    {
        ImageView coverImageView = helper.getView(R.id.coverImageView);
        ImageLoader.loadImageCached(item.getPic(), coverImageView, true);

        helper.getView(R.id.selectImageView)
                .setSelected(item.isSelector());
    }
}
