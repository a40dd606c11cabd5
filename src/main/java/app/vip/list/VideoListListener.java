/*
 * Callback for loaded video lists: category groups, or a video list plus a recommended list; any
 * of these may be null.
 */
package app.vip.list;

import androidx.annotation.Nullable;

import com.brabezo.www.app.video.brief.Video;

import java.util.List;

public interface VideoListListener {
    void onGroupsLoaded(@Nullable List<CategoryVideos> groups);
    void onVideosLoaded(@Nullable List<Video> videos,
                        @Nullable List<Video> recommend);
}
