/*
 * A LinearLayout that also implements PlayerControl. It has only the context-and-attributes
 * constructor that XML inflation uses.
 */
package com.brabezo.www.app.video.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import media.player.control.PlayerControl;

public class VideoPlayLayout extends LinearLayout implements PlayerControl {
    public VideoPlayLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
