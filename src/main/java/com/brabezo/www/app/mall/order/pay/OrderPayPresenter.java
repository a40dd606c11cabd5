/*
 * Loads an order by id and drives its payment countdown with a Handler runnable that re-posts
 * itself every second. Each tick reports the remaining time to the CancelListener, or reports
 * expiry once time runs out. startCountdown stops any earlier loop first, and stopCountdown,
 * called on pause and on ON_DESTROY, clears the handler.
 */
package com.brabezo.www.app.mall.order.pay;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.api.ApiClient;
import app.mall.order.cancel.CancelListener;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.mall.order.list.Order;

/**
 * 订单支付页面控制器。
 */
public class OrderPayPresenter extends BasePresenter {

    public CancelListener view;
    /**
     * Created on the constructing thread, which must have a Looper. The activity builds it on the
     * main thread, so ticks run there.
     */
    public Handler handler;

    public OrderPayPresenter(CancelListener v) {
        view = v;

        init();

        handler = new Handler();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);

        switch (event) {
            case ON_DESTROY:
                stopCountdown();
                break;
        }
    }

    // 加载订单
    public void loadOrder(int orderId) {
        OrderRequest request = new OrderRequest();
        request.setOrderId(orderId);

        request(ApiUrls.orderViewUrl, request, OrderResult.class, new ApiClient.ResultListener<OrderResult>() {

            @Override
            public boolean onFailure(String url, BaseResult result) {
                return false;
            }

            @Override
            public void onSuccess(String tag, OrderResult result) {
                // The item may be null; the view is told anyway so it can show empty values.
                Order order = result.getItem();
                if (order != null) {
                    startCountdown(order);
                }

                if (view != null) {
                    view.onOrderCancelled(order);
                }
            }
        });
    }

    // 开始倒计时
    public void startCountdown(@NonNull Order order) {
        stopCountdown();

        handler.post(new Runnable() {

            // Total allowed time, fixed when the loop starts. Example: addTime 1000 and
            // expiresTime 1900 give 900000 ms.
            public long countdownMillis = (order.getExpiresTime() - order.getAddTime()) * 1000L;

            @Override
            public void run() {
                long startMillis = order.getAddTime() * 1000L;
                // Elapsed wall-clock time since the order was added. In the example, after 300 s,
                // 600000 ms remain and the next tick is posted; at 900 s or later the view gets
                // onCancelComplete and the loop ends.
                long nowMillis = System.currentTimeMillis() - startMillis;

                boolean timeout = nowMillis >= countdownMillis;

                if (!timeout) {
                    if (view != null) {
                        view.onTimeout(countdownMillis - nowMillis);
                    }

                    handler.postDelayed(this, 1000L);
                } else {
                    if (view != null) {
                        view.onCancelComplete();
                    }
                }
            }
        });
    }

    // 停止倒计时
    public void stopCountdown() {
        // The null token removes every pending callback on this handler, which only the countdown
        // uses.
        handler.removeCallbacksAndMessages(null);
    }
}
