package core.media.select.video;

import android.net.Uri;

/**
 * One device video offered by the selection screen. cover is the path of its thumbnail file.
 */
public class VideoItem {
    public Uri uri;
    public String cover;

    public VideoItem(int duration, long size, String name, Uri uri, String path, String cover) {
        this.uri = uri;
        this.cover = cover;
    }

    public Uri getUri() {
        return uri;
    }

    public String getCover() {
        return cover;
    }
}
