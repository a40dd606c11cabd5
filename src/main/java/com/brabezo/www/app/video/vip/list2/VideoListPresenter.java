/*
 * Loads everything a category page shows by running a queue of asynchronous tasks. Each task's
 * callback starts the next one, on success or on failure. The queue fetches recommended videos,
 * then latest videos, then the sub-categories, and then one video request for each sub-category.
 * After the last task it passes the collected lists to the view. The static helpers let
 * CategoryLoadTask and CategoryLoadCallback read and drive this shared state. loadMoreVideos works
 * outside the queue and pages one section forward.
 */
package com.brabezo.www.app.video.vip.list2;

import app.navigation.ApiUrls;
import app.data.callback.ItemObserver;
import app.vip.list.CategoryVideos;
import app.vip.list.VideoListListener;
import app.api.ApiClient;
import app.time.ResultCallback;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.brief.VideoListRequest;
import com.brabezo.www.app.video.brief.VideoListResult;
import com.brabezo.www.app.video.vip.list2.category.Category;

import java.util.ArrayList;
import java.util.List;

public class VideoListPresenter extends BasePresenter implements ItemObserver {
    public VideoListListener view; // 视图
    /**
     * buildTasks appends to this list, so triggering it again while tasks remain adds a second set
     * behind the first.
     */
    public List<Runnable> taskQueue = new ArrayList<>(); // 任务队列
    public List<Video> recommendList;
    public List<Video> latestList;
    /**
     * This stays null until the category reply arrives, becomes an empty list on success, and is
     * reset to null if the category request fails.
     */
    public List<CategoryVideos> categorySections; // 视频列表
    /**
     * Stays at -1 until setCategoryId is called; VideoListFragment calls it in onCreate.
     */
    public int categoryId = -1;

    public VideoListPresenter(VideoListListener view) {
        this.view = view;
        init();
    }

    // 供分类加载任务及其回调使用
    public static int getCategoryId2(VideoListPresenter presenter) {
        return presenter.categoryId;
    }

    public static void requestCategories(VideoListPresenter presenter, String url, Object request, Class resultClass,
            ApiClient.ResultListener listener) {
        presenter.request(url, request, resultClass, listener);
    }

    /**
     * Returns the list it stores, so a caller can keep the same instance.
     */
    public static List<CategoryVideos> setCategorySections(VideoListPresenter presenter, List<CategoryVideos> categorySections) {
        presenter.categorySections = categorySections;
        return categorySections;
    }

    public static void advance(VideoListPresenter presenter) {
        presenter.runNextTask();
    }

    public static void continueLoadingCategories(VideoListPresenter presenter, List<Category> categories) {
        presenter.loadCategories(categories);
    }

    @Override
    public void onItemAdded(Object item) {
    }

    @Override
    public void onItemRemoved(Object item) {
        // 构建任务队列
        buildTasks();
        // The first task starts here, and each finished request starts the next one, so the tasks
        // never overlap.
        runNextTask(); // 执行任务队列
    }

    public final void buildTasks() {
        // 任务1：加载推荐视频列表
        taskQueue.add(new Runnable() {
            @Override
            public void run() {
                VideoListRequest videoListRequest = new VideoListRequest();
                videoListRequest.setPage(1);
                videoListRequest.setPageSize(5); // 只需获取5个推荐视频
                videoListRequest.setStatus("2");
                videoListRequest.setType("2");
                videoListRequest.setIsRecommend("2"); // 推荐视频
                videoListRequest.setCategoryId(categoryId); // 查询指定分类的视频
                request(ApiUrls.videoListsUrl, videoListRequest, VideoListResult.class, new ApiClient.ResultListener<VideoListResult>() {
                    @Override
                    public void onSuccess(String action, VideoListResult result) {
                        recommendList = result.getItem();
                        runNextTask(); // 继续执行下一个任务
                    }

                    @Override
                    public boolean onFailure(String action, BaseResult result) {
                        recommendList = null;
                        runNextTask(); // 继续执行下一个任务
                        return true;
                    }
                });
            }
        });
        // 任务2：加载最新视频列表
        taskQueue.add(new Runnable() {
            @Override
            public void run() {
                VideoListRequest videoListRequest = new VideoListRequest();
                videoListRequest.setPage(1);
                videoListRequest.setPageSize(4); // 只需获取4个视频
                videoListRequest.setStatus("2");
                videoListRequest.setType("2");
                videoListRequest.setCategoryId(categoryId); // 查询指定分类的视频
                request(ApiUrls.videoListsUrl, videoListRequest, VideoListResult.class, new ApiClient.ResultListener<VideoListResult>() {
                    @Override
                    public void onSuccess(String action, VideoListResult result) {
                        latestList = result.getItem();
                        runNextTask(); // 继续执行下一个任务
                    }

                    @Override
                    public boolean onFailure(String action, BaseResult result) {
                        latestList = null;
                        runNextTask(); // 继续执行下一个任务
                        return true;
                    }
                });
            }
        });
        // 任务3：加载视频分类
        List<Category> categories = new ArrayList<>();
        // The list starts empty; CategoryLoadCallback fills it before loadCategories drains it.
        taskQueue.add(new CategoryLoadTask(this, categories));
    }

