/*
 * Fetches the system config and passes its web about text to the StringCallback view.
 */
package com.brabezo.www.app.about;

import app.callback.StringCallback;
import app.navigation.ApiUrls;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.contracts.SystemConfigResult;

public class AboutPresenter extends BasePresenter  {
    public StringCallback view;

    public AboutPresenter(StringCallback view) {
        this.view = view;
        this.init();
    }

    public static StringCallback viewOf(AboutPresenter presenter) {
        return presenter.view;
    }

    public void loadAboutInfo() {
        this.request(ApiUrls.systemConfigUrl, new BaseRequest(), SystemConfigResult.class, true, new ApiClient.ResultListener<SystemConfigResult>() {
            @Override
            public void onSuccess(String message, SystemConfigResult result) {
                // A null view skips delivery; a result without an item delivers an empty string
                // instead of null.
                if(view != null)
                    view.onResult(result.getItem() != null ? result.getItem().getWebAbout() : "");
            }

            @Override
            public boolean onFailure(String message, BaseResult result) {
                // Returns false for every failure, and the view receives no callback in that case.
                return false;
            }
        });
    }
}
