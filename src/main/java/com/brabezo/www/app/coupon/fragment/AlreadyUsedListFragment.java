/*
 * Shows the coupons whose status is 2 and opens a detail dialog when a row is tapped; loading,
 * paging and row layout come from the shared base list fragment.
 */
package com.brabezo.www.app.coupon.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.www.app.coupon.Coupon;

//已使用
public class AlreadyUsedListFragment extends BaseCouponListFragment {

    @Override
    public int getStatus() {
        // Sent as the status filter in every list request; 2 is also the adapter item type that
        // picks the already-used row layout.
        return 2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is checked before use because it is created by the base class in
        // createAdapter and is null until then.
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