    public final void loadCategories(final List<Category> categories) {
        // The list is consumed from the front, one request at a time. Example: with three
        // sub-categories there are three requests, and the fourth call finds the list empty and
        // moves the queue on.
        if (categories.size() > 0) {
            // 继续加载子分类
            final Category category = categories.remove(0);
            VideoListRequest videoListRequest = new VideoListRequest();
            videoListRequest.setPage(1);
            videoListRequest.setPageSize(4); // 只需获取4个视频
            videoListRequest.setStatus("2");
            videoListRequest.setType("2");
            videoListRequest.setCategoryId(category.getCategoryId()); // 查询指定分类的视频
            request(ApiUrls.videoListsUrl, videoListRequest, VideoListResult.class, new ApiClient.ResultListener<VideoListResult>() {
                @Override
                public void onSuccess(String action, VideoListResult result) {
                    CategoryVideos categoryVideos = new CategoryVideos();
                    categoryVideos.setCategory(category);
                    categoryVideos.setVideos(result.getItem());
                    // A section starts at page 1, so the first "switch" in loadMoreVideos asks for
                    // page 2.
                    categoryVideos.setPosition(1);
                    if (categorySections != null) {
                        categorySections.add(categoryVideos);
                    }
                    loadCategories(categories);
                }

                @Override
                public boolean onFailure(String action, BaseResult result) {
                    // On failure the category is skipped without adding a section, and loading
                    // goes on with the rest.
                    loadCategories(categories);
                    return true;
                }
            });
        } else {
            // 当前分类加载完毕
            runNextTask();
        }
    }

    public final void runNextTask() {
        // 执行任务队列中下一个任务
        if (taskQueue.size() > 0) {
            // The task is removed before it runs, so a callback that calls runNextTask again gets
            // the next task and not the same one.
            taskQueue.remove(0).run();
        } else {
            // 所有任务执行完毕,通知刷新页面
            if (view != null) {
                // The view gets the recommended and latest lists first, then the sections. Any of
                // them may be null if its request failed.
                view.onVideosLoaded(recommendList, latestList);
                view.onGroupsLoaded(categorySections);
            }
        }
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void loadMoreVideos(final CategoryVideos category, final ResultCallback<List<Video>> callback) {
        VideoListRequest videoListRequest = new VideoListRequest();
        // Asks for the page after the section's current one. Example: at position 1 this requests
        // page 2, and after success position becomes 2.
        videoListRequest.setPage(category.getPosition() + 1);
        videoListRequest.setPageSize(4); // 只需获取4个视频
        videoListRequest.setStatus("2");
        videoListRequest.setType("2");
        videoListRequest.setCategoryId(category.getCategory() != null ? category.getCategory().getCategoryId() : 0); // 查询指定分类的视频
        request(ApiUrls.videoListsUrl, videoListRequest, VideoListResult.class, new ApiClient.ResultListener<VideoListResult>() {
            @Override
            public void onSuccess(String action, VideoListResult result) {
                // Position moves forward only on success, so a failed request is retried for the
                // same page on the next tap.
                category.setPosition(category.getPosition() + 1);
                if (callback != null) {
                    callback.get(result.getItem());
                }
            }

            @Override
            public boolean onFailure(String action, BaseResult result) {
                // On failure the callback is never called, so the section keeps its current
                // videos.
                return false;
            }
        });
    }
}
