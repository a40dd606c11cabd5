/*
 * Fetches the system config and passes its privacy text to a StringCallback view. Each finished
 * request gives a non-null view one onMessage call. That call carries the privacy text, or null
 * when the result has no item or the request fails.
 */
package com.brabezo.www.app.privacy;

import app.api.ApiClient;
import app.navigation.ApiUrls;
import app.text.StringCallback;

import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.contracts.SystemConfigResult;

public class PrivacyPresenter extends BasePresenter {
    public StringCallback view;

    public PrivacyPresenter(StringCallback view) {
        this.view = view;
        init();
    }

    public void loadPrivacy() {
        request(ApiUrls.systemConfigUrl,
                new BaseRequest(),
                SystemConfigResult.class,
                true,
                new ApiClient.ResultListener<SystemConfigResult>() {
            @Override
            public void onSuccess(String tag, SystemConfigResult result) {
                // When there is no item, the view is given null.
                if(view != null) {
                    view.onMessage(result.getItem() != null ? result.getItem().getPrivacy() : null);
                }
            }

            @Override
            public boolean onFailure(String tag, BaseResult baseResult) {
                if (view != null){
                    // Failure is reported as null, so the view can still close its wait dialog.
                    view.onMessage(null);
                }
                return false;
            }
        });
    }
}
