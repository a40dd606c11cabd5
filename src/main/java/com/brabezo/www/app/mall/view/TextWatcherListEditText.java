/*
 * An EditText that records every watcher added to it, so that clearWatchers can detach them all at
 * once.
 */
package com.brabezo.www.app.mall.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

public class TextWatcherListEditText extends AppCompatEditText {

  public List<TextWatcher> watchers = new ArrayList<>();

  public TextWatcherListEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void clearWatchers() {
    for(TextWatcher watcher : watchers) {
      removeTextChangedListener(watcher);
    }
    // Watchers removed earlier by calling removeTextChangedListener directly stay in the list
    // until it is cleared here.
    watchers.clear();
  }

  @Override
  public void addTextChangedListener(TextWatcher watcher) {
    super.addTextChangedListener(watcher);
    watchers.add(watcher);
  }
}
