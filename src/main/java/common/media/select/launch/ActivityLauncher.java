package common.media.select.launch;

import android.content.Context;

import app.time.ResultCallback;

/**
 * Opens the screen that lets the user choose a video from the device. The application sets the
 * callback at start; VideoPicker calls it with the activity that asks for a video.
 */
public class ActivityLauncher {

    public static ResultCallback<Context> callback;
}
