/*
 * Vertical rotating text line that shows video titles. Each view it switches to is inflated from a
 * layout and given the title at the requested index. A tap anywhere on it is reported through
 * notifyItemSelected.
 */
package com.brabezo.www.app.video.vip.list2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.widget.AutoTextSwitcher;

import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;

public class VideoVerticalTextView extends AutoTextSwitcher<Video> {

    public VideoVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The click is set on the whole switcher, so a tap on any part of it reports the current
        // item.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemSelected();
            }
        });
    }

    @Override
    public View makeView() {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.vip_video_item_new_video, this, false);
        return textView;
    }

    /**
     * 设置显示内容
     */
    @Override
    public void setText(int index) {
        // With no data list, the text is set to null instead of reading an index.
        setText(getDataList() != null ? getDataList().get(index).getTitle() : null);
    }
}
