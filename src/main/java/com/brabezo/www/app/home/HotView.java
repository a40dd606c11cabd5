/*
 * Makes the HotView from the hot package usable under this package, adding only the constructor
 * that layout inflation uses.
 */
package com.brabezo.www.app.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HotView extends com.brabezo.www.app.my.view.hot.HotView {
    public HotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
