/*
 * Binds the activity's clear button to onViewClicked. The constructor looks up the required view,
 * which fails if the layout lacks it, and attaches a debouncing listener that ignores rapid repeat
 * taps. ButterKnife.bind finds this class by its name.
 */
package com.brabezo.www.app.video.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class VideoWatchingHistoryActivity_ViewBinding implements Unbinder {
    public VideoWatchingHistoryActivity target;

    public View clearTextView;

    @UiThread
    public VideoWatchingHistoryActivity_ViewBinding(final VideoWatchingHistoryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.clearTextView, "method 'onViewClicked'");
        clearTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws because target was nulled the first time; removing the listener
        // afterwards stops the view from holding the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        clearTextView.setOnClickListener(null);
        clearTextView = null;
    }
}
