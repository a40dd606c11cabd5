/*
 * Binds the activity's coverImageView by id and clears it in unbind, which throws if run a second
 * time.
 */
package com.brabezo.www.app.video.brief.list;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class PlayListActivity_ViewBinding implements Unbinder {
    public PlayListActivity target;

    @UiThread
    public PlayListActivity_ViewBinding(PlayListActivity target, View view) {
        this.target = target;
        // Throws if the layout has no coverImageView or if that view is not an ImageView.
        target.coverImageView = Utils.findRequiredViewAsType(view, R.id.coverImageView, "field 'coverImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.coverImageView = null;
        }
    }
}
