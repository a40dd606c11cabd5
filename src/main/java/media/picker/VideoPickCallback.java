package media.picker;

import android.net.Uri;

/**
 * Result of a video pick or recording: the content Uri of the video, or an error text.
 */
public interface VideoPickCallback {
    void onUriReceived(Uri uri);

    void onError(String errorMessage);
}
