/*
 * Lists unused coupons (status 1) in one of two modes, chosen from the host Activity's intent.
 * With the isNeedSelect extra set, tapping a row returns that coupon as the Activity result and
 * closes the screen, and the coupon whose id is in the ticketId extra is marked as selected.
 * Without that extra, tapping shows the coupon details.
 */
package com.brabezo.www.app.coupon.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.www.app.coupon.Coupon;

public class UnusedListFragment extends BaseCouponListFragment {

    @Override
    public int getStatus() {
        return 1;
    }

    public final int getTicketId() {
        // Falls back to 0 when the intent has no ticketId or the fragment is detached.
        return getActivity() != null ? (getActivity().getIntent().getIntExtra("ticketId", 0)) : 0;
    }

    public final boolean isNeedSelect() {
        return getActivity() != null && getActivity().getIntent().getBooleanExtra("isNeedSelect", false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        (isNeedSelect() ? getAdapter() : getAdapter()).setOnItemClickListener(isNeedSelect() ? new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection mode: the launching intent is reused as the result, so any extras the
                // caller passed come back with the new coupon extra.
                if (getActivity() != null) {
                    Coupon coupon = getAdapter().getItem(position);
                    // Tapping the coupon that is already selected sends back a null coupon, which
                    // deselects it.
                    if (coupon != null && coupon.getTicketId() == getTicketId()) {//当前选中 ,取消选中
                        coupon = null;
                    }
                    getActivity().getIntent().putExtra("coupon", coupon);
                    getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
                    getActivity().finish();
                }
            }
        } : new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Detail mode: a tap only opens the coupon dialog and leaves the Activity open.
                if (getAdapter() != null) {
                    showCouponDetails(getAdapter().getItem(position));
                }
            }
        });

        if (isNeedSelect()) {
            // Runs after the listener is set and before rows bind, so the coupon already chosen by
            // the caller shows the selected mark.
            getAdapter().setSelectedTicketId(getTicketId());
        }

    }
}
