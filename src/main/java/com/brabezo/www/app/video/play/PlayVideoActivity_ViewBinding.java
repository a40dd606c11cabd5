/*
 * ButterKnife binder that finds the videoPlayController view by id inside the source view and
 * stores it in the activity's field. unbind releases that reference.
 */
package com.brabezo.www.app.video.play;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cc.videoplay.controller.VideoPlayController;
import com.brabezo.app.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  public PlayVideoActivity target;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception that names the field when the id is missing from the
    // layout or the view has the wrong type.
    target.videoPlayController = Utils.findRequiredViewAsType(source, R.id.videoPlayController, "field 'videoPlayController'", VideoPlayController.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayController = null;
  }
}
