package com.brabezo.www.app.mall.goods.details;

import app.api.ApiClient;
import app.mall.ui.goods.GoodsListener;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.mall.Goods;
import com.brabezo.www.app.mall.cart.CartListResult;
import com.brabezo.www.app.mall.cart.ShopCart;
import com.brabezo.www.app.video.brief.CommentListRequest;
import com.brabezo.www.app.video.brief.CommentListResult;
import com.brabezo.www.app.video.brief.UserMetaRequest;

/**
 * Loads the goods, the cart count and the comment total for GoodsDetailsActivity, and sends its
 * cart, favourite and follow actions. Every callback checks view for null before reporting.
 */
public class GoodsDetailsPresenter extends BasePresenter {

    public GoodsListener view;

    public GoodsDetailsPresenter(GoodsListener view) {
        this.view = view;
        init();
    }

    /**
     * The goods goes to the view with its shop's sales policy as the after-sale text.
     */
    public void loadGoodsDetails(int goodsId) {
        GoodsViewRequest request = new GoodsViewRequest();
        request.setGoodsId(goodsId);
        sendRequest(ApiUrls.goodsViewUrl, request, GoodsViewResult.class, new ApiClient.ResultListener<GoodsViewResult>() {
            @Override
            public void onSuccess(String url, GoodsViewResult result) {
                if (view != null) {
                    Goods goods = result.getItem();
                    view.onGoodsSelected(goods, goods != null && goods.getPartnerArr() != null ? goods.getPartnerArr().getSalesPolicy() : null);
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                return false;
            }
        });
    }

    /**
     * 购物车商品数量: the goods rows of every shop in the cart.
     */
    public void loadCartCount() {
        sendRequest(ApiUrls.cartListsUrl, new BaseRequest(), CartListResult.class, new ApiClient.ResultListener<CartListResult>() {
            @Override
            public void onSuccess(String url, CartListResult result) {
                int count = 0;
                if (result.getItem() != null) {
                    for (ShopCart shopCart : result.getItem()) {
                        count += shopCart.getItem() != null ? shopCart.getItem().size() : 0;
                    }
                }
                if (view != null) {
                    view.onQuantityChanged(count);
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                // Not logged in or no network: the badge stays hidden, without a message.
                return true;
            }
        });
    }

    /**
     * 评论总数: only the page total is read, so one row per page is enough.
     */
    public void loadComments(int goodsId) {
        CommentListRequest request = new CommentListRequest();
        request.setGoodsId(goodsId);
        request.setType("2");
        request.setPage(1);
        request.setPageSize(1);
        request.setGradeLevel(0);
        sendRequest(ApiUrls.commentListsUrl, request, CommentListResult.class, new ApiClient.ResultListener<CommentListResult>() {
            @Override
            public void onSuccess(String url, CommentListResult result) {
                if (view != null) {
                    view.onPositionChanged(result.getPage() != null ? result.getPage().getToall() : 0);
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                return true;
            }
        });
    }

    /**
     * 加入购物车, then the cart count is loaded again.
     */
    public void addToCart(int formatId, int num) {
        CartOptionRequest request = new CartOptionRequest();
        request.setOpt("add");
        request.setFormatId(formatId);
        request.setNum(num);
        sendRequest(ApiUrls.cartOptionUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {
                if (view != null) {
                    view.onEnabledChanged(true);
                }
                loadCartCount();
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                return false;
            }
        });
    }

    /**
     * 收藏商品 (user meta type 4); the server toggles it.
     */
    public void favorGoods(int goodsId) {
        sendUserMeta(4, goodsId);
    }

    /**
     * 关注店铺 (user meta type 2); the server toggles it.
     */
    public void praiseGoods(int partnerId) {
        sendUserMeta(2, partnerId);
    }

    public final void sendUserMeta(int type, int infoId) {
        UserMetaRequest request = new UserMetaRequest();
        request.setType(type);
        request.setInfoId(infoId);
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
}
