/*
 * Shows a playback overlay for an advertisement with a back button, a screen-mode toggle, a
 * loading layout and a countdown text. The constructor inflates the layout and wires the buttons.
 * bindSdk then observes the player's buffered position, current position and rendering-start
 * state. Position changes recompute the countdown through updateTimeText. The first rendering
 * start reveals the countdown and hides the loading layout. Back presses in landscape switch
 * orientation through the screen-mode button instead of closing the activity, and
 * onConfigurationChanged keeps the screen-mode icon in step with the requested orientation.
 */
package app.gesture;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.drawable.DrawableRes;
import app.res.drawable.LayoutIds;
import app.res.drawable.StringIds;
import app.res.drawable.ViewIds;
import app.player.core.PlayerApi;

import com.cc.videoplay.controller.VideoPlayController;

public class AdvertisementView extends BaseControlView {
    public ImageView screenModeButton;
    public TextView timeText;
    public Activity activity;
    public RelativeLayout loadingLayout;
    public ImageView loadingImage;

    public AdvertisementView(Context context) {
        super(context);
        // The context must be an Activity; the cast fails for any other context, and the stored
        // activity is later read for its requested orientation and finished on back.
        activity = (Activity) context;
        inflate(context, LayoutIds.layout_control_advertisement, this);
        findViewById(ViewIds.backLayout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is passed as null; onKeyUp only checks the key code. It returns true
                // in landscape, where it has already switched orientation, so the activity is
                // finished only when neither onKeyUp nor the base class consumed the back key.
                if(!onKeyUp(KeyEvent.KEYCODE_BACK,null)){
                    getActivity(AdvertisementView.this).finishAfterTransition();
                }
             }
        });
        this.screenModeButton = findViewById(ViewIds.screenModeImageView);
        this.screenModeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle only acts when this view sits directly inside a VideoPlayController;
                // under any other parent the click does nothing.
                if (getParent() instanceof VideoPlayController) {
                    ((VideoPlayController) getParent()).toggleScreenOrientation();
                }
            }
        });
        this.timeText = findViewById(ViewIds.timeTextView);
        // The countdown stays hidden until the rendering-start observer in bindSdk makes it
        // visible.
        this.timeText.setVisibility(GONE);
        loadingLayout = findViewById(ViewIds.loadingLayout);
        loadingImage = findViewById(ViewIds.loadingImageView);
        updateScreenModeIcon();
    }

    /**
     * The advertisement overlay has no hideable controls, lock or progress bar, so these
     * base-class hooks are left empty and the queries below return null, zero or false.
     */
    @Override
    public void scheduleHide() {
    }

    @Override
    public void hideControls() {
    }

    @Override
    public void showControls() {
    }

    @Override
    public void onLockChanged() {
    }

    @Override
    public void onProgressTick(long position) {
    }

    @Override
    public void bindSdk(PlayerApi sdk) {
        super.bindSdk(sdk);
        if (sdk == null) {
            return;
        }
        // This clears any countdown left over before the new player's observers start refreshing
        // it.
        this.timeText.setText("");
        sdk.getBufferedPositionState().addObserver(new Observer2<Long>() {
            @Override
            public void onChanged(ObservableValue<Long> observableValue, Long aLong) {
                refreshTime(AdvertisementView.this);
            }
        });
        sdk.getCurrentPositionState().addObserver(new Observer2<Long>() {
            @Override
            public void onChanged(ObservableValue<Long> observableValue, Long aLong) {
                refreshTime(AdvertisementView.this);
            }
        });

        sdk.getRenderingStartState().addObserver(new Observer2<Boolean>() {
            @Override
            public void onChanged(ObservableValue<Boolean> observableValue, Boolean aBoolean) {
                // The Boolean is checked for null before unboxing. A false value leaves the
                // loading layout and hidden countdown as they are.
                if (aBoolean != null && aBoolean) {
                    timeText.setVisibility(VISIBLE);
                    getLoadingLayout(AdvertisementView.this).setVisibility(GONE);
                }
            }
        });
    }

    /**
     * refreshTime, getLoadingLayout and getActivity are static accessors, which the anonymous
     * listeners and observers use to reach this instance.
     */
    public static void refreshTime(AdvertisementView view) {
        view.updateTimeText();
    }

    public ImageView getLoadingImageView() {
        return loadingImage;
    }

    public static RelativeLayout getLoadingLayout(AdvertisementView view) {
        return view.loadingLayout;
    }

    @Override
    public LinearLayout getControlLayout() {
        return null;
    }

    @Override
    public RelativeLayout getInfoLayout() {
        return null;
    }

    @Override
    public int getGestureBottomPadding() {
        return 0;
    }

    @Override
    public boolean isPortraitLocked() {
        return false;
    }

    @Override
    public void setOnLockListener(LockListener listener) {
    }

    @Override
    public void setPortraitLockEnable(boolean enable) {
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isControlsShown() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateScreenModeIcon();
    }

    public final void updateScreenModeIcon() {
        // The values 1 and 0 match ActivityInfo.SCREEN_ORIENTATION_PORTRAIT and
        // SCREEN_ORIENTATION_LANDSCAPE. Any other requested orientation, such as unspecified,
        // leaves the current icon unchanged.
        if (activity.getRequestedOrientation() == 1) {
            this.screenModeButton.setImageResource(DrawableRes.ic_screen_mode_large);
        } else if (activity.getRequestedOrientation() == 0) {
            this.screenModeButton.setImageResource(DrawableRes.ic_screen_mode_small);
        }
    }

    public static Activity getActivity(AdvertisementView view) {
        return view.activity;
    }

    /** Shows the remaining advertisement time in seconds. */
    public final void updateTimeText() {
        PlayerApi sdk = getVideoPlaySdk();
        if (sdk == null) {
            return;
        }
        // The buffered position minus the current position, in milliseconds, is truncated to whole
        // seconds. For example, 15000 minus 3400 gives 11600, which becomes 11.
        long timeSecond = (sdk.getBufferedPositionState().getValue() - sdk.getCurrentPositionState().getValue()) / 1000;
        timeText.setText(getResources().getString(StringIds.advertisement_time_format, String.valueOf(timeSecond)));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // This is the same orientation check that the screen-mode icon uses. Clicking the
            // button routes through the parent controller's toggle, so back from landscape returns
            // to portrait first.
            if(activity.getRequestedOrientation()==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                screenModeButton.performClick();
                return true;
            }

        }
        return super.onKeyUp(keyCode, event);
    }
}
