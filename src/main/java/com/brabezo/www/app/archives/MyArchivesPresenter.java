/*
 * Sends profile edits to the server and, once one is accepted, fetches the user's account again,
 * reporting the outcome to an AccountListener. A successful edit leads to a second request to the
 * upload-token URL, whose result carries the refreshed Account that is passed to onLogin. A
 * failure of either request calls onLogout instead.
 */
package com.brabezo.www.app.archives;

import app.api.ApiClient;
import app.navigation.ApiUrls;
import app.account.AccountListener;

import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.login.Account;
import com.cc.jzlibrary.mvp.BasePresenter;

/*
 * 发送请求
 * */
public class MyArchivesPresenter extends BasePresenter {
    public AccountListener view;

    public MyArchivesPresenter(AccountListener view) {
        this.view = view;
        // The view is stored before the base class's init() runs.
        init();
    }

    /**
     * The two requests are chained: the account fetch starts only from inside the edit's success
     * callback.
     */
    public void updateUserInfo(UserEditRequest request) {
        post(
                ApiUrls.userEditUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
                    @Override
                    public void onSuccess(String url, BaseResult result) {
                        // Only a result that passes isSuccess triggers the account fetch;
                        // otherwise this callback does nothing more.
                        if (isSuccess(result)) {
                            //重新获取用户信息
                            post(
                                    ApiUrls.uploadTokenUrl, new BaseRequest(), UpToKenResult.class,
                                    //用户信息
                                    new ApiClient.ResultListener<UpToKenResult>() {
                                        @Override
                                        public void onSuccess(String url, UpToKenResult result) {
                                            Account account = result.getItem();
                                            // A response with no account, or a presenter whose
                                            // view is null, produces no onLogin call, so the
                                            // pending action does not run.
                                            if (account != null && view != null) {
                                                view.onLogin(account);
                                            }
                                        }

                                        @Override
                                        public boolean onFailure(String url, BaseResult result) {
                                            if (view != null) {
                                                view.onLogout();
                                            }
                                            return false;
                                        }
                                    }
                            );
                        }
                    }

                    @Override
                    public boolean onFailure(String url, BaseResult result) {
                        // Failure of the edit itself is reported the same way as failure of the
                        // account fetch.
                        if (view != null) {
                            view.onLogout();
                        }
                        return false;
                    }
                }
        );
    }
}
