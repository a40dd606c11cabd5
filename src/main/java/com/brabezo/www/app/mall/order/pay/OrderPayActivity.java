/*
 * Pay page for the order whose id comes in the "orderId" intent extra. OrderPayPresenter loads the
 * order, and the page shows its code, price and countdown and stores the order in OrderHolder.
 * Pressing pay picks the pay info by the selected method's count, runs a PayHandler and registers
 * orderListener for push confirmation. On success the page sets paySucceeded, closes itself and
 * any order details page, and opens the confirm page. Otherwise, destroying the page clears the
 * holder and the push callback.
 */
package com.brabezo.www.app.mall.order.pay;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pay.PayCallback;
import pay.PayHandler;
import pay.PayHandlerFactory;
import app.api.ToastUtil;
import ui.TitleBar;
import app.mall.order.OrderHolder;
import app.mall.order.cancel.CancelListener;
import app.mall.order.cancel.CancelMarker;
import app.mall.order.receive.extra.ReceiveEmpty;
import app.navigation.AppRouter;
import app.push.IndexCallback;
import app.push.PushRegistry;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.details.BaseOrderDetailsActivity;
import com.brabezo.www.app.mall.order.list.Order;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.ActivityStack;
import app.time.StatusBarUtils;
import app.time.TimeFormatter;

import org.greenrobot.eventbus.EventBus;

import info.cc.view.PromptWaitDialog;

/**
 * 订单支付页面。
 */
public class OrderPayActivity extends BaseActivity implements CancelListener {

    @BindView(R.id.timeTextView)
    public TextView timeTextView;
    @BindView(R.id.orderCodeTextView)
    public TextView orderCodeTextView;
    @BindView(R.id.priceTextView)
    public TextView priceTextView;
    @BindView(R.id.payListView)
    public PayListView payListView;

    /**
     * Any value of zero or below closes the page at once, including the -1 default used when the
     * extra is absent.
     */
    public int orderId;
    public OrderPayPresenter presenter;
    public TimeFormatter timeFormatter;
    public PayHandler payTask;
    public PromptWaitDialog waitDialog;
    /**
     * Set only in the success callback and before finish, so onDestroy keeps the held order and
     * the push callback for the confirm page.
     */
    public boolean paySucceeded;

    public OrderPayActivity() {
        timeFormatter = new TimeFormatter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderId = getIntent().getIntExtra("orderId", -1);
        if (orderId <= 0) {
            finish();
            return;
        }

        setContentView(R.layout.mall_order_pay_layout);
        ButterKnife.bind(this);

        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);

        new TitleBar().setTitleWithIcon(this, "支付", R.drawable.mall_back);

        presenter = new OrderPayPresenter(this);
        getLifecycle().addObserver(presenter);
        waitDialog = new PromptWaitDialog(this);

        // Null shows an empty code and ¥0.0. It also clears any order left in OrderHolder, so
        // onResume cannot restart a countdown for an old order before the load completes.
        onOrderCancelled(null);
        onTimeout(0);

        presenter.loadOrder(orderId);
    }

    @Override
    public void onCancelComplete() {
        ToastUtil.getInstance().show("订单已过期");
        finish();
    }

    @Override
    public void onOrderCancelled(@Nullable Order order) {
        OrderHolder.getInstance().setOrder(order);
        if (order != null) {
            presenter.startCountdown(order);
        }

        orderCodeTextView.setText("订单号：" + (order == null ? "" : order.getOcode()));
        priceTextView.setText("¥" + (order == null ? 0f : order.getPayPrice()));
    }

    @Override
    public void onTimeout(long leftMillis) {
        // Receives the remaining milliseconds on each one-second tick.
        timeTextView.setText(timeFormatter.formatDuration(leftMillis));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (payTask != null) {
            payTask.cancel();
        }

        if (!paySucceeded) {
            OrderHolder.getInstance().setOrder(null);
            PushRegistry.getInstance().setIndexCallback(null);
        }

        // The dialog does not exist when the page closed early for lack of an order id
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // onResume restarts the ticks from the held order. The remaining time is recomputed from
        // the clock, so the pause loses no time.
        presenter.stopCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();

        Order order = OrderHolder.getInstance().getOrder();
        if (order != null) {
            presenter.startCountdown(order);
        }
    }

    @OnClick(R.id.payButton)
    public void onViewClicked() {
        Order order = OrderHolder.getInstance().getOrder();
        if (order == null) {
            return;
        }

        // The selector is the chosen VipMenuItem. Its count is the method code: 1 for the wei_xin
        // row and 2 for the ali_pay row.
        if (payListView.getSelector() == null) {
            ToastUtil.getInstance().show("请选择支付方式");
            return;
        }

        PayCallback callback = new PayCallback() {
            @Override
            public void onCancel() {
                waitDialog.dismiss();
            }

            @Override
            public void onError(String error) {
                ToastUtil.getInstance().show(error);

                waitDialog.dismiss();
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new CancelMarker());

                paySucceeded = true;

                ToastUtil.getInstance().show(R.string.recharge_pay_success_prompt);

                // Closes an open order details page with RESULT_OK, if the activity stack holds
                // one.
                BaseOrderDetailsActivity activity = (BaseOrderDetailsActivity) ActivityStack.getInstance().findActivity(BaseOrderDetailsActivity.class);
                if (activity != null) {
                    activity.setResult(BaseActivity.RESULT_OK);
                    activity.finish();
                }

                EventBus.getDefault().post(new ReceiveEmpty());

                setResult(BaseActivity.RESULT_OK);

                // finish only schedules destruction. Because paySucceeded is already true,
                // onDestroy leaves the held order for the confirm page opened next.
                finish();

                AppRouter.openConfirmPay(OrderPayActivity.this);

                waitDialog.dismiss();
            }
        };

        Object paytitle = null;
        // The same count also chooses the pay handler below.
        switch (payListView.getSelector().getCount()) {
            case 1:
                paytitle = order.getWeiXinPayInfo();
                break;

            case 2:
                paytitle = order.getAliPayPayInfo();
                break;
        }

        // Cancels the handler from an earlier press, so only one payment is in flight.
        if (payTask != null) {
            payTask.cancel();
        }
        payTask = PayHandlerFactory.create(payListView.getSelector().getCount());
        payTask.pay(this, paytitle, callback);

        // Registered when payment starts, so a push that arrives before the confirm page opens is
        // still recorded on the order.
        PushRegistry.getInstance().setIndexCallback(orderListener);

        waitDialog.show();
    }

    /**
     * Flags the held order confirmPaySuccess when a push index equals its order id.
     * ConfirmPayActivity reads that flag when it opens.
     */
    public IndexCallback orderListener = new IndexCallback() {
        @Override
        public void onIndexChanged(int index) {
            Order order = OrderHolder.getInstance().getOrder();
            if (order != null) {
                if (order.getOrderId() == index) {
                    order.setConfirmPaySuccess(true);
                }
            }
        }
    };
}
