/*
 * Renders the header info and the operation buttons for an order awaiting payment, and drives its
 * payment countdown. render clears the layouts, inflates and binds both views, and creates an
 * OrderPayPresenter that observes the activity lifecycle. It then starts the countdown, or, when
 * the order has no WeChat pay info, treats the order as already paid and finishes with RESULT_OK.
 * The countdown reports back through the cancel listener, which updates the time text and closes
 * the screen when the order expires. Both buttons use the stored activity and order, so render
 * must come first.
 */
package com.brabezo.www.app.mall.order.details.operation;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ToastUtil;
import app.mall.order.cancel.CancelListener;
import app.mall.order.details.action.OrderDetailsCleaner;
import app.mall.order.details.action.OrderDetailsRenderer;
import app.mall.order.receive.extra.ReceiveEmpty;
import app.navigation.AppRouter;
import app.time.ResultCallback;
import app.time.TimeFormatter;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.details.BaseOrderDetailsActivity;
import com.brabezo.www.app.mall.order.list.Order;
import com.brabezo.www.app.mall.order.pay.OrderPayPresenter;
import com.brabezo.www.other.AppPresenter;

import org.greenrobot.eventbus.EventBus;

import info.cc.view.PromptWaitDialog;

/**
 * 待付款中的操作视图
 */

public class Pay implements OrderDetailsRenderer {
	/**
	 * Created in render, so clear and the cancel button both need render to have run.
	 */
	public PromptWaitDialog waitDialog;

	public BaseOrderDetailsActivity activity;
	public Order order;

	public InfoViewObject infoViewObject = new InfoViewObject();
	public OperationViewObject operationViewObject = new OperationViewObject();

	/**
	 * Callback object handed to OrderPayPresenter. It writes into infoViewObject, which render
	 * binds before the presenter is created.
	 */
	public CancelListener listener = new CancelListener() {

		public TimeFormatter formatter = new TimeFormatter();

		@Override
		public void onTimeout(long days) {
			// The long passed in is formatted by TimeFormatter and shown in the bound time text
			// view.
			infoViewObject.timeTextView.setText(formatter.formatDuration(days));
		}

		@Override
		public void onOrderCancelled(@Nullable Order order) {
		}

		@Override
		public void onCancelComplete() {
			// On expiry the screen shows a toast and finishes without setting a result, unlike the
			// cancel and already-paid paths, which set RESULT_OK.
			ToastUtil.getInstance().show("订单已过期");
			activity.finish();
		}
	};

	public OrderDetailsCleaner helper = new OrderDetailsCleaner();

	@Override
	public void render(BaseOrderDetailsActivity activity, Order order) {
		this.activity = activity;
		this.order = order;

		helper.clearLayouts(activity);

		View infoView = activity.getLayoutInflater().inflate(R.layout.mall_order_details_pay_info_layout, activity.headViewObject.infoLayout);
		ButterKnife.bind(infoViewObject, infoView);

		View operationView = activity.getLayoutInflater().inflate(R.layout.mall_order_details_operation_pay, activity.operationLayout);
		ButterKnife.bind(operationViewObject, operationView);

		OrderPayPresenter presenter = new OrderPayPresenter(listener);
		// The presenter is kept only as a lifecycle observer; no field holds a reference to it.
		activity.getLifecycle().addObserver(presenter);
		waitDialog = new PromptWaitDialog(activity);

		// A missing WeChat pay info object is taken to mean the order is already paid, so the
		// screen closes instead of counting down.
		if (order.getWeiXinPayInfo() != null) {
			presenter.startCountdown( order);
		} else {
			ToastUtil.getInstance().show("该订单已经支付过了");
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}

	@Override
	public void clear() {
		// waitDialog is created in render, so this call needs render to have run.
		waitDialog.dismiss();
	}

	public class InfoViewObject {
		@BindView(R.id.timeTextView)
		public TextView timeTextView;
	}

	public class OperationViewObject {

		@OnClick({R.id.cancelOrderButton, R.id.nextButton})
		public void onViewClicked(View view) {
			switch (view.getId()) {
				case R.id.cancelOrderButton:
					// The wait dialog covers the asynchronous cancel call, and the callback
					// dismisses it whatever the result.
					waitDialog.show();
					AppPresenter.get().cancelOrder(activity, order.getOrderId(), new ResultCallback<Boolean>() {
						@Override
						public void get(Boolean obj) {
							waitDialog.dismiss();
							// A null or false result only dismisses the dialog and leaves the
							// screen open. Only true broadcasts ReceiveEmpty, sets RESULT_OK and
							// finishes.
							if (obj != null && obj) {
								EventBus.getDefault().post(new ReceiveEmpty());
								activity.setResult(Activity.RESULT_OK);
								activity.finish();
							}
						}
					});
					break;
				case R.id.nextButton:
					// The next button opens the payment screen for this order and leaves the
					// details screen open.
					AppRouter.openOrderPay(activity, order.getOrderId());
					break;
			}
		}
	}
}
