/*
 * Sends an address to the add-address URL through BasePresenter.request and reports the outcome to
 * a StateListener: true on success and false on failure. init() from BasePresenter runs in the
 * constructor, before any request can be made.
 */
package com.brabezo.www.app.mall.receive.add;

import app.api.ApiClient;
import app.mall.common.state.StateListener;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

public class ReceiveAddressAddPresenter extends BasePresenter {

    private StateListener view;

    public ReceiveAddressAddPresenter(StateListener stateListener) {
        view = stateListener;
        init();
    }

    public String getApiUrl() {
        return ApiUrls.addrAddUrl;
    }

    /**
     * Copies the arguments into an EditRequest unchanged. The add screen passes addrId 0 and
     * isDefault as 1 or 2.
     */
    public void saveAddress(int addrId, String name, String phone, int areaId, String address, int isDefault) {

        EditRequest request = new EditRequest();
        request.setAddrId(addrId);
        request.setName(name);
        request.setPhone(phone);
        request.setAreaId(areaId);
        request.setAddress(address);
        request.setIsDefault(isDefault);

        request(getApiUrl(), request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String msg, BaseResult instance) {
                // The listener is checked for null before either callback uses it.
                if (view != null) {
                    view.onStateChanged(true);
                }
            }

            @Override
            public boolean onFailure(String msg, BaseResult instance) {
                if (view != null) {
                    view.onStateChanged(false);
                }
                return false;
            }
        });
    }

}
