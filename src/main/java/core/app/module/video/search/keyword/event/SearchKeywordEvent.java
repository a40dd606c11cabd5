package core.app.module.video.search.keyword.event;

/**
 * Posted on EventBus when a new keyword is searched, so every result tab reloads with it.
 */
public class SearchKeywordEvent {
    public final String keyword;

    public SearchKeywordEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
