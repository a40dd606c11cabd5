/*
 * Extends the add-address presenter for the edit screen. getApiUrl returns the edit endpoint in
 * place of the inherited value, and editAddress adds a delete call keyed by address id. Results go
 * to the ExtendedStateListener given at construction.
 */
package com.brabezo.www.app.mall.receive.edit;

import app.navigation.ApiUrls;
import app.mall.common.state.ext.ExtendedStateListener;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseResult;
import com.brabezo.www.app.mall.receive.add.EditRequest;
import com.brabezo.www.app.mall.receive.add.ReceiveAddressAddPresenter;

/**
 * 收货地址編輯
 */
public class ReceiveAddressEditPresenter extends ReceiveAddressAddPresenter {
    /**
     * Kept here as well as passed to super. It may be null, so each use checks it first.
     */
    public ExtendedStateListener callback;

    public ReceiveAddressEditPresenter(ExtendedStateListener callback) {
        super(callback);
        this.callback = callback;
    }

    public void editAddress(int addrId){

        EditRequest request = new EditRequest();
        request.setAddrId(addrId);
        sendRequest(ApiUrls.addrDelUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {

            @Override
            public void onSuccess(String requestUrl, BaseResult entity) {

                if(callback != null){
                    // The delete outcome is reported through onVisibilityChanged, not
                    // onStateChanged: true on success, false on failure.
                    callback.onVisibilityChanged(true);
                }
            }

            @Override
            public boolean onFailure(String requestUrl, BaseResult response) {

                if(callback != null){
                    callback.onVisibilityChanged(false);
                }
                return false;
            }
        });
    }

    @Override
    public String getApiUrl() {
        return ApiUrls.addrEditUrl;
    }
}
