package core.app.main.ui.video.download;

/**
 * Receives the play auth loaded for a video that is to be downloaded; the auth is empty when the
 * video has none.
 */
public interface DownloadView {
    void onPlayAuthLoaded(String title, int vId, String playAuth);
}
