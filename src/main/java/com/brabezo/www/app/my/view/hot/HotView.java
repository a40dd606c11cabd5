/*
 * A banner of Hot items that also tells its indicator which index and item become current on each
 * page selection.
 */
package com.brabezo.www.app.my.view.hot;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.banner.BannerView;

public class HotView extends BannerView<Hot> {

	public HotView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onIndexSelected(int index) {
		super.onIndexSelected(index);
		// Skips the indicator when there is no indicator, adapter or item. get(index) expects
		// index to lie within the item list.
		if (getViewIndicator() != null && getAdapter() != null && getAdapter().getItems() != null && getAdapter().getItems().size() > 0) {
			getViewIndicator().setItem(index, getAdapter().getItems().get(index));
		}
	}
}
