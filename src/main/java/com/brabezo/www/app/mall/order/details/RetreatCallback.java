/*
 * Handles the result of loading one order goods item for a refund tap. If the wait dialog still
 * carries this tap's token, the dialog is dismissed, and a non-null item then opens either the
 * refund details or the refund type picker.
 */
package com.brabezo.www.app.mall.order.details;

import androidx.annotation.Nullable;

import app.navigation.OrderRetreatRouter;

import com.brabezo.www.app.mall.order.list.OrderGoods;

import app.time.ResultCallback;

public class RetreatCallback implements ResultCallback<OrderGoods> {

    public final RetreatClickListener clickListener;
    /**
     * The token of the tap that made this callback.
     */
    public final Object lock;

    public RetreatCallback(RetreatClickListener clickListener) {
        this.clickListener = clickListener;
        // The token is copied at construction, so a later tap that replaces the listener's token
        // makes this callback stale.
        this.lock = clickListener.lock;
    }

    @Override
    public void get(@Nullable OrderGoods orderGoods) {
        // ignore results of requests that no longer own the wait dialog
        if (clickListener.activity.waitDialog.getData() != lock) {
            return;
        }
        clickListener.activity.waitDialog.dismiss();
        // A null result only closes the dialog.
        if (orderGoods == null) {
            return;
        }
        // Any non-zero refund status, such as 1, opens the existing refund's details, while 0
        // starts a new refund by choosing its type.
        if (orderGoods.getRefundStatus() != 0) {
            OrderRetreatRouter.openRetreatDetails(clickListener.activity, orderGoods.getOrderGoodsId());
        } else {
            OrderRetreatRouter.openSelectType(clickListener.activity, orderGoods.getOrderGoodsId());
        }
    }
}
