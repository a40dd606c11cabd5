/*
 * Drives the phone login screen: it sends a verification-code request and a login request through
 * the inherited request method, and reports outcomes to the ContentView it was built with. Each
 * call builds a request object, then handles the typed result in a listener whose success branch
 * still checks isSuccess before using the payload. A successful login hands the Account to
 * AccountManager inside a background runnable, and the view is touched again only from the save
 * callback. Every view call is guarded by a null check on loginView.
 */
package com.brabezo.www.app.login;

import android.os.Build;

import app.navigation.ApiUrls;
import app.page.ContentView;
import app.api.ApiClient;
import app.api.ToastUtil;
import app.common.account.AccountManager;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.login.Account;
import com.cc.jzlibrary.mvp.BasePresenter;

public class LoginPresenter extends BasePresenter {
    public ContentView loginView;

    public LoginPresenter(ContentView view) {
        loginView = view;
        init();
    }

    /**
     * 请求验证码
     */
    public void requestVerificationCode(String phone) {
        // 组装Request
        GetVerificationRequest request = new GetVerificationRequest();
        request.setPhone(phone);
        // 调用父类业务请求方式
        request(ApiUrls.sendSmsUrl, request, GetVerificationResult.class, new ApiClient.ResultListener<GetVerificationResult>() {
            // 成功回调
            @Override
            public void onSuccess(String s, GetVerificationResult getVerificationResult) {
                // A response can reach onSuccess yet still carry a failure status; such results go
                // to handleError and return before hideLoading is reached.
                if (!isSuccess(getVerificationResult)) {
                    handleError(getVerificationResult);
                    return;
                }
                // The toast appears only when the response has an item; hideLoading still runs
                // without one.
                if (getVerificationResult.getItem() != null) {
                    // 显示提醒
                    ToastUtil.getInstance().show(getVerificationResult.getItem().getMsg());
                }
                if (loginView != null)
                    loginView.hideLoading();
            }

            @Override
            public boolean onFailure(String s, BaseResult baseResult) {
                if (loginView != null)
                    loginView.showError();
                return false;
            }
        });
    }

    /**
     * 登录请求
     */
    public void login(String phone, String code) {
        // 组装Request
        LoginRequest request = new LoginRequest();
        request.setPhone(phone);
        request.setCode(code);

        // 设备信息
        request.setDeviceType("1");     // 设备标识
        // Device fields come from android.os.Build, while deviceType is fixed at "1", which
        // LoginRequest documents as Android.
        request.setDeviceSn(Build.SERIAL);
        request.setDeviceModel(Build.MODEL);
        request.setDeviceSysVer(Build.VERSION.RELEASE);

        // 调用父类业务请求方式
        request(ApiUrls.loginUrl, request, LoginResult.class, new ApiClient.ResultListener<LoginResult>() {
            // 成功回调
            @Override
            public void onSuccess(String s, LoginResult loginResult) {
                // A missing account is handled like a failed status: the view goes back to its
                // content state and the result goes to handleError.
                if (!isSuccess(loginResult) || loginResult.getAccount() == null) {
                    if (loginView != null)
                        loginView.showContent();
                    handleError(loginResult);
                    return;
                }
                final Account account = loginResult.getAccount();
                // Saving runs through runInBackground; the inner runnable is the completion
                // callback given to saveAccount, and it calls showLoading only if the view is
                // still set.
                runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        // 保存到 account 单例中
                        AccountManager.getInstance().saveAccount(account, new Runnable() {
                            @Override
                            public void run() {
                                if (loginView != null)
                                    loginView.showLoading();
                            }
                        });
                    }
                });
            }

            @Override
            public boolean onFailure(String s, BaseResult baseResult) {
                // A request-level failure only restores the content view; unlike the failure
                // branch in onSuccess, handleError is not called here.
                if (loginView != null)
                    loginView.showContent();
                return false;
            }
        });
    }

}
