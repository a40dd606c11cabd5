/*
 * Reacts to child clicks in the goods list. A tap on a row's refund text shows the wait dialog
 * tagged with a fresh token, then asks AppPresenter for that row's goods data, passing a
 * RetreatCallback that checks the token.
 */
package com.brabezo.www.app.mall.order.details;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.list.OrderGoods;
import com.brabezo.www.other.AppPresenter;

public class RetreatClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final BaseOrderDetailsActivity activity;
    /**
     * Token for the current refund tap, replaced on every tap, so a result from an earlier
     * tap does not pass the callback's check.
     */
    public Object lock;

    public RetreatClickListener(BaseOrderDetailsActivity activity) {
        this.activity = activity;
        lock = new Object();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns null for a position outside the data, so the refund branch checks for
        // null before using the item.
        OrderGoods orderGoods = activity.goodsAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.retreatTextView:
                if (orderGoods != null) {
                    // The new token is made before the dialog is shown, so the dialog carries it
                    // and only the callback created next can match it.
                    lock = new Object();
                    activity.waitDialog.showWithData(lock);
                    AppPresenter.get().loadOrderGoods(activity, orderGoods.getOrderGoodsId(), new RetreatCallback(this));
                }
                break;
        }
    }
}
