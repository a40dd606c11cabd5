/*
 * ButterKnife binding for SearchActivity. The constructor finds each required view in source,
 * casts it into the activity's fields, and wires the clear-history and cancel views to
 * onViewClicked through debouncing listeners. unbind() reverses all of this by nulling the fields
 * and detaching both listeners, and it may run only once.
 */
package com.brabezo.www.app.video.search.input;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabezo.app.R;

import org.apmem.tools.layouts.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind() can detach the click listener.
   */
  private View clearSearchHistoryView;

  /**
   * The cancel view has no field in the activity and is kept here only to detach its listener
   * later.
   */
  private View cancelView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.searchHistoryLayout, "field 'searchHistoryLayout'", FlowLayout.class);
    target.searchPopularLayout = Utils.findRequiredViewAsType(source, R.id.searchPopularLayout, "field 'searchPopularLayout'", FlowLayout.class);
    target.searchRecommendVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecommendVideoRecyclerView, "field 'searchRecommendVideoRecyclerView'", RecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearSearchHistoryImageView, "field 'clearSearchHistoryImageView' and method 'onViewClicked'");
    target.clearSearchHistoryImageView = Utils.castView(view, R.id.clearSearchHistoryImageView, "field 'clearSearchHistoryImageView'", ImageView.class);
    clearSearchHistoryView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // finished handling the first, across all debounced views. A double tap therefore cannot run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchImageView = Utils.findRequiredViewAsType(source, R.id.searchImageView, "field 'searchImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancelTextView, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind() fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHistoryLayout = null;
    target.searchPopularLayout = null;
    target.searchRecommendVideoRecyclerView = null;
    target.searchEditText = null;
    target.clearSearchHistoryImageView = null;
    target.searchImageView = null;

    clearSearchHistoryView.setOnClickListener(null);
    clearSearchHistoryView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
