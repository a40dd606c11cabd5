/*
 * Callback that delivers all home-screen lists plus one top Hot item in a single call; any
 * argument may be null.
 */
package app.home;

import androidx.annotation.Nullable;

import com.brabezo.www.app.my.view.hot.Hot;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.vote.Vote;

import java.util.List;

public interface HomeDataListener {
    /**
     * 首页数据加载完成
     */
    void onHomeDataLoaded(@Nullable List<Hot> hots, @Nullable List<Video> recentUpdates, @Nullable List<Vote> starHotList, @Nullable List<Video> videos, @Nullable List<Video> watchedVideos, @Nullable Hot topHot);
}
