/*
 * Shows the coupons whose status is 3 and opens the detail dialog for a tapped row, using the
 * shared base list fragment for loading and layout.
 */
package com.brabezo.www.app.coupon.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.www.app.coupon.Coupon;

public class InvalidListFragment extends BaseCouponListFragment {

    @Override
    public int getStatus() {
        // Status 3 is also the adapter item type for the invalid row layout.
        return 3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped while the adapter is still null; the base class only creates it in
        // createAdapter.
        if (getAdapter() != null) {
            getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (getAdapter() != null) {
                        showCouponDetails((Coupon) getAdapter().getItem(position));
                    }
                }
            });
        }
    }

}
