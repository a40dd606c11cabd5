/*
 * Abstract base activity whose onCreate only calls the superclass, adding no behaviour of its own.
 */
package com.brabezo.www.app.mall.order.details;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brabezo.www.other.activity.BaseActivity;

public abstract class BaseOrderListActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
