package com.brabezo.www.other.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

import app.navigation.KeyboardResizeHelper;
import image.picker.PickerLauncher;

import info.cc.view.dp320.Dp320Activity;

/**
 * Activities extending this class get a window whose content is excluded from screenshots, and a
 * status bar mode applied after each setContentView call.
 */
public class BaseActivity extends Dp320Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE is passed as both value and mask, so only that flag is set and the other
        // window flags stay as they were.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
    }

    /**
     * All three overloads reapply the mode after the content exists, whichever one a subclass
     * calls.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.applyStatusBarMode();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.applyStatusBarMode();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.applyStatusBarMode();
    }

    public void applyStatusBarMode() {
        KeyboardResizeHelper.attachTo(this);
    }

    /**
     * Images picked through PickerLauncher come back as this activity's result; they go to the
     * listener given to the launcher.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && PickerLauncher.getInstance().listener != null) {
            PickerLauncher.getInstance().listener.onResult((List<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS));
        }
    }

    /**
     * Sets whether the content frame keeps clear of the system bars; false lets a screen with a
     * transparent status bar draw under it.
     */
    public void setFitsSystemWindows(boolean fitsSystemWindows) {
        findViewById(android.R.id.content).setFitsSystemWindows(fitsSystemWindows);
    }
}
