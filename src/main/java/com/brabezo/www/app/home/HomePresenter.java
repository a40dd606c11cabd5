/*
 * Loads the data for the home screen by sending six requests one after another and then hands all
 * results to a listener in a single call. loadAll fills a queue of steps, and runNextTask takes
 * the first one and runs it. Each step's success or failure callback calls runNextTask again, so
 * only one request is in flight per load. The results are kept in shared fields until the queue is
 * empty. They are then delivered together and the fields are reset to null.
 */
package com.brabezo.www.app.home;

import app.navigation.ApiUrls;
import app.home.HomeDataListener;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.my.view.hot.Hot;
import com.brabezo.www.app.my.view.hot.HotListRequest;
import com.brabezo.www.app.my.view.hot.HotListResult;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.brief.VideoListRequest;
import com.brabezo.www.app.video.brief.VideoListResult;
import com.brabezo.www.app.vote.Vote;
import com.brabezo.www.app.vote.VoteListResult;
import com.brabezo.www.other.request.PageRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomePresenter extends BasePresenter {

    /**
     * Receives the combined result once the queue is empty; if it is null the loaded data is
     * simply dropped when the fields are cleared.
     */
    private HomeDataListener listener;

    /**
     * Results of the six steps, one field each; a field stays null when its request fails or
     * returns no items, so the listener must accept nulls in any position.
     */
    private List<Hot> hotList;
    private List<Video> hotVideos;
    private List<Vote> votes;
    private List<Video> recommendedVideos;
    private List<Video> newestVideos;
    private Hot backgroundHot;

    public HomePresenter(HomeDataListener listener) {
        this.listener = listener;
        init();
    }

    /**
     * Pending steps in run order; created by createTasks and drained from the front by
     * runNextTask, so it must exist before runNextTask is first called.
     */
    private List<Runnable> tasks;

    /**
     * Rebuilds the queue with six steps, replacing any earlier list. Each step sends one request
     * and calls runNextTask from both callbacks; that call is what chains the steps, and a
     * callback that left it out would stall the chain so the listener would never be called.
     */
    private void createTasks() {
        tasks = new ArrayList<>();

        tasks.add(new Runnable() {
            @Override
            public void run() {
                HotListRequest request = new HotListRequest();
                request.setCode("home");
                requestHotList(ApiUrls.hotViewUrl, request, HotListResult.class, new ApiClient.ResultListener<HotListResult>() {
                    @Override
                    public void onSuccess(String tag, HotListResult result) {
                        // Stores the item list as returned, so a null list reaches the listener as
                        // null.
                        hotList = result.getItem();

                        runNextTask();
                    }

                    @Override
                    public boolean onFailure(String tag, BaseResult result) {
                        runNextTask();
                        // A failure still advances the queue, so one failed request leaves only
                        // its own field null instead of blocking the requests after it.
                        return true;
                    }
                });
            }
        });

        tasks.add(new Runnable() {
            @Override
            public void run() {
                VideoListRequest request = new VideoListRequest();
                request.setStatus("2");
                request.setIsHot("2");
                // Asks for 4 hot videos.
                request.setPageSize(4);
                requestHotVideos(ApiUrls.videoListsUrl, request, VideoListResult.class, new ApiClient.ResultListener<VideoListResult>() {
                    @Override
                    public void onSuccess(String tag, VideoListResult result) {
                        hotVideos = result.getItem();

                        runNextTask();
                    }

                    @Override
                    public boolean onFailure(String tag, BaseResult result) {
                        runNextTask();
                        return true;
                    }
                });
            }
        });

        tasks.add(new Runnable() {
            @Override
            public void run() {
                PageRequest request = new PageRequest();
                // First page of up to 100 votes.
                request.setPageSize(100);
                request.setPage(1);
                requestVotes(ApiUrls.voteListsUrl, request, VoteListResult.class, new ApiClient.ResultListener<VoteListResult>() {
                    @Override
                    public void onSuccess(String tag, VoteListResult result) {
                        votes = result.getItem();

                        runNextTask();
                    }

                    @Override
                    public boolean onFailure(String tag, BaseResult result) {
                        runNextTask();
                        return true;
                    }
                });
            }
        });

        tasks.add(new Runnable() {
            @Override
            public void run() {
                VideoListRequest request = new VideoListRequest();
                request.setStatus("2");
                request.setType("2");
                request.setIsRecommend("2");
                // Up to 100 recommended videos.
                request.setPageSize(100);
                requestRecommendedVideos(ApiUrls.videoListsUrl, request, VideoListResult.class, new ApiClient.ResultListener<VideoListResult>() {
                    @Override
                    public void onSuccess(String tag, VideoListResult result) {
                        recommendedVideos = result.getItem();

                        runNextTask();
                    }

                    @Override
                    public boolean onFailure(String tag, BaseResult result) {
                        runNextTask();
                        return true;
                    }
                });
            }
        });

        tasks.add(new Runnable() {
            @Override
            public void run() {
                VideoListRequest request = new VideoListRequest();
                request.setType("1");
                request.setStatus("2");
                // Up to 10 of the newest videos.
                request.setPageSize(10);
                requestNewestVideos(ApiUrls.videoListsUrl, request, VideoListResult.class, new ApiClient.ResultListener<VideoListResult>() {
                    @Override
                    public void onSuccess(String tag, VideoListResult result) {
                        newestVideos = result.getItem();

                        runNextTask();
                    }

                    @Override
                    public boolean onFailure(String tag, BaseResult result) {
                        runNextTask();
                        return true;
                    }
                });
            }
        });

        tasks.add(new Runnable() {
            @Override
            public void run() {
                HotListRequest request = new HotListRequest();
                // Same endpoint as the first step but with a different code, so it returns a
                // separate list.
                request.setCode("homebg");
                requestHomeBackground(ApiUrls.hotViewUrl, request, HotListResult.class, new ApiClient.ResultListener<HotListResult>() {
                    @Override
                    public void onSuccess(String tag, HotListResult result) {
                        // Only the first item is kept; a null or empty list leaves backgroundHot
                        // null.
                        if (result.getItem() != null && result.getItem().size() > 0) {
                            backgroundHot = result.getItem().get(0);
                        }

                        runNextTask();
                    }

                    @Override
                    public boolean onFailure(String tag, BaseResult result) {
                        runNextTask();
                        return true;
                    }
                });
            }
        });
    }

    /**
     * Starts a full load; the queue is rebuilt first because runNextTask empties it, so each later
     * call sends all six requests again.
     */
    public void loadAll() {
        createTasks();

        runNextTask();
    }

    /**
     * Removing a step before running it means each step runs at most once per load. Example:
     * loadAll calls this once and each of the six steps calls it once more from its callback, so
     * the seventh call finds the list empty and delivers.
     */
    private void runNextTask() {
        if (tasks.size() > 0) {
            tasks.remove(0).run();
        } else {
            if (listener != null) {
                listener.onHomeDataLoaded(hotList, hotVideos, votes, recommendedVideos, newestVideos, backgroundHot);
            }

            // Clearing after delivery means a later load never hands back values from this one
            // when one of its requests fails.
            hotList = null;
            hotVideos = null;
            votes = null;
            recommendedVideos = null;
            newestVideos = null;
            backgroundHot = null;
        }
    }

    /**
     * All six request methods forward their arguments unchanged to sendRequest; the two public
     * ones can also be called from outside.
     */
    private void requestHomeBackground(String url, final Object request, Class<? extends BaseResult> clazz, final ApiClient.ResultListener listener) {
        sendRequest(url, request, clazz, listener);
    }

    private void requestHotVideos(String url, final Object request, Class<? extends BaseResult> clazz, final ApiClient.ResultListener listener) {
        sendRequest(url, request, clazz, listener);
    }

    private void requestHotList(String url, final Object request, Class<? extends BaseResult> clazz, final ApiClient.ResultListener listener) {
        sendRequest(url, request, clazz, listener);
    }

    private void requestVotes(String url, final Object request, Class<? extends BaseResult> clazz, final ApiClient.ResultListener listener) {
        sendRequest(url, request, clazz, listener);
    }

    public void requestRecommendedVideos(String url, final Object request, Class<? extends BaseResult> clazz, final ApiClient.ResultListener listener) {
        sendRequest(url, request, clazz, listener);
    }

    public void requestNewestVideos(String url, final Object request, Class<? extends BaseResult> clazz, final ApiClient.ResultListener listener) {
        sendRequest(url, request, clazz, listener);
    }
}
