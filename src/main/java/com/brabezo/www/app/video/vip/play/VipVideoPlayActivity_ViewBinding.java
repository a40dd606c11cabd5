/*
 * Connects the activity's appVideoView field to the view with id appVideoView and clears it again
 * on unbind. The lookup requires the view to exist and to be an AppVideoView. A second unbind
 * throws because the stored activity is already null.
 */
package com.brabezo.www.app.video.vip.play;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.brabezo.www.app.video.vip.play.view.AppVideoView;

public class VipVideoPlayActivity_ViewBinding implements Unbinder {
    public VipVideoPlayActivity activity;

    @UiThread
    public VipVideoPlayActivity_ViewBinding(VipVideoPlayActivity activity, View source) {
        this.activity = activity;
        activity.appVideoView = Utils.findRequiredViewAsType(source, R.id.appVideoView, "field 'appVideoView'", AppVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipVideoPlayActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.appVideoView = null;
    }
}
