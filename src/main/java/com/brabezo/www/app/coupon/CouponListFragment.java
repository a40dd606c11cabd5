/*
 * Supplies three coupon tabs to the AppTabFragment base: unused, already used and invalid. Each
 * tab pairs a localized title with a new list fragment.
 */
package com.brabezo.www.app.coupon;

import androidx.annotation.NonNull;

import app.ui.fragment.tagged.TaggedFragmentHolder;

import com.brabezo.app.R;
import com.brabezo.www.app.coupon.fragment.AlreadyUsedListFragment;
import com.brabezo.www.app.coupon.fragment.InvalidListFragment;
import com.brabezo.www.app.coupon.fragment.UnusedListFragment;
import com.brabezo.www.other.fragment.tab.app.AppTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListFragment extends AppTabFragment {

    @Override
    @NonNull
    public List<TaggedFragmentHolder> getTabItems() {
        // Each call builds a new list with new fragment instances, in the order unused, already
        // used, invalid.
        List<TaggedFragmentHolder> list = new ArrayList<>();
        // 未使用
        list.add(new TaggedFragmentHolder(getString(R.string.my_coupon_unused), new UnusedListFragment()));
        // 已使用
        list.add(new TaggedFragmentHolder(getString(R.string.my_coupon_already_used), new AlreadyUsedListFragment()));
        // 已失效
        list.add(new TaggedFragmentHolder(getString(R.string.my_coupon_invalid), new InvalidListFragment()));
        return list;
    }
}
