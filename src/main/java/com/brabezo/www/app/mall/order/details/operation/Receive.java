/*
 * Renders the operation area for a shipped order and handles confirming receipt. render clears the
 * layouts, inflates the receive layout into the operation layout, binds its next button and
 * creates a wait dialog that clear later dismisses. Tapping next opens a confirmation dialog whose
 * first callback shows the wait dialog. Its result callback dismisses the wait dialog and, on
 * success, broadcasts ReceiveEmpty and finishes with RESULT_OK.
 */
package com.brabezo.www.app.mall.order.details.operation;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.mall.order.details.action.OrderDetailsCleaner;
import app.mall.order.details.action.OrderDetailsRenderer;
import app.mall.order.receive.ReceiveConfirmDialog;
import app.mall.order.receive.extra.ReceiveEmpty;
import app.time.ResultCallback;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.details.BaseOrderDetailsActivity;
import com.brabezo.www.app.mall.order.list.Order;

import org.greenrobot.eventbus.EventBus;

import info.cc.view.PromptWaitDialog;

/**
 * 已发货中的操作视图
 */
public class Receive implements OrderDetailsRenderer {
	public BaseOrderDetailsActivity activity;
	public Order order;

	public PromptWaitDialog waitDialog;
	public OrderDetailsCleaner helper = new OrderDetailsCleaner();
	public OperationViewObject viewObject = new OperationViewObject();

	@Override
	public void render(BaseOrderDetailsActivity activity, Order order) {
		this.activity = activity;
		this.order = order;

		helper.clearLayouts(activity);

		View operationView = activity.getLayoutInflater().inflate(R.layout.mall_order_details_operation_receive, activity.operationLayout);
		ButterKnife.bind(viewObject, operationView);

		// clear dismisses this dialog, so clear requires render to have run first.
		waitDialog = new PromptWaitDialog(activity);
	}

	@Override
	public void clear() {
		waitDialog.dismiss();
	}

	public class OperationViewObject {

		@OnClick(R.id.nextButton)
		public void onViewClicked(View view) {
			switch (view.getId()) {
				case R.id.nextButton:
					// The runnable shows the wait dialog, and ReceiveConfirmDialog decides when
					// that runs. The callback then receives the outcome for the stored order's ID.
					new ReceiveConfirmDialog().showConfirmDialog(activity, order.getOrderId(), new Runnable() {
						@Override
						public void run() {
							waitDialog.show();
						}
					}, new ResultCallback<Boolean>() {
						@Override
						public void get(Boolean obj) {
							waitDialog.dismiss();
							// A false result only dismisses the dialog and keeps the screen open.
							// A true result tells other listeners through EventBus and returns
							// RESULT_OK to the caller.
							if (obj) {
								EventBus.getDefault().post(new ReceiveEmpty());
								activity.setResult(Activity.RESULT_OK);
								activity.finish();
							}
						}
					});
					break;
			}
		}
	}
}
