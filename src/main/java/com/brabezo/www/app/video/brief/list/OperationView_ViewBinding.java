/*
 * Connects an OperationView to its title, avatar, follow button and menu by id. Only the avatar
 * and the follow button get click listeners that forward to target.onViewClicked, so only those
 * two views are kept for unbind. unbind clears the target's four fields and removes both
 * listeners, and it throws if called twice.
 */
package com.brabezo.www.app.video.brief.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

import info.cc.view.CircularImageView;

public class OperationView_ViewBinding implements Unbinder {
    public OperationView target;
    public View userHeadView;
    public View addView;

    @UiThread
    public OperationView_ViewBinding(OperationView target, View view) {
        this.target = target;
        // findRequiredViewAsType finds and casts in one step and is used for the views that need
        // no listener.
        target.videoTitleTextView = Utils.findRequiredViewAsType(view, R.id.videoTitleTextView, "field 'videoTitleTextView'", TextView.class);
        View headView = Utils.findRequiredView(view, R.id.userHeadIconImageView, "field 'userHeadIconImageView' and method 'onViewClicked'");
        target.userHeadIconImageView = Utils.castView(headView, R.id.userHeadIconImageView, "field 'userHeadIconImageView'", CircularImageView.class);
        userHeadView = headView;
        headView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View addFollowView = Utils.findRequiredView(view, R.id.addFollowImageView, "field 'addFollowImageView' and method 'onViewClicked'");
        target.addFollowImageView = Utils.castView(addFollowView, R.id.addFollowImageView, "field 'addFollowImageView'", ImageView.class);
        addView = addFollowView;
        addFollowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The menu is bound as a MenuRecyclerView, which binds its own rows in its constructor.
        target.menuRecyclerView = Utils.findRequiredViewAsType(view, R.id.menuRecyclerView, "field 'menuRecyclerView'", MenuRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OperationView target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.videoTitleTextView = null;
            target.userHeadIconImageView = null;
            target.addFollowImageView = null;
            target.menuRecyclerView = null;
            // Only the two views with listeners need their listeners removed, because each
            // listener holds the target.
            userHeadView.setOnClickListener(null);
            userHeadView = null;
            addView.setOnClickListener(null);
            addView = null;
        }
    }
}
