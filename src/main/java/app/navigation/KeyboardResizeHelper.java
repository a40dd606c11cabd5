/*
 * Shrinks an activity's content view while the on-screen keyboard is showing and restores it once
 * the keyboard hides. The constructor reads the status bar height, takes the first child of
 * android.R.id.content and registers a global layout listener. That listener records the first
 * measured height in originalHeight and then calls possiblyResizeContent on each layout pass.
 * attachTo only constructs an instance; the registered listener is what keeps it in use. If
 * StatusBarUtils reports no support, no listener is registered and the view fields stay null.
 */
package app.navigation;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.time.StatusBarUtils;

public class KeyboardResizeHelper {

  public static void attachTo(@NonNull Activity activity) {
    new KeyboardResizeHelper(activity);
  }

  public int statusBarHeight;

  public View contentView;
  public FrameLayout.LayoutParams contentLayoutParams;
  public int originalHeight;
  public StatusBarUtils helper;

  /**
   * Starts true so that the first layout pass captures originalHeight before any resize can change
   * it.
   */
  public boolean needsLayout = true;

  public KeyboardResizeHelper(@NonNull Activity activity) {
    helper = new StatusBarUtils();
    if (!helper.isSupported()) {
      return;
    }
    statusBarHeight = helper.getStatusBarHeight(activity.getApplication());

    FrameLayout contentContainer = activity.findViewById(android.R.id.content);
    contentView = contentContainer.getChildAt(0);

    contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        if (needsLayout) {
          originalHeight = contentView.getHeight();
          needsLayout = false;
        }
        possiblyResizeContent();
      }
    });

    contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
  }

  /**
   * Starts at 0, so the first layout pass always runs the resize logic unless the visible height
   * is also 0.
   */
  public int usableHeightPrevious;

  /**
   * Runs only when the visible height has changed. A gap of more than a quarter of the root height
   * counts as the keyboard showing. For example, with root 2000, visible 1200 and a 60 px status
   * bar, the gap is 800, which is more than 500, so the height becomes 2000 - 800 + 60 = 1260 on
   * KitKat or newer. With visible 1940 the gap is 60, so the height returns to originalHeight.
   */
  public final void possiblyResizeContent() {
    final int usableHeightNow = computeVisibleHeight();
    if (usableHeightNow != usableHeightPrevious) {

      int rootViewHeight = contentView.getRootView().getHeight();
      int heightDifference = rootViewHeight - usableHeightNow;
      if (heightDifference > (rootViewHeight / 4)) {
        // keyboard probably just became visible
        // only adjust it with the keyboard height on devices running Kitkat or newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          contentLayoutParams.height = rootViewHeight - heightDifference + statusBarHeight;
        } else {
          contentLayoutParams.height = rootViewHeight - heightDifference;
        }
      } else {
        // keyboard probably just became hidden
        contentLayoutParams.height = originalHeight;
      }
      contentView.requestLayout();
      usableHeightPrevious = usableHeightNow;
    }
  }

  /**
   * getWindowVisibleDisplayFrame fills the part of the window not covered by system decorations
   * such as the keyboard; its height is bottom minus top.
   */
  public final int computeVisibleHeight() {
    Rect rect = new Rect();
    contentView.getWindowVisibleDisplayFrame(rect);
    return rect.bottom - rect.top;
  }
}
