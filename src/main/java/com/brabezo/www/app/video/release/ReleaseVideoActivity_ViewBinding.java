/*
 * ButterKnife binder that assigns the title field, the counter and the edit view by id, and sends
 * clicks on releaseTextView to onViewClicked through a debouncing listener. unbind nulls these
 * fields and detaches that listener.
 */
package com.brabezo.www.app.video.release;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;
import com.brabezo.www.app.video.release.view.VideoEditView;

public class ReleaseVideoActivity_ViewBinding implements Unbinder {
  public ReleaseVideoActivity target;

  /**
   * The release view is kept so that unbind can remove its click listener.
   */
  public View releaseTextView;

  @UiThread
  public ReleaseVideoActivity_ViewBinding(final ReleaseVideoActivity target, View source) {
    this.target = target;

    View view;
    target.titleEditText = Utils.findRequiredViewAsType(source, R.id.titleEditText, "field 'titleEditText'", EditText.class);
    target.titleNumberTextView = Utils.findRequiredViewAsType(source, R.id.titleNumberTextView, "field 'titleNumberTextView'", TextView.class);
    target.videoEditView = Utils.findRequiredViewAsType(source, R.id.videoEditView, "field 'videoEditView'", VideoEditView.class);
    view = Utils.findRequiredView(source, R.id.releaseTextView, "method 'onViewClicked'");
    releaseTextView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, which limits how often repeated taps can start another publish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseVideoActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEditText = null;
    target.titleNumberTextView = null;
    target.videoEditView = null;

    releaseTextView.setOnClickListener(null);
    releaseTextView = null;
  }
}
