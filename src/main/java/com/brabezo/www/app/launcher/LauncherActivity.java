/*
 * Entry screen that asks for storage and phone-state permissions and then opens MainActivity. When
 * all three permissions are already granted it moves on at once. Otherwise it requests them, and
 * onRequestPermissionsResult either proceeds or shows a message and finishes. Opening MainActivity
 * waits 800 ms on the handler, and onStop and onDestroy drop any pending post.
 */
package com.brabezo.www.app.launcher;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.brabezo.app.R;
import com.brabezo.www.app.main.MainActivity;

import app.time.PermissionUtils;
import app.dialog.DensityScaler;

import info.cc.view.BaseLauncherActivity;

public class LauncherActivity extends BaseLauncherActivity {
    public PermissionUtils permissionChecker;
    public Handler handler;

    /**
     * Forwards the launch intent's data so that a link which started the app reaches MainActivity.
     * Calling finish keeps the launcher off the back stack.
     */
    public final void openMainActivity(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                intent.setData(getIntent().getData());
                startActivity(intent);
                finish();
            }
        }, 800);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        DensityScaler.getInstance().restoreDensity(this);
        super.onCreate(savedInstanceState);
        // The handler is created before any call to openMainActivity, which posts to it.
        handler = new Handler();
        String[] permissionArray = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
        permissionChecker = new PermissionUtils();
        if(permissionChecker.hasPermissions(this, permissionArray)){
            openMainActivity();
        }else{
            ActivityCompat.requestPermissions(this, permissionArray, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If any permission is denied, the launcher shows a long toast and finishes; the request
        // code is not examined.
        if(permissionChecker.allGranted(grantResults)){
            openMainActivity();
        }else{
            Toast.makeText(this, R.string.request_permission_fail_and_exit_prompt, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen before the 800 ms delay ends cancels the pending start and finishes
        // the activity, so MainActivity is not opened in that case.
        handler.removeCallbacksAndMessages(null);
        finish();
    }
}
