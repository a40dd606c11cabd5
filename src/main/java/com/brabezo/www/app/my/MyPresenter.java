/*
 * Loads the page data as a queue of requests run one after another: account info, the hot list,
 * the user's own videos, then partner info. Every success and failure callback calls loadNext, so
 * the chain always advances to the end even when requests fail. Results collect in fields and are
 * delivered in one onHomeLoaded call, after which they are cleared. Scan requests run outside the
 * queue and answer through onScanResult.
 */
package com.brabezo.www.app.my;

import app.navigation.ApiUrls;
import app.home2.HomeDataCallback;
import app.api.ApiClient;
import app.common.account.AccountManager;

import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.login.Account;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.archives.UpToKenResult;
import com.brabezo.www.app.my.view.hot.Hot;
import com.brabezo.www.app.my.view.hot.HotListRequest;
import com.brabezo.www.app.my.view.hot.HotListResult;
import com.brabezo.www.app.partner.PartnerViewResult;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.brief.VideoListRequest;
import com.brabezo.www.app.video.brief.VideoListResult;

import java.util.ArrayList;
import java.util.List;

// mvp业务主持者
public class MyPresenter extends BasePresenter {

    public List<Runnable> loadTasks;
    public HomeDataCallback view;

    public Account account;
    public List<Hot> hotList;
    public List<Video> videoList;

    public MyPresenter(HomeDataCallback homeDataCallback) {
        this.view = homeDataCallback;
        init();
    }

    // 扫码
    public void scanQr(String content) {
        ScanQrRequest request = new ScanQrRequest();
        request.setContent(content);

        request(ApiUrls.scanQrUrl, request, ScanQrResult.class,
            new ApiClient.ResultListener<ScanQrResult>() {
                @Override
                public void onSuccess(String url, ScanQrResult item) {
                    if (null != view) {
                        view.onScanResult(item);
                    }
                }

                @Override
                public boolean onFailure(String url, BaseResult error) {
                    if (null != view) {
                        view.onScanResult(null);
                    }
                    return false;
                }
            });
    }

    public final void prepareLoadTasks() {
        // A fresh list is built on every loadAll, and loadNext consumes it by removing entries.
        loadTasks = new ArrayList<>();
        // 账户信息
        loadTasks.add(new Runnable() {
            @Override
            public void run() {
                request(ApiUrls.uploadTokenUrl, new BaseRequest(), UpToKenResult.class, new ApiClient.ResultListener<UpToKenResult>() {
                    @Override
                    public void onSuccess(String url, UpToKenResult item) {
                        // The account comes from the token endpoint and is kept until the queue
                        // ends. The partner task below then attaches its data to it.
                        account = item.getItem();
                        loadNext();
                    }

                    @Override
                    public boolean onFailure(String url, BaseResult error) {
                        loadNext();
                        return true;
                    }
                });
            }
        });

        // 热推
        loadTasks.add(new Runnable() {
            @Override
            public void run() {
                HotListRequest hotRequest = new HotListRequest();
                hotRequest.setCode("my");
                request(ApiUrls.hotViewUrl, hotRequest, HotListResult.class,
                    new ApiClient.ResultListener<HotListResult>() {
                        @Override
                        public void onSuccess(String url, HotListResult item) {
                            hotList = item.getItem();
                            loadNext();
                        }

                        @Override
                        public boolean onFailure(String url, BaseResult error) {
                            loadNext();
                            return true;
                        }
                    });
            }
        });

        // 我的视频
        loadTasks.add(new Runnable() {
            @Override
            public void run() {
                // This local variable shadows the field and reads the logged-in account. With
                // nobody logged in, the task skips straight to the next one without a request.
                Account account = AccountManager.getInstance().getAccount();
                if (null == account) {
                    loadNext();
                    return;
                }

                VideoListRequest videoListRequest = new VideoListRequest();
                // Requests only the first page of 10 entries.
                videoListRequest.setPage(1);
                videoListRequest.setPageSize(10);
                videoListRequest.setStatus("2");
                videoListRequest.setType("1");
                videoListRequest.setUserId(account.getUserId());

                request(ApiUrls.videoListsUrl, videoListRequest, VideoListResult.class,
                    new ApiClient.ResultListener<VideoListResult>() {
                        @Override
                        public void onSuccess(String url, VideoListResult item) {
                            videoList = item.getItem();
                            loadNext();
                        }

                        @Override
                        public boolean onFailure(String url, BaseResult error) {
                            loadNext();
                            return true;
                        }
                    });
            }
        });

        // 合伙人信息
        loadTasks.add(new Runnable() {
            @Override
            public void run() {
                request(ApiUrls.partnerMyUrl, new BaseRequest(), PartnerViewResult.class,
                        new ApiClient.ResultListener<PartnerViewResult>() {
                            @Override
                            public void onSuccess(String url, PartnerViewResult item) {
                                // Partner data is kept only when the first task produced an
                                // account, so this task must stay after it in the queue.
                                if (null != account) {
                                    account.setPartner(item.getItem());
                                }
                                loadNext();
                            }

                            @Override
                            public boolean onFailure(String url, BaseResult error) {
                                loadNext();
                                return true;
                            }
                        });
            }
        });
    }

    // 加载信息
    public void loadAll() {
        prepareLoadTasks();
        loadNext();
    }

    public final void loadNext() {
        // remove(0) runs tasks in insertion order, one at a time. Each task's callback calls back
        // here.
        if (loadTasks.size() > 0) {
            loadTasks.remove(0).run();
        } else {//结束,更新UI
            if (null != view) {
                if (null != account) {
                    // The collected account is pushed to AccountManager once, then cleared so a
                    // later round does not push a stale one.
                    AccountManager.getInstance().refreshAccount(account, null);
                    account = null;
                }

                view.onHomeLoaded(hotList, videoList);
                // Lists are cleared after delivery so a task that fails on the next round delivers
                // null instead of old data.
                hotList = null;
                videoList = null;
            }
        }
    }
}
