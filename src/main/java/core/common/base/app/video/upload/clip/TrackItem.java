package core.common.base.app.video.upload.clip;

/**
 * One thumbnail of the trim strip: the file of an extracted frame.
 */
public class TrackItem {
    public String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
