/*
 * Shows the details screen for a rejected refund request. bind inflates a head layout with the
 * review note and review time, and a foot layout with a repost button, into the activity's head
 * and foot containers. The head links to the negotiation history. The foot opens type selection
 * for the same order item and then closes this screen. bind must run before any click, because
 * both holders read the presenter's activity and orderGoods.
 */
package com.brabezo.www.app.mall.order.retreat.details.operation;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.mall.order.retreat.RetreatPresenter;
import app.navigation.OrderRetreatRouter;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.list.OrderGoods;
import com.brabezo.www.app.mall.order.retreat.details.DetailsActivity;

public class Fail extends RetreatPresenter {
    public DetailsActivity activity;
    /**
     * Both holders are created with the presenter, but they are connected to views only inside
     * bind.
     */
    public FootViewObject footView = new FootViewObject();
    public HeadViewObject headView = new HeadViewObject();
    public OrderGoods orderGoods;

    public class HeadViewObject {
        @BindView(R.id.auditTimeTextView)
        public TextView auditTimeTextView;
        @BindView(R.id.opinionTextView)
        public TextView opinionTextView;

        public HeadViewObject() {
        }

        @OnClick({R.id.negotiationHistoryLayout})
        public void onClick() {
            OrderRetreatRouter.openRetreatHistory(Fail.this.activity, Fail.this.orderGoods.getOrderGoodsId());
        }
    }

    public class FootViewObject {
        public FootViewObject() {
        }

        /**
         * Opens type selection for this order item, then finishes the current activity so the
         * closed details screen is left behind.
         */
        @OnClick({R.id.rePostTextView})
        public void onClick() {
            OrderRetreatRouter.openSelectType(Fail.this.activity, Fail.this.orderGoods.getOrderGoodsId());
            Fail.this.activity.finish();
        }
    }

    @Override
    public void bind(DetailsActivity activity, OrderGoods orderGoods) {
        // The base class runs first, then this presenter keeps its own references for the click
        // handlers.
        super.bind(activity, orderGoods);
        this.activity = activity;
        this.orderGoods = orderGoods;


        // 头部
        ButterKnife.bind(this.headView, activity.getLayoutInflater().inflate(R.layout.mall_order_retreat_details_fail_head, activity.headRelativeLayout));
        // Runs after the head holder is bound. Before that, these TextView fields are still null.
        this.headView.opinionTextView.setText("审核意见：" + orderGoods.getRefundReviewNote());
        this.headView.auditTimeTextView.setText("审核时间：" + orderGoods.getRefundReviewTimeStr());

        // 尾部
        ButterKnife.bind(this.footView, activity.getLayoutInflater().inflate(R.layout.mall_order_retreat_details_fail_foot, activity.footRelativeLayout));
    }
}
