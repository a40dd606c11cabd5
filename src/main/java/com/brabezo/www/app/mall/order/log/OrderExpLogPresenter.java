/*
 * Queries tracking data for one number and hands the result to an ExpListener. queryExpress wraps
 * the number in an ExpRequest and sends it to ApiUrls.expViewUrl, expecting an ExpResult back. On
 * success it passes the result's item to the listener.
 */
package com.brabezo.www.app.mall.order.log;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.mall.order.details.receive.confirm.ExpRequest;
import com.brabezo.www.app.mall.order.details.receive.confirm.ExpResult;

import app.navigation.ApiUrls;
import app.mall.order.exp.ExpListener;
import app.api.ApiClient;

public class OrderExpLogPresenter extends BasePresenter{
    public ExpListener view;

    public OrderExpLogPresenter(ExpListener view) {
        super();
        this.view = view;
        init();
    }

    public void queryExpress(String number){
        ExpRequest request=new ExpRequest();
        request.setNumber(number);

        sendRequest(ApiUrls.expViewUrl, request, ExpResult.class,
                new ApiClient.ResultListener<ExpResult>() {
                    @Override
                    public void onSuccess(String s, ExpResult baseResult) {
                        // With a null view, the result is dropped.
                        if (view!=null){
                            // onExpSelected accepts a null item and then only fills the labels.
                            view.onExpSelected(baseResult.getItem());
                        }
                    }

                    @Override
                    public boolean onFailure(String s, BaseResult baseResult) {
                        // Failures never reach the view, so the screen keeps the labels set before
                        // the request.
                        return true;
                    }
                });
    }
}
