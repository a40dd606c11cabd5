package core.app.main.ui.video.release;

/**
 * Hears the new upload auth of a video from UploaderPresenter.
 */
public interface UploaderView {
    void onUploadAuthRefreshed(String videoId, String uploadAuth);
}
