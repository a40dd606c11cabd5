package core.app.main.ui.video;

import com.brabezo.www.app.video.brief.Video;

/**
 * A loaded video together with the index of the selected episode in its series.
 */
public class VideoResult {
    public Video video;
    public int index;

    public VideoResult(Video video, int index) {
        this.video = video;
        this.index = index;
    }

    public Video getVideo() {
        return video;
    }

    public int getIndex() {
        return index;
    }
}
