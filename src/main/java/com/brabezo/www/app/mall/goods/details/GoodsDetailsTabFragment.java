package com.brabezo.www.app.mall.goods.details;

import androidx.annotation.NonNull;

import app.ui.fragment.tagged.TaggedFragmentHolder;

import com.brabezo.app.R;
import com.brabezo.www.other.fragment.tab.app.AppTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情标签: 商品描述 / 售后服务, each an HTML page built from the given text.
 */
public class GoodsDetailsTabFragment extends AppTabFragment {
    public String describeArgs;
    public String afterSaleArgs;

    /**
     * Must be set before the view is created; the pages are built then.
     */
    public void setDescribeArgs(String describeArgs) {
        this.describeArgs = describeArgs;
    }

    public void setAfterSaleArgs(String afterSaleArgs) {
        this.afterSaleArgs = afterSaleArgs;
    }

    @Override
    @NonNull
    public List<TaggedFragmentHolder> getTabItems() {
        List<TaggedFragmentHolder> list = new ArrayList<>();
        // 商品描述
        list.add(new TaggedFragmentHolder(getString(R.string.goods_details_describe), new GoodsDescribeFragment(describeArgs)));
        // 售后服务
        list.add(new TaggedFragmentHolder(getString(R.string.goods_details_after_sale), new AfterSaleFragment(afterSaleArgs)));
        return list;
    }
}
