/*
 * Binds each ordered goods item to a row of the order-details list, filling the picture, title,
 * format name, price and quantity. It also shows or hides a return button, based on the order
 * passed to setOrder and on the item's refund flag. Clicks on that button are registered as child
 * clicks, so the hosting screen handles them.
 */
package com.brabezo.www.app.mall.order.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mall.ui.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.list.Order;
import com.brabezo.www.app.mall.order.list.OrderGoods;

import java.util.List;

/**
 * 订单商品
 */

public class GoodsListAdapter extends BaseQuickAdapter<OrderGoods, BaseViewHolder> {

	/**
	 * The return button reads this order's status. A null order counts as status 0, which hides
	 * the button unless the item's refund flag is 2.
	 */
	@Nullable
	public Order order;

	public GoodsListAdapter(@Nullable List<OrderGoods> data) {
		super(R.layout.mall_order_details_list_item_goods, data);
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, OrderGoods item) {
		ImageLoadUtils.loadImage(item.getFormatArr() != null ? item.getFormatArr().getPic() : null, (ImageView) helper.getView(R.id.goodsImageView));
		helper.setText(R.id.goodsNameTextView, item.getGoodsArr() != null ? item.getGoodsArr().getTitle() : null);
		helper.setText(R.id.formatNameTextView, item.getFormatArr() != null ? item.getFormatArr().getName() : null);
		// Without a format object the price falls back to 0.0F, so the row shows ¥0.0.
		helper.setText(R.id.priceTextView, "¥" + (item.getFormatArr() != null ? item.getFormatArr().getSellPrice() : 0.0F));
		helper.setText(R.id.numberTextView, "x" + item.getNum());
		helper.addOnClickListener(R.id.retreatTextView);

		TextView retreatTextView = helper.getView(R.id.retreatTextView);
		// The button is visible for order status 2, 3 or 4, or when the item's refund flag is 2.
		// For example, status 1 with flag 2 still shows it, and status 1 with flag 0 hides it.
		retreatTextView.setVisibility((order != null ? order.getStatus() : 0) == 2
				|| (order != null ? order.getStatus() : 0) == 3
				|| (order != null ? order.getStatus() : 0) == 4
				|| item.getIsRefund() == 2
				? View.VISIBLE : View.GONE);

		if (retreatTextView.getVisibility() == View.VISIBLE) {
			// Status 2 gets the refund label. Every other visible case, such as status 3 or refund
			// flag 2, gets the refund-or-exchange label.
			retreatTextView.setText((order != null ? order.getStatus() : 0) == 2 ? "退款" : "退换");
		}
	}

	/**
	 * This only stores the order. Rows that are already bound keep their old button state until
	 * they are bound again.
	 */
	public void setOrder(@Nullable Order order) {
		this.order = order;
	}
}
