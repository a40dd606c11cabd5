/*
 * A text switcher that rotates through vote entries, showing each as a ranking line. A click calls
 * notifyItemSelected on the superclass. setText(int) turns the entry at a position into the text
 * shown.
 */
package com.brabezo.www.app.vote.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.widget.AutoTextSwitcher;

import com.brabezo.app.R;
import com.brabezo.www.app.vote.ConfigArr;

public class VerticalTextView extends AutoTextSwitcher<ConfigArr> {
    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                advance(VerticalTextView.this);
            }
        });
    }

    private static void advance(VerticalTextView verticalTextView) {
        verticalTextView.notifyItemSelected();
    }

    @Override
    public View makeView() {
        // Each switched view is a TextView from vote_rotation_text, inflated with this as layout
        // parent but not attached.
        TextView t = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.vote_rotation_text, this, false);
        return t;
    }

    @Override
    public void setText(int position) {
        ConfigArr item = null;
        // With no data list nothing is set; otherwise the position must be a valid index into the
        // list.
        if (getDataList() != null) {
            item = getDataList().get(position);
        }
        if (item != null) {
            // Ranking is zero-based and shown plus one: ranking 0, config id 12 and 30 votes give
            // the format arguments 1, 12 and 30.
            String voteRotationTextFormat = getResources().getString(R.string.vote_rotation_text_format, item.getRanking() + 1, item.getVoteConfigId(), item.getVoteTotal());
            setText(voteRotationTextFormat);
        }

    }
}
