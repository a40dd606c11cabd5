/*
 * Base activity that keeps swipe-back behaviour and calls applyDensity on DensityScaler's shared
 * instance on create, resume, configuration change and destroy. Each call comes after the
 * superclass method has run. setFullScreen toggles the window's fullscreen flag.
 */
package info.cc.view.dp320;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.dialog.DensityScaler;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class Dp320Activity extends SwipeBackActivity {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DensityScaler.getInstance().applyDensity(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityScaler.getInstance().applyDensity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DensityScaler.getInstance().applyDensity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        DensityScaler.getInstance().applyDensity(this);
    }

    public void setFullScreen(boolean fullScreen) {
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // The mask limits the change to FLAG_FULLSCREEN, so passing 0 with it clears that flag and
        // leaves the other window flags alone.
        getWindow().setFlags(fullScreen ? flag : 0, flag);
    }

}
