/*
 * Mall web view that adds nothing to AppWebView except the (Context, AttributeSet) constructor,
 * which Android uses when inflating a view from an XML layout.
 */
package com.brabezo.www.app.mall;

import android.content.Context;
import android.util.AttributeSet;

import com.brabezo.www.other.view.AppWebView;

public class MallWebView extends AppWebView {
    public MallWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
