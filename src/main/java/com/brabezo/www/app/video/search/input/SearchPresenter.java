/*
 * Supplies SearchActivity's lists and stores its search history. Popular keywords and recommended
 * videos come from network requests sent through the inherited sendRequest. History is a JSON
 * array of SearchRecord kept in DataCache under "search_history". It is read and written on a
 * TaskManager worker, and results are posted back to the main thread before the view is touched.
 * Every callback that reaches the view checks it for null first.
 */
package com.brabezo.www.app.video.search.input;

import android.text.TextUtils;

import app.navigation.ApiUrls;
import app.main.module.ui.video.search.input.SearchView;
import app.api.ApiClient;

import app.prefs.DataCache;
import app.time.TaskManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.brief.VideoListRequest;
import com.brabezo.www.app.video.brief.VideoListResult;
import com.brabezo.www.other.request.PageRequest;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter {

    private SearchView view;
    private Gson gson = new Gson();

    public SearchPresenter(SearchView view) {
        this.view = view;
        init();
    }


    public void loadPopularKeywords() {
        PageRequest request = new KeywordListRequest();
        request.setPage(1);
        // Asks for the first page of 11 keywords.
        request.setPageSize(11);
        sendRequest(ApiUrls.keywordListsUrl, request, KeywordListResult.class, new ApiClient.ResultListener<KeywordListResult>() {
            @Override
            public void onSuccess(String tag, KeywordListResult result) {
                // A missing item list leaves the popular section untouched, so it stays empty on
                // first load.
                if (view != null && result.getItem() != null)
                    view.showPopularKeywords(result.getItem());
            }

            @Override
            public boolean onFailure(String tag, BaseResult result) {
                return true;
            }
        });
    }

    public void loadRecommendVideos() {
        VideoListRequest videoListRequest = new VideoListRequest();
        videoListRequest.setPage(1);
        // Two videos, matching the single two-column row the activity spaces with its item
        // decoration.
        videoListRequest.setPageSize(2);
        videoListRequest.setStatus("2");
        videoListRequest.setType("2");
        videoListRequest.setIsRecommend("2");
        sendRequest(ApiUrls.videoListsUrl, videoListRequest, VideoListResult.class, new ApiClient.ResultListener<VideoListResult>() {
            @Override
            public void onSuccess(String tag, VideoListResult result) {
                if (view != null && result.getItem()!=null) view.showRecommendVideos(result.getItem());
            }

            @Override
            public boolean onFailure(String tag, BaseResult result) {
                // Passing null makes the activity hide the recommendation grid.
                if (view != null) view.showRecommendVideos(null);
                return true;
            }
        });
    }

    public void showSearchHistory() {
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                // Read off the main thread, then posted back because the callback changes views.
                final List<SearchRecord> history = loadSearchHistory();
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.showSearchHistory(history);
                        }
                    }
                });
            }
        });
    }

    public void clearSearchHistory() {
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                // loadSearchHistory later turns a null stored value into an empty list, since Gson
                // returns null for null input.
                DataCache.getInstance().putPersistent("search_history", null);
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.onSearchHistoryCleared();
                        }
                    }
                });
            }
        });
    }

    private List<SearchRecord> loadSearchHistory() {
        DataCache dataCache = DataCache.getInstance();
        String cacheValue = (String) dataCache.get("search_history", null);
        try {
            // Malformed JSON throws and is caught below; both that and a null result give a fresh
            // empty list.
            List<SearchRecord> cacheList = gson.fromJson(cacheValue, new TypeToken<List<SearchRecord>>() {
            }.getType());
            if (cacheList != null) return cacheList;
        } catch (Throwable throwable) {
            // Unreadable history falls back to an empty list
        }
        return new ArrayList<>();
    }

    /**
     * Runs as a read-modify-write of the whole list on a worker thread.
     */
    public void addSearchHistory(final String keyword) {
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                List<SearchRecord> cacheList = loadSearchHistory();
                SearchRecord newRecord = new SearchRecord();
                newRecord.setKeyword(keyword);
                // Caps the list at 12. For example, with 12 stored entries the last is dropped to
                // leave 11, and adding the new keyword brings it back to 12. If the keyword was
                // already present, it shrinks further before the add.
                if (cacheList.size() > 11) cacheList.remove(cacheList.size() - 1);
                for (int count = 0; count < cacheList.size(); count++) {
                    SearchRecord record = cacheList.get(count);
                    if (TextUtils.equals(record.getKeyword(), keyword)) {
                        cacheList.remove(count);
                        // Steps back so the element that shifted into this index is checked too,
                        // which removes every match and not just the first.
                        count--;
                    }
                }
                // Newest first, so searching a keyword again moves it to the front instead of
                // duplicating it.
                cacheList.add(0, newRecord);
                String content = gson.toJson(cacheList);
                DataCache.getInstance().putPersistent("search_history", content);
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.onSearchHistorySaved();
                        }
                    }
                });
            }
        });
    }
}
