/*
 * Responds to a user update push by requesting the upload token endpoint and refreshing the
 * account from its reply. handler ignores title, content and data and calls requestUpToken on the
 * presenter made with the action. The request is sent only while an account exists. On a non-null
 * item AccountManager refreshes the account, and the Runnable handed to it notifies the account
 * callback registered in PushRegistry.
 */
package com.brabezo.www.other.push;

import app.api.ApiClient;
import app.api.JsonHelper;
import app.common.account.AccountManager;
import app.navigation.ApiUrls;
import app.push.AccountCallback;
import app.push.PushRegistry;

import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.archives.UpToKenResult;

public class UserUpdatePushAction extends PushAction {

    /**
     * One presenter per action; its constructor calls init before any request can be made.
     */
    public UserUpdatePresenter userUpdatePresenter = new UserUpdatePresenter();

    public UserUpdatePushAction(JsonHelper jsonHelper) {
        super(jsonHelper);
    }

    @Override
    public boolean handler(final String title, final String content, final String data) {
        userUpdatePresenter.requestUpToken();
        return true;
    }

    public class UserUpdatePresenter extends BasePresenter {

        public UserUpdatePresenter() {
            init();
        }

        public void requestUpToken() {
            if (AccountManager.getInstance().getAccount() == null) {
                return;
            }
            BaseRequest request = new BaseRequest();
            request(ApiUrls.uploadTokenUrl, request, UpToKenResult.class, new ApiClient.ResultListener<UpToKenResult>() {
                @Override
                public void onSuccess(String tag, final UpToKenResult result) {
                    if (result == null || result.getItem() == null) {
                        return;
                    }
                    // Checked again because the account may have been cleared between sending the
                    // request and the reply arriving.
                    if (AccountManager.getInstance().getAccount() == null) {
                        // 账号不存在
                        return;
                    }
                    AccountManager.getInstance().refreshAccount(result.getItem(), new Runnable() {
                        @Override
                        public void run() {
                            AccountCallback callback = PushRegistry.getInstance().getAccountCallback();
                            if (callback != null) {
                                callback.onAccountChanged(result.getItem());
                            }
                        }
                    });
                }

                @Override
                public boolean onFailure(String tag, BaseResult result) {
                    // A failure only returns true; nothing is retried here.
                    return true;
                }
            });
        }

    }

}
