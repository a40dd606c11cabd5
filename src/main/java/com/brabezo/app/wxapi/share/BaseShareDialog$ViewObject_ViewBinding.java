/*
 * Connects a BaseShareDialog.ViewObject to a view tree: it looks up the three icon ImageViews by
 * id into the target's fields and routes clicks on the four layouts to target.onViewClicked
 * through debouncing listeners. It keeps its own references to the clickable views so unbind can
 * detach their listeners and release everything. Unbind may run only once per binding.
 */
package com.brabezo.app.wxapi.share;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class BaseShareDialog$ViewObject_ViewBinding implements Unbinder {
  public BaseShareDialog.ViewObject target;

  public View wxFriendLayoutView;
  public View wxWeChatMomentsLayoutView;
  public View qqZoneLayoutView;
  public View cancelView;

  @UiThread
  public BaseShareDialog$ViewObject_ViewBinding(final BaseShareDialog.ViewObject target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, so the
    // layout must contain all three icons.
    target.wxFriendImageView = Utils.findRequiredViewAsType(source, R.id.wxFriendImageView, "field 'wxFriendImageView'", ImageView.class);
    target.wxWeChatMomentsImageView = Utils.findRequiredViewAsType(source, R.id.wxWeChatMomentsImageView, "field 'wxWeChatMomentsImageView'", ImageView.class);
    target.qqZoneImageView = Utils.findRequiredViewAsType(source, R.id.qqZoneImageView, "field 'qqZoneImageView'", ImageView.class);
    // One local variable is reused for each clickable view, and the copy into a field is what
    // unbind later uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.wxFriendLayout, "method 'onViewClicked'");
    wxFriendLayoutView = view;
    // DebouncingOnClickListener ignores a second click arriving in quick succession, so a double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxWeChatMomentsLayout, "method 'onViewClicked'");
    wxWeChatMomentsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqZoneLayout, "method 'onViewClicked'");
    qqZoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTextView, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseShareDialog.ViewObject target = this.target;
    // Clearing target first turns a second unbind into this exception instead of a null
    // dereference on the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxFriendImageView = null;
    target.wxWeChatMomentsImageView = null;
    target.qqZoneImageView = null;

    wxFriendLayoutView.setOnClickListener(null);
    wxFriendLayoutView = null;
    wxWeChatMomentsLayoutView.setOnClickListener(null);
    wxWeChatMomentsLayoutView = null;
    qqZoneLayoutView.setOnClickListener(null);
    qqZoneLayoutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
