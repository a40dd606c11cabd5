/*
 * Binds verify videos into two row layouts chosen by item type: 1 for the brief layout and 2 for
 * the vip layout. Each row shows the cover, a play icon, the title, the formatted add time and an
 * owner line. Each row also registers the cover area for child clicks.
 */
package com.brabezo.www.app.video.verify;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

public class ToBeAuditedListAdapter extends BaseMultiItemQuickAdapter<Video, BaseViewHolder>
{
    public ToBeAuditedListAdapter()
    {
        // Starts with no data. Video.getItemType only returns 1 or 2, so every row has a
        // registered layout.
        super(null);

        addItemType(1, R.layout.video_verify_to_be_audited_list_item_brief);
        addItemType(2, R.layout.video_verify_to_be_audited_list_item_vip);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Video item)
    {
        ImageLoader.loadImageCached(item.getPic(),
                (ImageView) helper.getView(R.id.coverImageView),
                true);

        ImageLoader.loadImageSimple(R.drawable.ic_play,
                (ImageView) helper.getView(R.id.playImageView));

        helper.setText(R.id.titleTextView, item.getTitle());


        helper.setText(R.id.addTimeTextView, mContext.getResources().getString(R.string.video_verify_to_be_audited_add_time_format,
                item.getAddTimeStr()));

        String belongName = "";
        // Type 2 rows name the partner, and every other type names the user's nickname. A missing
        // partner or user passes null into the format string, which String.format renders as the
        // text "null".
        switch (item.getItemType())
        {
            case 2:
                belongName = mContext.getResources().getString(R.string.video_verify_to_be_audited_partner_format,
                        item.getPartnerArr() != null ? item.getPartnerArr().getName() : null);

                break;

            default:
                belongName = mContext.getResources().getString(R.string.video_verify_to_be_audited_user_format,
                        item.getUserArr() != null ? item.getUserArr().getNickname() : null);

                break;
        }

        helper.setText(R.id.nameTextView, belongName);

        // Makes cover taps go to the fragment's child click listener instead of its row click
        // listener.
        helper.addOnClickListener(R.id.coverLayout);
    }
}
