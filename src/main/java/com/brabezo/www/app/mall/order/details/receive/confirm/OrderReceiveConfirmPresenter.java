/*
 * Confirms receipt of an order by posting a ConfirmReceiptRequest to the receipt URL and turning
 * the outcome into a Boolean callback.
 */
package com.brabezo.www.app.mall.order.details.receive.confirm;

import app.api.ApiClient;
import app.navigation.ApiUrls;
import app.mall.order.details.extra.Marker;
import app.time.ResultCallback;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

public class OrderReceiveConfirmPresenter extends BasePresenter {

    public OrderReceiveConfirmPresenter(Marker marker) {
        init();
    }

    /**
     * The callback gets true on success and false on failure; with a null callback the request is
     * still posted but nobody hears the result.
     */
    public void confirmReceipt(int orderId, ResultCallback<Boolean> callback) {
        ConfirmReceiptRequest request = new ConfirmReceiptRequest();
        request.setOrderId(orderId);
        post(ApiUrls.orderReceiptUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String method, BaseResult data) {
                if (callback != null) {
                    callback.get(true);
                }
            }

            @Override
            public boolean onFailure(String method, BaseResult data) {
                if (callback != null) {
                    callback.get(false);
                }
                // The callback has already been told false before this value goes back to the
                // listener machinery.
                return false;
            }
        });
    }

}
