/*
 * Fetches the user's wallet total for the money screen and hands it to a TextCallback as text. The
 * request goes to the upload-token endpoint with an empty BaseRequest, and the balance is read
 * from the Account inside the UpToKenResult.
 */
package com.brabezo.www.app.money;

import app.callback2.TextCallback;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.login.Account;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.archives.UpToKenResult;

import app.api.ApiClient;

public class MoneyDetailedListPresenter extends BasePresenter {

    public TextCallback view;

    public MoneyDetailedListPresenter(TextCallback view) {
        this.view = view;
        // init() from BasePresenter runs once at construction, before any loadWallet call.
        init();
    }

    public void loadWallet(){
        request(ApiUrls.uploadTokenUrl,
                new BaseRequest(),
                UpToKenResult.class,
                new ApiClient.ResultListener<UpToKenResult>() {
                    @Override
                    public void onSuccess(String url, UpToKenResult result) {
                        // When the response has no account item, "0" is passed instead of reading
                        // a total.
                        Account item = result.getItem();
                        if (view != null){
                            view.onText(item != null ? item.getWalletTotal() : "0");
                        }
                    }

                    @Override
                    public boolean onFailure(String url, BaseResult result) {
                        // Failures return false and never call onText, so the header keeps
                        // whatever text it last showed.
                        return false;
                    }
                });
    }
}
