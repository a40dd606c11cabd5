/*
 * Wraps the app's server calls behind one shared presenter reached through get(). These cover
 * videos, orders and refunds, withdrawals, comments, votes, chat contacts, partner data and system
 * settings. Each public method fills a request object and hands it to the inherited sendRequest
 * with a result class and a listener. The listener's success or failure becomes one value for a
 * ResultCallback. Most callbacks go through deliverIfAttached, which drops the value when the
 * owning Activity or Fragment is gone, so a caller may never hear back. The video loaders instead
 * reshape the returned item into a series with a selected entry, then call the callback directly.
 */
package com.brabezo.www.other;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.navigation.ApiUrls;
import core.app.main.ui.video.VideoResult;
import app.api.ApiClient;
import app.api.SharedFile;
import app.time.ResultCallback;

import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.login.Partner;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.contracts.SystemConfig;
import com.brabezo.www.app.contracts.SystemConfigResult;
import com.brabezo.www.app.mall.category.Category;
import com.brabezo.www.app.mall.category.CategoryListResult;
import com.brabezo.www.app.mall.category.GoodsCategoryListRequest;
import com.brabezo.www.app.mall.order.details.pay.CancelOrderRequest;
import com.brabezo.www.app.mall.order.list.OrderGoods;
import com.brabezo.www.app.mall.order.list.OrderListRequest;
import com.brabezo.www.app.mall.order.list.OrderListResult;
import com.brabezo.www.app.mall.order.retreat.RefundLogisticsRequest;
import com.brabezo.www.app.mall.order.retreat.apply.AddRefundRequest;
import com.brabezo.www.app.mall.order.retreat.apply.OrderGoodsRequest;
import com.brabezo.www.app.mall.order.retreat.apply.OrderGoodsResult;
import com.brabezo.www.app.message.ChatContacts;
import com.brabezo.www.app.message.ChatContactsListResult;
import com.brabezo.www.app.partner.PartnerViewResult;
import com.brabezo.www.app.video.brief.CommentRequest;
import com.brabezo.www.app.video.brief.UserMetaRequest;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.brief.VideoViewRequest;
import com.brabezo.www.app.video.brief.VideoViewResult;
import com.brabezo.www.app.video.release.RefreshUploadAuthRequest;
import com.brabezo.www.app.video.release.RefreshUploadAuthResult;
import com.brabezo.www.app.video.release.Vod;
import com.brabezo.www.app.video.verify.SetVideoVerifyRequest;
import com.brabezo.www.app.video.vip.play.Actor;
import com.brabezo.www.app.video.vip.play.AddVideoPvRequest;
import com.brabezo.www.app.video.vip.play.AddVideoPvResult;
import com.brabezo.www.app.vote.Vote;
import com.brabezo.www.app.vote.VoteRequest;
import com.brabezo.www.app.vote.VoteViewRequest;
import com.brabezo.www.app.vote.VoteViewResult;
import com.brabezo.www.app.withdrawal.BindWxRequest;
import com.brabezo.www.app.withdrawal.WithdrawRequest;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppPresenter extends BasePresenter {

    /**
     * Creates the shared instance on the first call and returns that same one afterwards. The
     * constructor is public, so other instances can still be built beside it.
     */
    public static AppPresenter get() {
        if (instance == null) instance = new AppPresenter();
        return instance;
    }

    /**
     * Cached instance handed out by get(). Being public, it can also be read or replaced directly.
     */
    public static AppPresenter instance;

    public AppPresenter() {
        init();
    }

    /**
     * Sends the user-meta request for the given info id with a fixed type of 3 and ignores the
     * reply. Failure returns false to the client, and nothing reaches any caller either way.
     */
    public void requestUserMeta(int _infoId) {
        UserMetaRequest request = new UserMetaRequest();
        request.setInfoId(_infoId);
        request.setType(3);
        sendRequest(ApiUrls.userMetaUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {

            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                return false;
            }
        });
    }

    /**
     * Same as loadVideoByCode with no private code.
     */
    public void loadVideo(int _id, final ResultCallback<VideoResult> callback) {
        loadVideoByCode(_id, null, callback);
    }

    /**
     * Always answers through the callback, with null on failure. A null item on success still
     * arrives, wrapped in a VideoResult.
     */
    public void loadVideoByCode(int _id, final String privateCode, final ResultCallback<VideoResult> callback) {
        VideoViewRequest request = new VideoViewRequest();
        request.setvId(_id);
        request.setPrivateCode(privateCode);
        sendRequest(ApiUrls.videoViewUrl, request, VideoViewResult.class, new ApiClient.ResultListener<VideoViewResult>() {
            @Override
            public void onSuccess(String url, final VideoViewResult result) {
                // A positive pid hands the work to refreshVideo, which loads the video under that
                // pid and answers the callback instead of this listener. A pid of 0 or less keeps
                // the item as loaded.
                Video item = result.getItem();
                if (item != null && item.getPid() > 0) {
                    refreshVideo(item, privateCode, callback);
                    return;
                }
                // The video is put at the head of its own series and marked selected, which is why
                // the VideoResult below uses index 0.
                if (item != null && item.getSeries() != null) {
                    item.setSelector(true);
                    item.getSeries().add(0, item);
                }
                if (item != null && item.getActorArr() != null) {
                    //倒序向排
                    Collections.sort(item.getActorArr(), new Comparator<Actor>() {
                        @Override
                        public int compare(Actor actor, Actor t1) {
                            return t1.getActorId() - actor.getActorId();
                        }
                    });
                }
                if (callback != null) {
                    callback.get(new VideoResult(item, 0));
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                if (callback != null) {
                    callback.get(null);
                }
                return false;
            }
        });
    }

    /**
     * Loads the video whose id is video's pid and rebuilds video's series around it. The loaded
     * item's series becomes video's series, the loaded item is put at its head, and the entry
     * whose vId equals video's is marked selected. The list work runs through runInBackground and
     * the answer is posted with runOnUiThread, so a successful answer reaches the callback on the
     * UI thread. The passed video is changed in place and is the one returned.
     */
    public final void refreshVideo(@NonNull final Video video, final String privateCode, final ResultCallback<VideoResult> callback) {
        VideoViewRequest request = new VideoViewRequest();
        // The request asks for video's pid, not video's own id.
        request.setvId(video.getPid());
        request.setPrivateCode(privateCode);
        sendRequest(ApiUrls.videoViewUrl, request, VideoViewResult.class, new ApiClient.ResultListener<VideoViewResult>() {
            @Override
            public void onSuccess(String url, VideoViewResult result) {
                Video item = result.getItem();
                runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        // Stays 0 when the loaded item is null, has no series, or holds no entry
                        // matching video's vId. The result then points at the head of the list.
                        int selectorIndex = 0;
                        if (item != null && item.getSeries() != null) {
                            // video takes the loaded item's series list, and the loaded item is
                            // inserted at index 0, shifting every other entry up by one.
                            video.setSeries(item.getSeries());
                            video.getSeries().add(0, item);
                            // The search walks item.getSeries(), not video.getSeries(), and stops
                            // at the first entry with a matching vId. The index found is the one
                            // handed to VideoResult.
                            for (int i = 0; i < item.getSeries().size(); i++) {
                                Video temp = item.getSeries().get(i);
                                if (temp.getVId() == video.getVId()) {
                                    temp.setSelector(true);
                                    selectorIndex = i;
                                    break;
                                }
                            }
                        }
                        // Copied to a final local so the UI-thread runnable can capture it.
                        final int select = selectorIndex;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.get(new VideoResult(video, select));
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                // On failure video is left untouched and null goes straight to the callback,
                // without the thread switch used on success.
                if (callback != null) {
                    callback.get(null);
                }
                return false;
            }
        });
    }

    /**
     * Submits a withdrawal of money with the given type, name and account. The object argument
     * only decides whether the answer is delivered: the callback gets true on success or false on
     * failure.
     */
    public void withdraw(final Object object, final float money, final int withdrawType,
                         final String withdrawName, final String withdrawAccount, final ResultCallback<Boolean> callback) {
        final WithdrawRequest request = new WithdrawRequest();
        request.setMoney(money);
        request.setWithdrawType(withdrawType);
        request.setWithdrawName(withdrawName);
        request.setWithdrawAccount(withdrawAccount);
        sendRequest(ApiUrls.withdrawUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {
                deliverIfAttached(object, callback, true);
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(object, callback, false);
                return false;
            }
        });
    }

    /**
     * Files a refund for one order goods entry with its type, reason and pictures. It answers true
     * or false through deliverIfAttached.
     */
    public void addRefund(final Object object, int orderGoodsId, int refundType, String refundReason,
                          List<SharedFile> refundPics, final ResultCallback<Boolean> callback) {
        AddRefundRequest request = new AddRefundRequest();
        request.setOrderGoodsId(orderGoodsId);
        request.setRefundType(refundType);
        request.setRefundReason(refundReason);
        request.setRefundPics(refundPics);
        sendRequest(ApiUrls.refundAddUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {
                deliverIfAttached(object, callback, true);
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(object, callback, false);
                return false;
            }
        });
    }

    /**
     * Cancels an order by id and answers true or false, unless object is no longer attached.
     */
    public void cancelOrder(final Object object, int orderId, final ResultCallback<Boolean> callback) {
        CancelOrderRequest request = new CancelOrderRequest();
        request.setOrderId(orderId);
        sendRequest(ApiUrls.cancelOrderUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {
                deliverIfAttached(object, callback, true);
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(object, callback, false);
                return false;
            }
        });
    }

    /**
     * Sends a verification status and picture for a video. Unlike the other yes/no calls, failure
     * delivers null rather than false, so a callback that unboxes the Boolean must check for null
     * first.
     */
    public void setVideoVerify(final Object object, int vId, String pic, int status, final ResultCallback<Boolean> callback) {
        SetVideoVerifyRequest request = new SetVideoVerifyRequest();
        request.setvId(vId);
        request.setPic(pic);
        request.setStatus(status);
        sendRequest(ApiUrls.videoSetVerifyUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {
                deliverIfAttached(object, callback, true);
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(object, callback, null);
                return false;
            }
        });
    }

    /**
     * Posts comment text against a video id, with the request type fixed to the string "1".
     */
    public void addComment(final Object object, int vId, String content, final ResultCallback<Boolean> callback) {
        CommentRequest request = new CommentRequest();
        request.setType("1");
        request.setInfoId(vId);
        request.setContent(content);
        sendRequest(ApiUrls.commentAddUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {
                deliverIfAttached(object, callback, true);
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(object, callback, false);
                return false;
            }
        });
    }

    /**
     * Sends the return shipment number and remark for an order goods entry. It answers true on
     * success and false on failure.
     */
    public void refundLogistics(final Object object, int orderGoodsId, String number, String remark, final ResultCallback<Boolean> callback) {
        RefundLogisticsRequest request = new RefundLogisticsRequest();
        request.setOrderGoodsId(orderGoodsId);
        request.setNumber(number);
        request.setRemark(remark);
        sendRequest(ApiUrls.refundLogisticsUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {
                deliverIfAttached(object, callback, true);
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(object, callback, false);
                return false;
            }
        });
    }


    /**
     * Loads goods categories under parentId, with the request built with 1 as its first argument.
     * The list from the result, or null on failure, is delivered if object is still attached.
     */
    public void loadGoodsCategories(final Object object, int parentId, final boolean showMsg, final ResultCallback<List<Category>> callback) {
        GoodsCategoryListRequest request = new GoodsCategoryListRequest(1, parentId);
        sendRequest(ApiUrls.goodsCategoryUrl, request, CategoryListResult.class, new ApiClient.ResultListener<CategoryListResult>() {
            @Override
            public void onSuccess(String url, CategoryListResult result) {
                deliverIfAttached(object, callback, result.getItem());
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(object, callback, null);
                // Returns the inverse of showMsg to the client, so showMsg true returns false.
                return showMsg ? false : true;
            }
        });
    }

    /**
     * Calls the callback with t only when isAttached passes. Otherwise the value is dropped and
     * the callback is not called at all for that request, so callers must not wait on it. A null t
     * is passed through like any other value.
     */
    public final <T> void deliverIfAttached(@Nullable final Object o, final ResultCallback<T> callback, T t) {
        if (isAttached(o, callback)) {
            callback.get(t);
        }
    }

    /**
     * Loads chat contacts with an empty base request and delivers the list, or null on failure.
     * Here the failure listener returns showMsg itself rather than its inverse.
     */
    public void loadChatContacts(final Object object, final ResultCallback<List<ChatContacts>> callback, final boolean showMsg) {
        BaseRequest request = new BaseRequest();
        sendRequest(ApiUrls.chatContactsUrl, request, ChatContactsListResult.class, new ApiClient.ResultListener<ChatContactsListResult>() {
            @Override
            public void onSuccess(String url, ChatContactsListResult result) {
                deliverIfAttached(object, callback, result.getItem());
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(object, callback, null);
                return showMsg ? true : false;
            }
        });
    }

    /**
     * Sends wxCode in a BindWxRequest and answers true on success or false on failure.
     */
    public void bindWx(final Object object, String wxCode, final ResultCallback<Boolean> callback) {
        BindWxRequest request = new BindWxRequest();
        request.setCode(wxCode);
        sendRequest(ApiUrls.bindWeixinUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {
                deliverIfAttached(object, callback, true);
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(object, callback, false);
                return false;
            }
        });
    }

    /**
     * Here showMsg goes into the sendRequest overload itself rather than deciding the failure
     * listener's return, which is false. The config item, or null on failure, goes to the callback
     * if o is still attached.
     */
    public void loadSystemConfig(final Object o, boolean showMsg, final ResultCallback<SystemConfig> callback) {
        BaseRequest request = new BaseRequest();
        sendRequest(ApiUrls.systemConfigUrl, request, SystemConfigResult.class, showMsg, new ApiClient.ResultListener<SystemConfigResult>() {
            @Override
            public void onSuccess(String url, SystemConfigResult result) {
                deliverIfAttached(o, callback, result.getItem());
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(o, callback, null);
                return false;
            }
        });
    }

    /**
     * Loads a bare Video for id and privateCode, without the series or actor reshaping done by
     * loadVideoByCode. Passing null as the owner means only a null callback stops delivery.
     */
    public void loadVideoForCode(final String listHttpCode, int id, String privateCode, final ResultCallback<Video> callback) {
        VideoViewRequest request = new VideoViewRequest();
        request.setvId(id);
        request.setPrivateCode(privateCode);
        sendRequest(ApiUrls.videoViewUrl, request, VideoViewResult.class, new ApiClient.ResultListener<VideoViewResult>() {
            @Override
            public void onSuccess(String url, VideoViewResult result) {
                deliverIfAttached(null, callback, result.getItem());
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(null, callback, null);
                return true;
            }
        });
    }

    /**
     * Requests a refreshed upload auth for videoId and delivers the Vod item, or null on failure.
     * With no owner object, delivery depends only on the callback being non-null.
     */
    public void refreshUploadAuth(String videoId, final ResultCallback<Vod> callback) {
        RefreshUploadAuthRequest request = new RefreshUploadAuthRequest();
        request.setVideoId(videoId);
        sendRequest(ApiUrls.videoRefreshAuthUrl, request, RefreshUploadAuthResult.class, new ApiClient.ResultListener<RefreshUploadAuthResult>() {
            @Override
            public void onSuccess(String url, RefreshUploadAuthResult result) {
                deliverIfAttached(null, callback, result.getItem());
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(null, callback, null);
                return false;
            }
        });
    }

    /**
     * A null owner counts as attached, and so does one that is neither an Activity nor an androidx
     * Fragment. An Activity counts while it is not destroyed and a Fragment while it is added. The
     * result is false whenever the callback is null, whatever the owner.
     */
    public final boolean isAttached(@Nullable Object o, final ResultCallback callback) {
        boolean isAttached = true;
        if (o != null) {
            if (o instanceof Activity) {
                isAttached = !((Activity) o).isDestroyed();
            } else if (o instanceof Fragment) {
                isAttached = ((Fragment) o).isAdded();
            }
        }
        return isAttached && callback != null;
    }

    /**
     * Reports a view for the video id. The reply is ignored, and onFailure returns true to the
     * client.
     */
    public void addVideoPv(int _id) {
        AddVideoPvRequest request = new AddVideoPvRequest();
        request.setvId(_id);
        sendRequest(ApiUrls.videoPvUrl, request, AddVideoPvResult.class, new ApiClient.ResultListener<AddVideoPvResult>() {
            @Override
            public void onSuccess(String url, AddVideoPvResult result) {

            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                return true;
            }
        });
    }


    /**
     * Uses the verify package's Video and VideoViewResult, named in full because the brief
     * package's classes of the same names are imported. No private code is set on this request.
     */
    public void loadVerifyVideo(final Object o, int vId, final ResultCallback<com.brabezo.www.app.video.verify.Video> callback) {
        VideoViewRequest request = new VideoViewRequest();
        request.setvId(vId);
        sendRequest(ApiUrls.videoViewVerifyUrl, request, com.brabezo.www.app.video.verify.VideoViewResult.class, new ApiClient.ResultListener<com.brabezo.www.app.video.verify.VideoViewResult>() {
            @Override
            public void onSuccess(String url, com.brabezo.www.app.video.verify.VideoViewResult result) {
                deliverIfAttached(o, callback, result.getItem());
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(o, callback, null);
                return false;
            }
        });
    }

    /**
     * Fetches the partner record with an empty request and delivers its item, or null on failure.
     */
    public void loadPartner(final Object o, final ResultCallback<Partner> callback) {
        BaseRequest request = new BaseRequest();
        sendRequest(ApiUrls.partnerMyUrl, request, PartnerViewResult.class, new ApiClient.ResultListener<PartnerViewResult>() {
            @Override
            public void onSuccess(String url, PartnerViewResult result) {
                deliverIfAttached(o, callback, result.getItem());
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(o, callback, null);
                return false;
            }
        });
    }

    /**
     * Same flow as loadChatContacts but with the partner package's contact types and URL. Failure
     * also returns showMsg itself to the client.
     */
    public void loadPartnerChatContacts(final Object object, final ResultCallback<List<com.brabezo.www.app.partner.message.ChatContacts>> callback,
                                        final boolean showMsg) {
        BaseRequest request = new BaseRequest();
        sendRequest(ApiUrls.partnerContactsUrl, request, com.brabezo.www.app.partner.message.ChatContactsListResult.class, new ApiClient.ResultListener<com.brabezo.www.app.partner.message.ChatContactsListResult>() {
            @Override
            public void onSuccess(String url, com.brabezo.www.app.partner.message.ChatContactsListResult result) {
                deliverIfAttached(object, callback, result.getItem());
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(object, callback, null);
                return showMsg ? true : false;
            }
        });
    }

    /**
     * Loads one order goods entry by id and delivers it, or null on failure.
     */
    public void loadOrderGoods(final Object o, final int orderGoodsId, final ResultCallback<OrderGoods> callback) {
        OrderGoodsRequest request = new OrderGoodsRequest();
        request.setOrderGoodsId(orderGoodsId);
        sendRequest(ApiUrls.orderGoodsViewUrl, request, OrderGoodsResult.class, new ApiClient.ResultListener<OrderGoodsResult>() {
            @Override
            public void onSuccess(String url, OrderGoodsResult result) {
                deliverIfAttached(o, callback, result.getItem());
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(o, callback, null);
                return false;
            }
        });
    }

    /**
     * Only the total is wanted, so a single item of page 1 is requested with status 1, and the
     * count is read from the page's getToall.
     */
    public void loadOrderCount(final Object object, final ResultCallback<Integer> callback) {
        OrderListRequest request = new OrderListRequest();
        request.setPage(1);
        request.setPageSize(1);
        request.setStatus(1);
        sendRequest(ApiUrls.orderListsUrl, request, OrderListResult.class, new ApiClient.ResultListener<OrderListResult>() {
            @Override
            public void onSuccess(String url, OrderListResult result) {
                // A missing page or a negative total gives 0. For example, a total of 12 delivers
                // 12 and a total of -1 delivers 0.
                deliverIfAttached(object, callback, (result.getPage() != null && result.getPage().getToall() >= 0) ? result.getPage().getToall() : 0);
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                // Failure also delivers 0, so a count of 0 does not tell an empty list from a
                // failed call. The listener returns true here.
                deliverIfAttached(object, callback, 0);
                return true;
            }
        });
    }

    /**
     * Loads a vote by id and delivers its item, or null on failure.
     */
    public void loadVote(final Object object,  int voteId, final ResultCallback<Vote> callback) {
        VoteViewRequest request = new VoteViewRequest();
        request.setVoteId(voteId);
        sendRequest(ApiUrls.voteViewUrl, request, VoteViewResult.class, new ApiClient.ResultListener<VoteViewResult>() {
            @Override
            public void onSuccess(String url, VoteViewResult result) {
                deliverIfAttached(object, callback, result.getItem());
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                deliverIfAttached(object, callback,  null);
                return false;
            }
        });
    }

    /**
     * Casts a vote for voteConfigId, sent as a decimal string, and answers true on success or
     * false on failure. object is captured by the listener without final, which compiles because
     * it is never reassigned.
     */
    public void voteFor(Object object, int voteConfigId, final ResultCallback<Boolean> callback) {
        VoteRequest request = new VoteRequest();
        request.setVoteConfigId(String.valueOf(voteConfigId));
        sendRequest(ApiUrls.voteUserUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String s, BaseResult baseResult) {
                deliverIfAttached(object, callback,  true);
            }

            @Override
            public boolean onFailure(String s, BaseResult baseResult) {
                deliverIfAttached(object, callback,  false);
                return false;
            }
        });
    }
}
