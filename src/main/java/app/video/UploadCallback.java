/*
 * Handles the outcome of picking a video to upload: a received uri opens the release video screen
 * from the stored activity, and an error message is shown as a toast.
 */
package app.video;

import android.app.Activity;
import android.net.Uri;

import app.api.ToastUtil;
import app.navigation.AppRouter;
import media.picker.VideoPickCallback;

public class UploadCallback implements VideoPickCallback {

    private final Activity activity;

    public UploadCallback(VideoUploadMenu videoUploadMenu, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUriReceived(Uri uri) {
        AppRouter.openReleaseVideo(activity, uri);
    }

    @Override
    public void onError(String errorMessage) {
        ToastUtil.getInstance().show(errorMessage);
    }
}
