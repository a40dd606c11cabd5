/*
 * Renders the operation area for an order waiting to be evaluated. render stores the activity and
 * order, clears the existing layouts, inflates the evaluate layout into the operation layout and
 * binds its button. Tapping next opens the evaluation screen for the stored order, so render must
 * run before any click.
 */
package com.brabezo.www.app.mall.order.details.operation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.mall.order.details.action.OrderDetailsCleaner;
import app.mall.order.details.action.OrderDetailsRenderer;
import app.navigation.AppRouter;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.details.BaseOrderDetailsActivity;
import com.brabezo.www.app.mall.order.list.Order;

/**
 * 评价的操作视图
 */
public class Evaluate implements OrderDetailsRenderer {
	public BaseOrderDetailsActivity activity;
	public Order order;

	public OrderDetailsCleaner helper = new OrderDetailsCleaner();
	public OperationViewObject viewObject = new OperationViewObject();

	@Override
	public void render(BaseOrderDetailsActivity activity, Order order) {
		this.activity = activity;
		this.order = order;

		// Clearing first stops layouts from an earlier render from piling up in the same
		// containers.
		helper.clearLayouts(activity);

		// When inflate is given a parent it attaches the new layout and returns that parent, so
		// binding searches the whole operation layout.
		View operationView = activity.getLayoutInflater().inflate(R.layout.mall_order_details_operation_evaluate, activity.operationLayout);
		ButterKnife.bind(viewObject, operationView);
	}

	/**
	 * There is nothing to release, because render creates no dialog or presenter here.
	 */
	@Override
	public void clear() {

	}

	public class OperationViewObject {

		@OnClick(R.id.nextButton)
		public void onViewClicked(View view) {
			switch (view.getId()) {
				case R.id.nextButton:
					// The order ID comes from the order stored in the latest render call.
					AppRouter.openEvaluate(activity, order.getOrderId());
					break;
			}
		}
	}
}
