/*
 * Builds the head area of the refund details screen for one order item. bind inflates a head
 * layout into the activity's head container, connects the inner holder to it, and fills its texts
 * from OrderGoods. It then hides sections depending on refund pay status, refund type and which
 * logistics numbers are present. Clicks on two layouts open routes for the order item. bind must
 * run before any click, because the handlers read the activity and orderGoods fields that bind
 * sets.
 */
package com.brabezo.www.app.mall.order.retreat.details.operation;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.mall.order.retreat.RetreatPresenter;
import app.navigation.OrderRetreatRouter;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.list.OrderGoods;
import com.brabezo.www.app.mall.order.retreat.details.DetailsActivity;

public class Adopt extends RetreatPresenter {
    public DetailsActivity activity;
    public OrderGoods orderGoods;
    /**
     * Created eagerly, but its view fields stay null until bind connects them.
     */
    public HeadViewObject headView = new HeadViewObject();

    @Override
    public void bind(DetailsActivity activity, final OrderGoods orderGoods) {
        super.bind(activity, orderGoods);
        this.activity = activity;
        this.orderGoods = orderGoods;
        // Inflating with a root attaches the layout to headRelativeLayout and returns that root.
        // Because of that, the lookups search the whole head container.
        ButterKnife.bind(this.headView, activity.getLayoutInflater().inflate(R.layout.mall_order_retreat_details_adopt_head, activity.headRelativeLayout));
        this.headView.refundMoneyTextView.setText("退款金额：¥" + orderGoods.getRefundPriceShow());
        this.headView.refundStatusTextView.setText("退款状态：" + orderGoods.getRefundTypeStr());
        this.headView.opinionTextView.setText(orderGoods.getRefundReviewNote());
        this.headView.auditTimeTextView.setText("审核时间：" + orderGoods.getRefundReviewTimeStr());
        this.headView.logisticsNoTextView.setText("物流单号：" + orderGoods.getRefundLogisticsNumber());
        // 8 is View.GONE and 0 is View.VISIBLE. The row is hidden when the refund logistics number
        // is null or empty.
        this.headView.logisticsNoLayout.setVisibility(TextUtils.isEmpty(orderGoods.getRefundLogisticsNumber()) ? 8 : 0);
        this.headView.refundStatusTextView.setText("退款状态：" + orderGoods.getRefundPayStatusStr());
        this.headView.refundTimeTextView.setText("退款时间：" + orderGoods.getRefundPayTimeStr());
        this.headView.refundTimeLayout.setVisibility(TextUtils.isEmpty(orderGoods.getRefundPayTimeStr()) ? 8 : 0);
        this.headView.refundNumberTextView.setText("退款编号：" + orderGoods.getRefundNo());
        // The number row shows only when pay status is 2 and a refund number exists. For example,
        // status 1, or status 2 with an empty number, hides it.
        this.headView.refundNumberLayout.setVisibility((orderGoods.getRefundPayStatus() != 2 || TextUtils.isEmpty(orderGoods.getRefundNo())) ? 8 : 0);
        // Type 1 hides the outgoing-logistics row. Type 2 hides the logistics number row. Type 3
        // hides the money, status and number rows. Both 2 and 3 then set the outgoing-logistics
        // row below. Any other type returns and leaves that row as it was inflated.
        int refundType = orderGoods.getRefundType();
        if (refundType != 1) {
            if (refundType == 2) {
                this.headView.logisticsNoLayout.setVisibility(8);
            } else if (refundType != 3) {
                return;
            } else {
                this.headView.refundMoneyLayout.setVisibility(8);
                this.headView.refundStatusLayout.setVisibility(8);
                this.headView.refundNumberLayout.setVisibility(8);
            }
            // The outgoing-logistics row shows only while the user's logistics number is empty.
            // Once one is present, the row is hidden.
            this.headView.outLogisticsNoLayout.setVisibility(!TextUtils.isEmpty(orderGoods.getRefundUserLogisticsNumber()) ? 8 : 0);
            return;
        }
        this.headView.outLogisticsNoLayout.setVisibility(8);
    }

    /**
     * An inner class rather than a static one, so its click handler can reach the outer
     * presenter's activity and orderGoods.
     */
    public class HeadViewObject {
        @BindView(R.id.auditTimeTextView)
        public TextView auditTimeTextView;
        @BindView(R.id.logisticsNoLayout)
        public LinearLayout logisticsNoLayout;
        @BindView(R.id.logisticsNoTextView)
        public TextView logisticsNoTextView;
        @BindView(R.id.menuLinearLayout)

        public LinearLayout menuLinearLayout;
        @BindView(R.id.opinionTextView)
        public TextView opinionTextView;
        @BindView(R.id.outLogisticsNoLayout)

        public LinearLayout outLogisticsNoLayout;
        @BindView(R.id.refundMoneyLayout)

        public LinearLayout refundMoneyLayout;
        @BindView(R.id.refundMoneyTextView)

        public TextView refundMoneyTextView;
        @BindView(R.id.refundNumberLayout)

        public LinearLayout refundNumberLayout;
        @BindView(R.id.refundNumberTextView)

        public TextView refundNumberTextView;
        @BindView(R.id.refundStatusLayout)

        public LinearLayout refundStatusLayout;
        @BindView(R.id.refundStatusTextView)

        public TextView refundStatusTextView;
        @BindView(R.id.refundTimeLayout)

        public LinearLayout refundTimeLayout;
        @BindView(R.id.refundTimeTextView)
        public TextView refundTimeTextView;

        public HeadViewObject() {
        }

        /**
         * Branches on the view id. Any id other than these two is ignored.
         */
        @OnClick({R.id.outLogisticsNoLayout, R.id.negotiationHistoryLayout})
        public void onViewClicked(View view) {
            int id = view.getId();
            if (id != R.id.negotiationHistoryLayout) {
                if (id != R.id.outLogisticsNoLayout) {
                    return;
                }
                OrderRetreatRouter.openOutLogistics(Adopt.this.activity, Adopt.this.orderGoods.getOrderGoodsId());
                return;
            }
            OrderRetreatRouter.openRetreatHistory(Adopt.this.activity, Adopt.this.orderGoods.getOrderGoodsId());
        }
    }
}
