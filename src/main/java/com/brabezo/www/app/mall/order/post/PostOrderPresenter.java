/*
 * Sends the two requests of the order-confirmation screen and reports back through
 * AddressListener. loadDefaultAddress fills in the user's default address, and submitOrder posts
 * the address, goods, coupon and remark, then hands back the new order ID. Each callback checks
 * view for null before using it.
 */
package com.brabezo.www.app.mall.order.post;

import androidx.annotation.Nullable;

import app.api.ApiClient;
import app.navigation.ApiUrls;
import app.mall.order.address.AddressListener;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.mall.cart.GoodsBuyInfo;
import com.brabezo.www.app.mall.receive.list.ReceiveAddressListRequest;
import com.brabezo.www.app.mall.receive.list.ReceiveAddressListResult;

import java.util.List;

public class PostOrderPresenter extends BasePresenter {

    public AddressListener view;

    public PostOrderPresenter(AddressListener view) {
        this.view = view;

        init();
    }

    public void submitOrder(int addrId, @Nullable List<GoodsBuyInfo> goodsBuyInfoList, int couponId, String remarks) {
        PostOrderRequest request = new PostOrderRequest();
        request.setAddrId(addrId);

        // "formatId,num|formatId,num|..."
        String format = "";
        // Example: formats 12 ×2 and 7 ×1 build "12,2|7,1|". An item without a format adds "0,0|",
        // and a null list leaves the string empty.
        if (goodsBuyInfoList != null)
            for (GoodsBuyInfo goodsBuyInfo : goodsBuyInfoList) {
                format += goodsBuyInfo.getFormatArr() != null ? goodsBuyInfo.getFormatArr().getFormatId() : 0;
                format += "," + (goodsBuyInfo.getFormatArr() != null ? goodsBuyInfo.getNum() : 0) + "|";
            }
        // Drops the trailing bar, turning "12,2|7,1|" into "12,2|7,1"; the length check stops an
        // empty string from being cut.
        if (format.length() > 0)
            format = format.substring(0, format.length() - 1);

        request.setFormat(format);
        // The activity passes 0 when no coupon is chosen, so any non-positive ID sends no ticket.
        request.setTicketId(couponId > 0 ? String.valueOf(couponId) : null);
        request.setRemark(remarks);

        sendRequest(ApiUrls.cartBookingUrl, request, PostOrderResult.class, new ApiClient.ResultListener<PostOrderResult>() {
            @Override
            public void onSuccess(String url, PostOrderResult result) {
                if (view != null) {
                    // A response without an item reports order ID 0, and the activity then only
                    // closes its wait dialog.
                    view.onAddressIndexChanged(result.getItem() != null ? result.getItem().getOrderId() : 0);
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                if (view != null) {
                    // -1 marks a failure, so the activity closes its dialog and keeps the screen
                    // open.
                    view.onAddressIndexChanged(-1);
                }
                return false;
            }
        });
    }

    public void loadDefaultAddress() {
        ReceiveAddressListRequest request = new ReceiveAddressListRequest();
        // Asks only for the default address, and the first entry returned is used.
        request.setIsDefault(1);

        sendRequest(ApiUrls.addrListsUrl, request, ReceiveAddressListResult.class, new ApiClient.ResultListener<ReceiveAddressListResult>() {
            @Override
            public void onSuccess(String url, ReceiveAddressListResult result) {
                // An empty or missing list leaves the currently shown address untouched.
                if (view != null && result.getItem() != null && result.getItem().size() > 0) {
                    view.onAddressSelected(result.getItem().get(0));
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                if (view != null) {
                    // On failure the screen is reset to the address placeholder.
                    view.onAddressSelected(null);
                }
                return true;
            }
        });
    }
}
