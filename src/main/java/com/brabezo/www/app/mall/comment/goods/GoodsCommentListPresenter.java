/*
 * Fetches four review totals for one product (all, good, general and lousy) by chaining four
 * one-item list requests, with each success or failure starting the next. Each step stores its
 * total in a field, using the page's total, or 0 when the reply has no page or the request fails.
 * The last step pushes all four fields to the BoundsListener. loadCounts is the only public entry;
 * because the totals live in shared fields, overlapping calls would mix their results.
 */
package com.brabezo.www.app.mall.comment.goods;

import app.api.ApiClient;
import app.mall.ui.scroll.BoundsListener;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.brief.CommentListRequest;
import com.brabezo.www.app.video.brief.CommentListResult;

public class GoodsCommentListPresenter extends BasePresenter {
    /**
     * Latest fetched totals, overwritten one step at a time and read together only in updateView.
     */
    private int allCount;
    private int goodCount;
    private int generalCount;
    private int lousyCount;


    /**
     * Receiver of the totals; it may be null, which updateView checks.
     */
    private BoundsListener view;

    public GoodsCommentListPresenter(BoundsListener view) {
        this.view = view;
        init();
    }

    /**
     * 获取全部数量
     */
    private void loadAllCount(int goodsId) {
        CommentListRequest commentListRequest0 = new CommentListRequest();
        commentListRequest0.setGoodsId(goodsId);
        commentListRequest0.setType("2");
        commentListRequest0.setPage(1);
        // One item per page is enough, since only the total in the page info is used, not the
        // rows.
        commentListRequest0.setPageSize(1);
        commentListRequest0.setGradeLevel(0);
        request(ApiUrls.commentListsUrl, commentListRequest0, CommentListResult.class, new ApiClient.ResultListener<CommentListResult>() {
            @Override
            public void onSuccess(String tag, CommentListResult result) {
                // A reply without page info counts as 0. The next grade level is requested only
                // after this one answers, so the four requests never run at the same time.
                allCount = result.getPage() != null ? result.getPage().getToall() : 0;
                loadGoodCount(goodsId);

            }

            @Override
            public boolean onFailure(String tag, BaseResult errorResult) {
                // On failure the total becomes 0 and the chain still goes on, so the view is
                // updated even when some requests fail.
                allCount = 0;
                loadGoodCount(goodsId);
                return true;
            }
        });
    }

    /**
     * 获取好评数量
     */
    private void loadGoodCount(int goodsId) {
        CommentListRequest commentListRequest1 = new CommentListRequest();
        commentListRequest1.setGoodsId(goodsId);
        commentListRequest1.setType("2");
        commentListRequest1.setPage(1);
        commentListRequest1.setPageSize(1);
        commentListRequest1.setGradeLevel(1);
        request(ApiUrls.commentListsUrl, commentListRequest1, CommentListResult.class, new ApiClient.ResultListener<CommentListResult>() {
            @Override
            public void onSuccess(String tag, CommentListResult result) {
                goodCount = result.getPage() != null ? result.getPage().getToall() : 0;
                loadGeneralCount(goodsId);
            }

            @Override
            public boolean onFailure(String tag, BaseResult errorResult) {
                goodCount = 0;
                loadGeneralCount(goodsId);
                return true;
            }
        });
    }

    /**
     * 获取中评数量
     */
    private void loadGeneralCount(int goodsId) {
        CommentListRequest commentListRequest2 = new CommentListRequest();
        commentListRequest2.setGoodsId(goodsId);
        commentListRequest2.setType("2");
        commentListRequest2.setPage(1);
        commentListRequest2.setPageSize(1);
        commentListRequest2.setGradeLevel(2);
        request(ApiUrls.commentListsUrl, commentListRequest2, CommentListResult.class, new ApiClient.ResultListener<CommentListResult>() {
            @Override
            public void onSuccess(String tag, CommentListResult result) {
                generalCount = result.getPage() != null ? result.getPage().getToall() : 0;
                loadLousyCount(goodsId);
            }

            @Override
            public boolean onFailure(String tag, BaseResult errorResult) {
                generalCount = 0;
                loadLousyCount(goodsId);
                return true;
            }
        });
    }


    /**
     * 获取差评数量
     */
    private void loadLousyCount(int goodsId) {
        CommentListRequest commentListRequest3 = new CommentListRequest();
        commentListRequest3.setGoodsId(goodsId);
        commentListRequest3.setType("2");
        commentListRequest3.setPage(1);
        commentListRequest3.setPageSize(1);
        commentListRequest3.setGradeLevel(3);
        request(ApiUrls.commentListsUrl, commentListRequest3, CommentListResult.class, new ApiClient.ResultListener<CommentListResult>() {
            @Override
            public void onSuccess(String tag, CommentListResult result) {
                lousyCount = result.getPage() != null ? result.getPage().getToall() : 0;
                // Last link: all four fields are now set, so the view gets one update per
                // completed chain.
                updateView();
            }

            @Override
            public boolean onFailure(String tag, BaseResult errorResult) {
                lousyCount = 0;
                updateView();
                return true;
            }
        });
    }

    /**
     * Starts the chain at the all level; the results reach the view only through updateView at the
     * end of the chain.
     */
    public void loadCounts(int goodsId) {
        loadAllCount(goodsId);
    }

    private void updateView() {
        if (view != null) {
            view.onBoundsChanged(allCount, goodCount, generalCount, lousyCount);
        }
    }
}
