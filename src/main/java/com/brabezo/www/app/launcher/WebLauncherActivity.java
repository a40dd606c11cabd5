/*
 * Relays a launch that comes from a web link. It copies the incoming intent's data into an intent
 * for LauncherActivity, starts that activity and finishes itself at once.
 */
package com.brabezo.www.app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 当通过web打开的时候，通过此activity支持
 */
public class WebLauncherActivity extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, LauncherActivity.class);
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
