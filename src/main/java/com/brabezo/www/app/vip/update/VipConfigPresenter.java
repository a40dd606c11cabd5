/*
 * Loads the list of VIP plans from the config endpoint and hands it to a VipConfigListener. A
 * failed request makes no call to the view.
 */
package com.brabezo.www.app.vip.update;

import app.vip.update.VipConfigListener;
import app.navigation.ApiUrls;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

import java.util.List;

public class VipConfigPresenter extends BasePresenter {

    public VipConfigListener view;

    public VipConfigPresenter(VipConfigListener view){
        this.view = view;

        init();
    }

    public void loadConfigs(){
        sendRequest(ApiUrls.vipConfigUrl, new BaseRequest(), VipConfigResult.class,
                new ApiClient.ResultListener<VipConfigResult>() {
                    @Override
                    public void onSuccess(String message, VipConfigResult bean) {
                        List<VipConfig> configList = bean.getItem();

                        // The view is called only when it is still set and the response has a
                        // list. An empty list is still passed on.
                        if(view != null && configList != null){
                            view.onVipConfigsLoaded(configList);
                        }
                    }

                    @Override
                    public boolean onFailure(String message, BaseResult bean) {
                        return false;
                    }
                });
    }
}
