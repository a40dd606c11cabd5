/*
 * Connects VideoManagerActivity to its layout for ButterKnife. The constructor looks up
 * menuImageView into the activity's field and routes clicks on menuLayout to onViewClicked through
 * a debouncing listener, keeping that view for later. unbind clears the field, the listener and
 * the kept view, and may run only once; a second call throws IllegalStateException.
 */
package com.brabezo.www.app.video.manager;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class VideoManagerActivity_ViewBinding implements Unbinder {
  public VideoManagerActivity target;

  public View menuLayoutView;

  @UiThread
  public VideoManagerActivity_ViewBinding(final VideoManagerActivity target, View source) {
    this.target = target;

    View view;
    target.menuImageView = Utils.findRequiredViewAsType(source, R.id.menuImageView, "field 'menuImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.menuLayout, "method 'onViewClicked'");
    menuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above.
    this.target = null;

    target.menuImageView = null;

    menuLayoutView.setOnClickListener(null);
    menuLayoutView = null;
  }
}
