/*
 * Server calls for the phone-change screen. sendVerificationCode posts the new number to the SMS
 * endpoint and shows the server's message. changePhone posts number and code, then on success
 * fetches the account from the token endpoint and refreshes AccountManager. Only after that does
 * it pass the edit result to the view. A failure of either call reaches the view as null.
 */
package com.brabezo.www.app.setting.security;

import app.api.ApiClient;
import app.api.ToastUtil;
import app.common.account.AccountManager;
import app.navigation.ApiUrls;
import app.result.BaseResultCallback;

import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.login.Account;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.archives.UpToKenResult;
import com.brabezo.www.app.login.GetVerificationRequest;
import com.brabezo.www.app.login.GetVerificationResult;

public class SecuritySettingPresenter extends BasePresenter {
    public BaseResultCallback view;

    public SecuritySettingPresenter(BaseResultCallback view) {
        this.view = view;
        init();
    }

    /**
     * 发送验证码
     *
     * @param newPhone 新手机号
     */
    public void sendVerificationCode(final String newPhone) {
        GetVerificationRequest request = new GetVerificationRequest();
        request.setPhone(newPhone);
        request(ApiUrls.sendSmsUrl, request, GetVerificationResult.class, new ApiClient.ResultListener<GetVerificationResult>() {
            @Override
            public void onSuccess(String url, GetVerificationResult result) {
                // A response delivered to onSuccess can still be a server-side failure. That case
                // goes to the base presenter's handleError instead of a toast.
                if (!isSuccess(result)) {
                    handleError(result);
                    return;
                }
                if (result.getItem() != null) {
                    ToastUtil.getInstance().show(result.getItem().getMsg());
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                // A failed SMS call is not reported to the view. The activity's countdown still
                // runs and re-enables the button.
                return false;
            }
        });
    }

    /**
     * 发送修改手机号请求
     * @param phone 新手机号
     * @param code 验证码
     */
    public void changePhone(String phone,String code) {
        EditPhoneRequest request = new EditPhoneRequest();
        request.setPhone(phone);
        request.setCode(code);
        request(ApiUrls.editPhoneUrl,request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(final String url, final BaseResult baseResult) {
                 // The edit response is held as the final baseResult so it can be passed on only
                 // after the account refresh. This way the view closes with the stored account
                 // already showing the new number.
                 request(ApiUrls.uploadTokenUrl, new BaseRequest(), UpToKenResult.class, new ApiClient.ResultListener<UpToKenResult>() {
                     @Override
                     public void onSuccess(String url, UpToKenResult result) {
                         Account  account = result.getItem();
                         // Only a non-null account refreshes the stored account and notifies the
                         // view. Otherwise the callback does nothing.
                         if (account!=null) {
                             AccountManager.getInstance().refreshAccount(account, null);
                             if (view!=null){
                                 view.onBaseResult(baseResult);
                             }
                         }
                     }

                     @Override
                     public boolean onFailure(String url, BaseResult result) {
                         if (view!=null){
                             view.onBaseResult(null);
                         }
                         return false;
                     }
                 }
                 );
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                // The phone edit failed before the account fetch, so the view gets null and keeps
                // the screen open.
                if (view!=null){
                    view.onBaseResult(null);
                }
                return false;
            }
        }
        );
    }
}
