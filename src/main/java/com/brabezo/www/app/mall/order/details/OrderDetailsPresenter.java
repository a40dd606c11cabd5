/*
 * Fetches an order's details and its express tracking from the server and passes each result to
 * the listener given at construction. Both calls go through the base presenter's post, which
 * returns typed results to success or failure callbacks. The listener is checked for null before
 * every delivery.
 */
package com.brabezo.www.app.mall.order.details;

import app.api.ApiClient;
import app.mall.order.details.OrderDetailsListener;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.mall.order.details.receive.confirm.ExpRequest;
import com.brabezo.www.app.mall.order.details.receive.confirm.ExpResult;
import com.brabezo.www.app.mall.order.list.Order;
import com.brabezo.www.app.mall.order.pay.OrderRequest;
import com.brabezo.www.app.mall.order.pay.OrderResult;

public class OrderDetailsPresenter extends BasePresenter {

	public OrderDetailsListener view;

	public OrderDetailsPresenter(OrderDetailsListener view) {
		this.view = view;
		init();
	}

	public void loadOrder(int orderId) {
		OrderRequest request = new OrderRequest();
		request.setOrderId(orderId);
		post(ApiUrls.orderViewUrl, request, OrderResult.class, new ApiClient.ResultListener<OrderResult>() {
			@Override
			public void onSuccess(String url, OrderResult result) {
				// The order is taken from the result's item and handed to the view as it is.
				Order order = result.getItem();
				if (view != null) {
					view.onOrderChanged(order);
				}
			}

			@Override
			public boolean onFailure(String url, BaseResult result) {
				// A failed order load never reaches the view, unlike queryExpress, which sends
				// null. The false value is returned to the client.
				return false;
			}
		});
	}

	public void queryExpress(String number) {
		ExpRequest request = new ExpRequest();
		request.setNumber(number);
		post(ApiUrls.expViewUrl, request, ExpResult.class, new ApiClient.ResultListener<ExpResult>() {
			@Override
			public void onSuccess(String url, ExpResult result) {
				if (view != null) {
					view.onExpChanged(result.getItem());
				}
			}

			@Override
			public boolean onFailure(String url, BaseResult result) {
				if (view != null) {
					// On failure the view receives null in place of tracking data, so it can clear
					// what it showed before. Here true is returned, unlike the false in loadOrder.
					view.onExpChanged(null);
				}
				return true;
			}
		});
	}
}
