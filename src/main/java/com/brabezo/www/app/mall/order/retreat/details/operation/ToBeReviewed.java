/*
 * Shows the details screen for a refund request that is still awaiting review. bind inflates a
 * fixed head layout into the activity's head container and connects it, with no data filled in. A
 * tap on the negotiation-history layout opens the history for this order item. bind must run
 * first, because the handler reads the activity and orderGoods set there.
 */
package com.brabezo.www.app.mall.order.retreat.details.operation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.mall.order.retreat.RetreatPresenter;
import app.navigation.OrderRetreatRouter;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.list.OrderGoods;
import com.brabezo.www.app.mall.order.retreat.details.DetailsActivity;

public class ToBeReviewed extends RetreatPresenter {
    public DetailsActivity activity;
    public OrderGoods orderGoods;
    public HeadViewObject headView = new HeadViewObject();

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void bind(DetailsActivity activity, final OrderGoods orderGoods) {
        super.bind(activity, orderGoods);
        this.activity = activity;
        this.orderGoods = orderGoods;
        // Binding only sets up the click handler, since the holder declares no view fields.
        ButterKnife.bind(this.headView, activity.getLayoutInflater().inflate(R.layout.mall_order_retreat_details_to_be_review_head, activity.headRelativeLayout));
    }

    public class HeadViewObject {
        public HeadViewObject() {
        }

        /**
         * Uses the orderGoods stored by bind. Before bind, that field is null.
         */
        @OnClick({R.id.negotiationHistoryLayout})
        public void onClick() {
            OrderRetreatRouter.openRetreatHistory(ToBeReviewed.this.activity, ToBeReviewed.this.orderGoods.getOrderGoodsId());
        }
    }
}
