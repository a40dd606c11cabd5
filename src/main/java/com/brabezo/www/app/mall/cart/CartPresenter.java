/*
 * Sends cart changes to the server through the parent presenter's sendRequest. deleteCartItem
 * removes one format from the cart and reports the outcome to the BooleanCallback, while
 * editCartItem sends a new quantity and reports nothing.
 */
package com.brabezo.www.app.mall.cart;

import app.api.ApiClient;
import app.mall.ui.callback.BooleanCallback;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.mall.goods.details.CartOptionRequest;

public class CartPresenter extends BasePresenter {

    public BooleanCallback view;

    /**
     * The callback may be null; both outcomes of a delete check it before use.
     */
    public CartPresenter(BooleanCallback view) {
        this.view = view;
        init();
    }


    public void deleteCartItem(int formatId) {
        DelRequest request = new DelRequest();
        request.setFormatId(formatId);
        sendRequest(ApiUrls.cartDelUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {
                if (view != null) {
                    view.onResult(true);
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                // A failure reports false to the view and returns false, whereas the edit
                // request's failure handler returns true.
                if (view != null) {
                    view.onResult(false);
                }

                return false;
            }
        });
    }

    public void editCartItem(int formatId, int num) {
        CartOptionRequest request = new CartOptionRequest();
        // The operation name "edit", sent together with formatId and num, is what sets this use of
        // CartOptionRequest apart from its others.
        request.setOpt("edit");
        request.setFormatId(formatId);
        request.setNum(num);
        sendRequest(ApiUrls.cartOptionUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                return true;
            }
        });
    }
}
