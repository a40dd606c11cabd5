/*
 * Wires VoteActivity's views from a root view. The three image fields are looked up by id and
 * cast, and the back and share layouts get click listeners that forward to onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.brabezo.www.app.vote;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class VoteActivity_ViewBinding implements Unbinder {

    public VoteActivity activity;

    public View backLayoutView;

    public View sharedLayoutView;

    @UiThread
    public VoteActivity_ViewBinding(VoteActivity activity, View data) {
        this.activity = activity;
        activity.titleBack = Utils.findRequiredViewAsType(data, R.id.titleBack, "field 'titleBack'", ImageView.class);
        activity.coverImageView = Utils.findRequiredViewAsType(data, R.id.coverImageView, "field 'coverImageView'", ImageView.class);
        activity.sharedImageView = Utils.findRequiredViewAsType(data, R.id.sharedImageView, "field 'sharedImageView'", ImageView.class);
        // The same local is reused for both clickable layouts; each is also kept in a field so
        // unbind can remove its listener.
        View sharedAssets = Utils.findRequiredView(data, R.id.backLayout, "method 'onViewClicked'");
        backLayoutView = sharedAssets;
        // DebouncingOnClickListener drops repeated clicks that arrive too close together, so rapid
        // taps on back or share are handled once.
        sharedAssets.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View assets) {
                activity.onViewClicked(assets);
            }
        });
        sharedAssets = Utils.findRequiredView(data, R.id.sharedLayout, "method 'onViewClicked'");
        sharedLayoutView = sharedAssets;
        sharedAssets.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View assets) {
                activity.onViewClicked(assets);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteActivity activity = this.activity;
        // A null activity means unbind has already run, so a second call throws
        // IllegalStateException.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.titleBack = null;
            activity.coverImageView = null;
            activity.sharedImageView = null;
            backLayoutView.setOnClickListener(null);
            backLayoutView = null;
            sharedLayoutView.setOnClickListener(null);
            sharedLayoutView = null;
        }
    }
}
