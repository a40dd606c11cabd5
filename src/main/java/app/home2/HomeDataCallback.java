/*
 * Callback for home screen data: the hot list together with the video list, and the result of a QR
 * scan; any argument may be null.
 */
package app.home2;

import androidx.annotation.Nullable;

import com.brabezo.www.app.my.ScanQrResult;
import com.brabezo.www.app.my.view.hot.Hot;
import com.brabezo.www.app.video.brief.Video;

import java.util.List;

public interface HomeDataCallback {
    void onHomeLoaded(@Nullable List<Hot> data, @Nullable List<Video> video);

    void onScanResult(@Nullable ScanQrResult result);
}
