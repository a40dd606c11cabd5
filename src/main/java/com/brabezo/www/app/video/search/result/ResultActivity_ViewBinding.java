/*
 * ButterKnife binding for ResultActivity: the constructor copies the search edit box and image
 * views into the activity's fields and wires the cancel text to onViewClicked, and unbind undoes
 * all of it.
 */
package com.brabezo.www.app.video.search.result;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

public class ResultActivity_ViewBinding implements Unbinder {
  public ResultActivity target;

  public View cancelView;

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception that names the field if the view is missing from the layout or has
    // another type.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.searchImageView = Utils.findRequiredViewAsType(source, R.id.searchImageView, "field 'searchImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancelTextView, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener drops clicks that come too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.searchImageView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
