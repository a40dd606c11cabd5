package media.picker;

import android.net.Uri;

/**
 * One device video offered by the selection screen. size is in KB; cover is the path of its
 * thumbnail file.
 */
public class VideoItem {
    public int duration;
    public long size;
    public String name;
    public Uri uri;
    public String path;
    public String cover;

    public VideoItem(int duration, long size, String name, Uri uri, String path, String cover) {
        this.duration = duration;
        this.size = size;
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.cover = cover;
    }

    public Uri getUri() {
        return uri;
    }

    public String getCover() {
        return cover;
    }
}
