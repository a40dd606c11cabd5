/*
 * Base for presenters. It builds one ApiClient lazily, routes every request overload into it, and
 * cancels it when the observed lifecycle owner is destroyed. The sendRequest and post variants
 * delegate to request, and cancelRequest, cancelRequests and destroy all end in cancel. The
 * cleanup only runs if an owner adds the presenter as a lifecycle observer; onStateChanged then
 * unregisters it and cancels outstanding requests.
 */
package com.cc.jzlibrary.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cc.jzlibrary.BaseResult;

import app.api.ApiClient;
import app.api.ToastUtil;
import app.time.TaskManager;

/**
 * Description:业务请求基类, 所属页面销毁时取消请求
 */
public class BasePresenter implements LifecycleEventObserver {

    /**
     * 本业务的请求客户端, cancel 只取消本业务发出的请求
     */
    public ApiClient apiClient;

    /**
     * 初始化请求客户端; 请求前未调用时自动调用
     */
    public void init() {
        // Created once and reused, so cancel reaches every request sent through this presenter. A
        // cancel before any request finds null and does nothing.
        if (apiClient == null) {
            apiClient = new ApiClient();
        }
    }

    public <T> void request(String url, Object request, Class<T> resultClass, ApiClient.ResultListener<T> listener) {
        init();
        apiClient.request(url, request, resultClass, listener);
    }

    /**
     * @param useCache 使用7天内缓存的应答
     */
    public <T> void request(String url, Object request, Class<T> resultClass, boolean useCache, ApiClient.ResultListener<T> listener) {
        init();
        apiClient.request(url, request, resultClass, useCache, listener);
    }

    public <T> void sendRequest(String url, Object request, Class<T> resultClass, ApiClient.ResultListener<T> listener) {
        request(url, request, resultClass, listener);
    }

    public <T> void sendRequest(String url, Object request, Class<T> resultClass, boolean useCache, ApiClient.ResultListener<T> listener) {
        request(url, request, resultClass, useCache, listener);
    }

    /**
     * post has no cache flag and always goes to the overload without caching.
     */
    public <T> void post(String url, Object request, Class<T> resultClass, ApiClient.ResultListener<T> listener) {
        request(url, request, resultClass, listener);
    }

    /**
     * 后台线程执行
     */
    public void runInBackground(Runnable runnable) {
        TaskManager.getInstance().runOnWorker(runnable);
    }

    /**
     * 主线程执行
     */
    public void runOnUiThread(Runnable runnable) {
        TaskManager.getInstance().runOnMain(runnable);
    }

    public boolean isSuccess(BaseResult result) {
        return ApiClient.isSuccess(result);
    }

    /**
     * 提示应答的消息
     */
    public void handleError(BaseResult result) {
        // Shows nothing when the result or its message is null, so a missing response gives no
        // toast.
        if (result != null && result.getMsg() != null) {
            ToastUtil.getInstance().show(result.getMsg());
        }
    }

    /**
     * 取消已发出的请求, 它们不再回调
     */
    public void cancel() {
        if (apiClient != null) {
            apiClient.cancel();
        }
    }

    public void cancelRequest() {
        cancel();
    }

    public void cancelRequests() {
        cancel();
    }

    /**
     * 释放: 取消请求
     */
    public void destroy() {
        cancel();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Unregisters before cancelling, so the destroyed owner's lifecycle stops referencing
            // this presenter and no later event reaches it.
            source.getLifecycle().removeObserver(this);
            destroy();
        }
    }
}
