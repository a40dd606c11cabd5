/*
 * Groups a category with its videos and a position. Equality is decided by category id when both
 * sides have a category, and by identity otherwise.
 */
package app.vip.list;

import androidx.annotation.Nullable;

import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.vip.list2.category.Category;

import java.util.List;

public class CategoryVideos {
    /**
     * 分类。
     */
    public Category category;
    /**
     * 视频列表。
     */
    public List<com.brabezo.www.app.video.brief.Video> videos;
    /**
     * 位置。
     */
    public int position;
    public Category getCategory() {
        return category;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public void setCategory(Category category) {
        this.category = category;
    }
    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }
    public int getPosition() {
        return position;
    }
    public List<com.brabezo.www.app.video.brief.Video> getVideos() {
        return videos;
    }
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof CategoryVideos) {
            CategoryVideos categoryVideos = (CategoryVideos)obj;
            // Both categories must be non-null; matching ids then make the groups equal, whatever
            // their videos or position.
            if (categoryVideos.getCategory() != null &&
                    getCategory() != null &&
                    categoryVideos.getCategory().getCategoryId() ==
                            getCategory().getCategoryId()) {
                return true;
            }
        }
        // Falls back to Object identity, so a group with a null category equals only itself.
        return super.equals(obj);
    }
}
