package core.common.base.app.video.upload.clip;

/**
 * Hears each frame ThumbnailExtractor has written, on the main thread, in time order.
 */
public interface ThumbnailListener {
    void onExtracted(String path);
}
