/*
 * Lays content under a transparent status bar, pads a chosen view by the bar height, and picks
 * dark or light status bar icons from that view's solid background color. setStatusBarColor runs
 * the whole sequence, and applyStatusBar does padding and icon color for an existing root view.
 * Padding and icon changes are skipped below Android 6.0.
 */
package app.time;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;

/**
 * 状态栏工具：透明状态栏、顶部留出状态栏高度、按背景色切换状态栏图标颜色
 */
public class StatusBarUtils {
    public int getStatusBarHeight(Context context) {
        // Reads the platform dimension by name and returns 0 when it is absent.
        int l = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return l > 0 ? context.getResources().getDimensionPixelSize(l) : 0;
    }

    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public void applyStatusBarPadding(View rootView, @IdRes int idPaddingTop) {
        if (!isSupported())
            return;
        ViewGroup paddingView = rootView.findViewById(idPaddingTop);
        if (paddingView != null) {
            int statusBarHeight = getStatusBarHeight(rootView.getContext().getApplicationContext());
            // The top padding is replaced, not added, so repeated calls leave the same padding;
            // the other sides are kept.
            paddingView.setPadding(paddingView.getPaddingLeft(), statusBarHeight, paddingView.getPaddingRight(), paddingView.getPaddingBottom());
        }
    }

    /**
     * idPaddingTop is looked up as a view id under the content root.
     */
    public void setPaddingForStatus(Activity activity, @IdRes int idPaddingTop) {
        // This path also adjusts icon color, not only padding.
        View rootView = activity.findViewById(android.R.id.content);
        applyStatusBar(rootView, idPaddingTop);
    }

    public void applyStatusBar(View rootView, @IdRes int idPaddingTop) {
        applyStatusBarPadding(rootView, idPaddingTop);
        adjustStatusBarColor(rootView, idPaddingTop);
    }

    public void setStatusBarColor(Activity activity, @IdRes int idPaddingTop) {
        // The window is made transparent first, then the padded view fills the area the content
        // now draws under.
        makeStatusBarTransparent(activity);
        setPaddingForStatus(activity, idPaddingTop);
    }

    /**
     * 透明状态栏，布局延伸到状态栏下（6.0及以上）
     */
    public void makeStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;
        // Between Android 4.4 and 6.0 nothing happens even though the first check passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    //按 38:75:15 的权重估算颜色亮度
    public final int getBrightness(@ColorInt int color) {
        // The weights sum to 128, so the shift by 7 divides by 128: pure white gives 255, pure
        // black 0, and red, green and blue all at 240 give 240.
        return (
                Color.blue(color) * 15 +
                        Color.green(color) * 75 +
                        Color.red(color) * 38) >> 7;
    }

    public void adjustStatusBarColor(View rootView, @IdRes int idPaddingTop) {
        if (!isSupported()) {
            return;
        }
        ViewGroup paddingView = rootView.findViewById(idPaddingTop);
        if (paddingView != null) {
            Drawable drawable = paddingView.getBackground();
            // Only a plain ColorDrawable background is inspected; images or gradients leave the
            // icons unchanged.
            if (drawable != null && drawable instanceof ColorDrawable) {
                int color = ((ColorDrawable) drawable).getColor();
                // Only backgrounds brighter than 225 switch to dark icons, so a grey of 240 does
                // and a grey of 200 does not.
                setStatusBarDarkText((Activity) rootView.getContext(), getBrightness(color) > 225);
            }
        }
    }

    /**
     * 修改状态栏图标、字体颜色, true为黑色
     */
    public void setStatusBarDarkText(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;
        View decorView = activity.getWindow().getDecorView();
        int vis = decorView.getSystemUiVisibility();
        // Only the light-status-bar flag is toggled; other visibility flags, such as those set by
        // makeStatusBarTransparent, are kept.
        if (dark) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
    }
}
