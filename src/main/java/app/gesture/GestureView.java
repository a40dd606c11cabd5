package app.gesture;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import media.player.control.TimeFormatter;

/**
 * Touch layer under the controls. A single tap runs the tap action; a horizontal drag seeks, a
 * vertical drag on the left half sets the window brightness and on the right half the player
 * volume. Drags are taken only while unlocked, outside the bottom padding, and in portrait only
 * after setPortraitEnable(true).
 */
public class GestureView extends OverlayView {
    public static final int MODE_NONE = 0;
    public static final int MODE_PROGRESS = 1;
    public static final int MODE_VOLUME = 2;
    public static final int MODE_BRIGHTNESS = 3;

    public SeekListener progressAdjustListener;
    public Runnable singleTapRunnable;
    public boolean locked;
    public int gesturePaddingBottom;
    public boolean enableProgressUpdate;
    public boolean portraitEnable;

    public GestureDetector detector;
    public int mode = MODE_NONE;
    public long startPosition;
    public long targetPosition = -1;
    public float startVolume;
    public float startBrightness;
    public GestureHintPopup progressPopup;
    public VolumeOverlay volumePopup;
    public BrightnessGestureDialog brightnessPopup;

    public GestureView(Context context) {
        super(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mode = MODE_NONE;
                targetPosition = -1;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapRunnable != null) {
                    singleTapRunnable.run();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 == null || !isScrollAllowed(e1)) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (mode == MODE_NONE) {
                    mode = startMode(e1, dx, dy);
                }
                switch (mode) {
                    case MODE_PROGRESS:
                        adjustProgress(dx);
                        return true;
                    case MODE_VOLUME:
                        adjustVolume(dy);
                        return true;
                    case MODE_BRIGHTNESS:
                        adjustBrightness(dy);
                        return true;
                }
                return false;
            }
        });
    }

    public void setOnProgressAdjustListener(SeekListener listener) {
        this.progressAdjustListener = listener;
    }

    public void setSingleTapRunnable(Runnable runnable) {
        this.singleTapRunnable = runnable;
    }

    /**
     * True while the controls are locked: drags are ignored, taps still work.
     */
    public void setEnable(boolean locked) {
        this.locked = locked;
    }

    public void setGesturePaddingBottom(int paddingBottom) {
        this.gesturePaddingBottom = paddingBottom;
    }

    public void setEnableProgressUpdate(boolean enable) {
        this.enableProgressUpdate = enable;
    }

    public void setPortraitEnable(boolean enable) {
        this.portraitEnable = enable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            finishGesture();
        }
        return handled || super.onTouchEvent(event);
    }

    public final boolean isScrollAllowed(MotionEvent down) {
        if (locked || getVideoPlaySdk() == null) {
            return false;
        }
        if (down.getY() > getHeight() - gesturePaddingBottom) {
            return false;
        }
        return portraitEnable || !(getContext() instanceof Activity)
                || ((Activity) getContext()).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public final int startMode(MotionEvent down, float dx, float dy) {
        if (Math.abs(dx) > Math.abs(dy)) {
            if (!enableProgressUpdate) {
                return MODE_NONE;
            }
            Long position = getVideoPlaySdk().getCurrentPositionState().getValue();
            startPosition = position != null ? position : 0;
            return MODE_PROGRESS;
        }
        if (down.getX() > getWidth() / 2f) {
            startVolume = getVideoPlaySdk().getVolume();
            return MODE_VOLUME;
        }
        if (!(getContext() instanceof Activity)) {
            return MODE_NONE;
        }
        WindowManager.LayoutParams attributes = ((Activity) getContext()).getWindow().getAttributes();
        startBrightness = attributes.screenBrightness < 0 ? 0.5f : attributes.screenBrightness;
        return MODE_BRIGHTNESS;
    }

    /**
     * A drag across the full width moves over the whole duration.
     */
    public final void adjustProgress(float dx) {
        Long total = getVideoPlaySdk().getBufferedPositionState().getValue();
        if (total == null || total <= 0 || getWidth() == 0) {
            return;
        }
        long position = startPosition + (long) (dx / getWidth() * total);
        targetPosition = Math.max(0, Math.min(total, position));
        if (progressPopup == null) {
            progressPopup = new GestureHintPopup(getContext());
        }
        progressPopup.setMessage(TimeFormatter.formatTime(targetPosition) + "/" + TimeFormatter.formatTime(total));
        if (!progressPopup.isShowing()) {
            progressPopup.showCentered(this);
        }
    }

    /**
     * A drag over the full height changes the volume from 0 to 1; up is louder.
     */
    public final void adjustVolume(float dy) {
        float volume = clamp(startVolume - dy / Math.max(getHeight(), 1));
        getVideoPlaySdk().setVolume(volume);
        if (volumePopup == null) {
            volumePopup = new VolumeOverlay(getContext());
        }
        volumePopup.setMessage((int) (volume * 100) + "%");
        if (!volumePopup.isShowing()) {
            volumePopup.showCentered(this);
        }
    }

    public final void adjustBrightness(float dy) {
        float brightness = clamp(startBrightness - dy / Math.max(getHeight(), 1));
        Activity activity = (Activity) getContext();
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = Math.max(brightness, 0.01f);
        activity.getWindow().setAttributes(attributes);
        if (brightnessPopup == null) {
            brightnessPopup = new BrightnessGestureDialog(getContext());
        }
        brightnessPopup.setMessage((int) (brightness * 100) + "%");
        if (!brightnessPopup.isShowing()) {
            brightnessPopup.showCentered(this);
        }
    }

    /**
     * At the end of a horizontal drag the chosen position goes to the seek listener.
     */
    public final void finishGesture() {
        if (mode == MODE_PROGRESS && targetPosition >= 0 && progressAdjustListener != null) {
            progressAdjustListener.seekTo(targetPosition);
        }
        mode = MODE_NONE;
        targetPosition = -1;
        dismissPopups();
    }

    public final void dismissPopups() {
        if (progressPopup != null) {
            progressPopup.dismiss();
        }
        if (volumePopup != null) {
            volumePopup.dismiss();
        }
        if (brightnessPopup != null) {
            brightnessPopup.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismissPopups();
    }

    public static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
