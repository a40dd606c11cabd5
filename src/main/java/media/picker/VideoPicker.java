package media.picker;

import android.app.Activity;
import android.content.Intent;

import com.telrovik.video.callinginterface.VideoMakeCallActivity;

import common.media.select.launch.ActivityLauncher;

/**
 * Gets a video from the user, by recording one (VideoMakeCallActivity) or by choosing one from the
 * device (the screen MyApplication registers with ActivityLauncher). Either screen reports to the
 * pending listener and clears it when it closes, so one pick runs at a time.
 */
public class VideoPicker {
    /**
     * The pick in progress; null when none is.
     */
    public static VideoPickCallback listener;

    public void recordVideo(Activity activity, VideoPickCallback callback) {
        listener = callback;
        activity.startActivity(new Intent(activity, VideoMakeCallActivity.class));
    }

    public void pickVideo(Activity activity, VideoPickCallback callback) {
        listener = callback;
        ActivityLauncher.callback.get(activity);
    }
}
