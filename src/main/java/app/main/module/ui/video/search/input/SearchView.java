package app.main.module.ui.video.search.input;

import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.search.input.Keyword;
import com.brabezo.www.app.video.search.input.SearchRecord;

import java.util.List;

/**
 * What SearchPresenter reports to the search input screen, always on the main thread.
 */
public interface SearchView {
    void onSearchHistorySaved();

    void onSearchHistoryCleared();

    void showPopularKeywords(List<Keyword> data);

    void showSearchHistory(List<SearchRecord> data);

    /**
     * null when the recommendations failed to load.
     */
    void showRecommendVideos(List<Video> data);
}
