/*
 * Loads the filter options for one first-level category as a chain of four requests, run one after
 * another. First come the second-level categories for categoryPid, then the video attributes of
 * types 1, 2 and 3. Each request's callback stores its list in a field and calls runNextTask,
 * which starts the next queued request. Once the queue is empty, runNextTask hands all four lists
 * to the view in one onAttrsLoaded call. A failed request stores null for its list and the chain
 * continues, so any of the four lists may arrive null.
 */
package com.brabezo.www.app.video.vip.filter;

import app.api.ApiClient;
import app.navigation.ApiUrls;
import app.main.core.feature.video.vip.filter.TrackItem;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.vip.list2.category.Category;
import com.brabezo.www.app.video.vip.list2.category.CategoryListResult;
import com.brabezo.www.app.video.vip.list2.category.CategoryRequest;

import java.util.ArrayList;
import java.util.List;

public class VideoFilterListPresenter extends BasePresenter {
    /**
     * Pending requests in run order. runNextTask takes from the front, so the list shrinks by one
     * with each response.
     */
    public List<Runnable> tasks = new ArrayList<>();
    /**
     * Receives onAttrsLoaded. When it is null, the chain still runs to the end but nothing is
     * reported.
     */
    public TrackItem view;

    /**
     * Read when the category request runs, which happens during start, so setCategoryPid must be
     * called before start.
     */
    public int categoryPid;//一级分类

    public VideoFilterListPresenter(TrackItem view) {
        this.view = view;
        init();
    }

    public void setCategoryPid(int categoryPid) {
        this.categoryPid = categoryPid;
    }

    public List<Category> categories;//二级分类

    /**
     * One list per attribute type, filled in order by the type 1, 2 and 3 requests.
     */
    public List<VideoAttr> typeOneAttrs;
    public List<VideoAttr> typeTwoAttrs;
    public List<VideoAttr> typeThreeAttrs;

    /**
     * Starts the front task, or reports the collected lists when none remain. Trace after start:
     * four tasks are queued, and the first call starts the category request. Each of the four
     * responses calls here again, and the fifth call finds the list empty and calls onAttrsLoaded.
     */
    public final void runNextTask(){
        if(tasks.size()>0){
            // The task is removed before it runs, so when its callback calls back into this
            // method, the next task is already at the front.
            tasks.remove(0).run();
        }else if(view != null){
            view.onAttrsLoaded(
                    categories,
                    typeOneAttrs,
                    typeTwoAttrs,
                    typeThreeAttrs
            );
        }
    }

    /**
     * Rebuilds the queue from scratch. clear drops any leftover tasks, then the four requests are
     * added in the order their results are collected.
     */
    public final void enqueueTasks(){
        /**
         * 载入分类
         */
        tasks.clear();
        tasks.add(new Runnable() {
            @Override
            public void run() {
                CategoryRequest categoryRequest = new CategoryRequest();
                categoryRequest.setPid(categoryPid);
                // Status 1 is sent together with the parent id;
                // VideoFilterPresenter.loadCategories sends the same status.
                categoryRequest.setStatus(1);
                sendRequest(ApiUrls.videoCategoryUrl, categoryRequest, CategoryListResult.class, new ApiClient.ResultListener<CategoryListResult>() {

                    @Override
                    public void onSuccess(String path, CategoryListResult result) {
                        categories = result.getItem();
                        runNextTask();
                    }

                    @Override
                    public boolean onFailure(String path, BaseResult errResult) {
                        // Storing null instead of stopping keeps the chain moving on to the
                        // attribute requests.
                        categories = null;
                        runNextTask();
                        return true;
                    }
                });
            }
        });

        tasks.add(new Runnable() {
            @Override
            public void run() {
                VideoAttrRequest listRequest = new VideoAttrRequest();
                // Type 1 fills typeOneAttrs, and the next two tasks repeat this request with types
                // 2 and 3.
                listRequest.setType(1);
                sendRequest(ApiUrls.videoAttrUrl, listRequest, VideoAttrResult.class, new ApiClient.ResultListener<VideoAttrResult>() {

                    @Override
                    public void onSuccess(String path, VideoAttrResult result) {
                        typeOneAttrs = result.getItem();
                        runNextTask();
                    }

                    @Override
                    public boolean onFailure(String path, BaseResult errResult) {
                        // As with categories, a failure leaves this type's list null and moves on
                        // to the next task.
                        typeOneAttrs = null;
                        runNextTask();
                        return true;
                    }
                });
            }
        });

        tasks.add(new Runnable() {
            @Override
            public void run() {
                VideoAttrRequest listRequest = new VideoAttrRequest();
                listRequest.setType(2);
                sendRequest(ApiUrls.videoAttrUrl, listRequest, VideoAttrResult.class, new ApiClient.ResultListener<VideoAttrResult>() {

                    @Override
                    public void onSuccess(String path, VideoAttrResult result) {
                        typeTwoAttrs = result.getItem();
                        runNextTask();
                    }

                    @Override
                    public boolean onFailure(String path, BaseResult errResult) {
                        typeTwoAttrs = null;
                        runNextTask();
                        return true;
                    }
                });
            }
        });

        tasks.add(new Runnable() {
            @Override
            public void run() {
                VideoAttrRequest listRequest = new VideoAttrRequest();
                listRequest.setType(3);
                sendRequest(ApiUrls.videoAttrUrl, listRequest, VideoAttrResult.class, new ApiClient.ResultListener<VideoAttrResult>() {

                    @Override
                    public void onSuccess(String path, VideoAttrResult result) {
                        typeThreeAttrs = result.getItem();
                        runNextTask();
                    }

                    @Override
                    public boolean onFailure(String path, BaseResult errResult) {
                        typeThreeAttrs = null;
                        runNextTask();
                        return true;
                    }
                });
            }
        });
    }

    /**
     * enqueueTasks must run first, because runNextTask on an empty queue would report the lists at
     * once.
     */
    public void start(){
        enqueueTasks();
        runNextTask();
    }
}
