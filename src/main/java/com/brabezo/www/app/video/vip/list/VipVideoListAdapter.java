/*
 * Binds each Video to a vip_video_list_item row, filling the cover and play icon, the title and a
 * corner flag. markIco values 1 to 3 show the server's mark text, each with its own text color and
 * background. Any other markIco falls back to a "VIP" badge when isVip is 2, and hides the flag
 * otherwise.
 */
package com.brabezo.www.app.video.vip.list;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;

public class VipVideoListAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    public VipVideoListAdapter() {
        super(R.layout.vip_video_list_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Video item) {
        ImageView coverImageView = helper.getView(R.id.coverImageView);
        ImageLoader.loadImageCached(item.getPic(), coverImageView, true);
        // The local variable is reused to point at the play icon view, which always shows the same
        // drawable.
        coverImageView = helper.getView(R.id.playImageView);
        ImageLoader.loadImageSimple(Integer.valueOf(R.drawable.ic_play_vip_video), coverImageView);
        helper.setText(R.id.titleTextView, item.getTitle());

        TextView textView = helper.getView(R.id.flagTextView);
        // markIco takes priority over isVip. For example, markIco 3 with isVip 2 shows the heat
        // style with markIcoStr and no VIP text.
        final int flag = item.getMarkIco();
        switch (flag) {
            case 1: {
                // Every branch sets visibility, color and background explicitly, because a
                // recycled row may still carry the previous item's flag.
                textView.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setText(item.getMarkIcoStr());
                textView.setBackgroundResource(R.drawable.vip_video_flag_single);
            }
            break;

            case 2: {
                textView.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setText(item.getMarkIcoStr());
                textView.setBackgroundResource(R.drawable.vip_video_flag_first);
            }
            break;

            case 3: {
                textView.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.parseColor("#06110F"));
                textView.setText(item.getMarkIcoStr());
                textView.setBackgroundResource(R.drawable.vip_video_flag_heat);
            }
            break;

            default: {
                final int isVip = item.getIsVip();
                // Example: markIco 0 with isVip 2 shows the VIP badge, while isVip 1 hides the
                // flag.
                if (isVip == 2) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setTextColor(Color.parseColor("#29190D"));
                    textView.setText("VIP");
                    textView.setBackgroundResource(R.drawable.vip_video_flag_vip);
                } else {
                    // GONE, not INVISIBLE, so the hidden flag takes no space in the layout.
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }
}
