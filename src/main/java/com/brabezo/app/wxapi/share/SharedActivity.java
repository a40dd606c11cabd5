/*
 * Activity that, after the base handling, passes every activity result to the share result handler
 * with null as the last argument.
 */
package com.brabezo.app.wxapi.share;

import android.content.Intent;

import androidx.annotation.Nullable;

import lib.platform.result.ShareResultHandler;

import com.brabezo.www.other.activity.BaseActivity;

public class SharedActivity extends BaseActivity  {

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareResultHandler.handleResult(requestCode,  resultCode, data, null);
    }
}
