/*
 * Loads one page of coupons at a time from the ticket list endpoint, filtered by the status each
 * subclass returns from getStatus. The base class asks this class for the URL, the result type, a
 * request per page and the adapter. createAdapter must run before subclasses use getAdapter,
 * because it is what assigns the shared adapter field. Rows open a CouponDetailsDialog through
 * showCouponDetails.
 */
package com.brabezo.www.app.coupon.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.www.app.coupon.Coupon;
import com.brabezo.www.app.coupon.CouponDetailsDialog;
import com.brabezo.www.app.coupon.CouponListRequest;
import com.brabezo.www.app.coupon.CouponListResult;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

//根据不同的 status 显示不同状态的列表页面
public abstract class BaseCouponListFragment extends BaseItemLoadListViewFragment<Coupon> {

    /**
     * Assigned only inside createAdapter, so it stays null until the base class has built the
     * list.
     */
    public CouponListAdapter adapter;

    public CouponListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Subclasses return 1 for unused, 2 for already used and 3 for invalid coupons, the same
     * integers the adapter uses to choose row layouts.
     */
    public abstract int getStatus();

    @Override
    public String getUrl() {
        return ApiUrls.ticketListsUrl;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public Class<? extends BaseListResult<Coupon>> getResultClass() {
        return CouponListResult.class;
    }

    @Override
    public BaseRequest createRequest(int page) {
        CouponListRequest request = new CouponListRequest();
        request.setPage(page);
        // Page size is fixed at 10 for every request.
        request.setPageSize(10);
        request.setType(1);
        request.setStatus(getStatus());
        return request;
    }

    @Override
    public BaseQuickAdapter<Coupon, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager recyclerViewLLM = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(recyclerViewLLM);
        //设置条目上下间距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Half of 17dp, as whole pixels: at density 3.0 this is 3 * 17 / 2 = 25.5, truncated
            // to 25.
            public int spacing = (int) (recyclerView.getResources().getDisplayMetrics().density * 17 / 2);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Both top and bottom get the half gap, so two neighbouring rows end up one full
                // 17dp apart, and the first and last rows get half a gap at the list edges.
                outRect.bottom = outRect.top = spacing;
            }
        });
        adapter = new CouponListAdapter();
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Does nothing when the fragment is no longer attached, because the dialog needs an Activity
     * context.
     */
    public void showCouponDetails(Coupon coupon) {
        if (getActivity() != null) {
            CouponDetailsDialog couponDetailsDialog = new CouponDetailsDialog(getActivity());
            couponDetailsDialog.showCoupon(coupon);
            couponDetailsDialog.show();
        }
    }
}
