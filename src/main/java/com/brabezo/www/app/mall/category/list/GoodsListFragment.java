/*
 * Supplies what the paged list base class asks for: the URL, the result type, an adapter and one
 * request per page. createAdapter builds a two-span grid with 8dp spacing, a sort bar header, and
 * item clicks that open goods details. Only after createAdapter runs does sortView exist, so
 * createRequest falls back to no sort key and ascending order while it is null. categoryId must be
 * set through setCategoryId before any request is built.
 */
package com.brabezo.www.app.mall.category.list;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.navigation.ApiUrls;
import app.navigation.AppRouter;
import app.picker.ViewActionListener;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.Goods;
import com.brabezo.www.app.mall.GoodsListAdapter;
import com.brabezo.www.app.mall.GoodsListRequest;
import com.brabezo.www.app.mall.GoodsListResult;
import com.brabezo.www.app.mall.MallBaseItemLoadListViewFragment;
import com.brabezo.www.app.mall.view.SortView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.GridSpacingItemDecoration;

/**
 * Two-column goods grid for one category, with a sort bar as its header. Sort selection and long
 * clicks call reload.
 */
public class GoodsListFragment extends MallBaseItemLoadListViewFragment<Goods> {
    /**
     * Filter sent with every page request; it stays 0 unless setCategoryId runs first.
     */
    public int categoryId;
    public SortView sortView;

    @Override
    public Class<? extends BaseListResult<Goods>> getResultClass() {
        return GoodsListResult.class;
    }

    @Override
    public String getUrl() {
        return ApiUrls.goodsListsUrl;
    }

    @Override
    public BaseQuickAdapter<Goods, BaseViewHolder> createAdapter(SwipeRecyclerView payCodeLogListView) {
        // Two spans; the same count is handed to the spacing decoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(payCodeLogListView.getContext(), 2);
        payCodeLogListView.setLayoutManager(layoutManager);

        int dpValue = 8;
        float scale = getResources().getDisplayMetrics().density;

        // Spacing is 8dp in pixels. At density 2.0 that is 16 px, and at density 1.33 the value
        // 10.64 truncates to 10 px.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(layoutManager.getSpanCount(), (int) (dpValue * scale), true);
        payCodeLogListView.addItemDecoration(itemDecoration);

        GoodsListAdapter goodsAdapter = new GoodsListAdapter(null);

        View view = getLayoutInflater().inflate(R.layout.mall_category_goods_list_item_sort, null);
        // Kept in a field because createRequest reads the sort key and direction from it.
        sortView = view.findViewById(R.id.sortView);
        sortView.setOnSelectorChangeListener(new ViewActionListener() {
            @Override
            public void onSelected(View selectedView) {
                // Choosing a sort option or long-pressing reloads the list so that the new sort
                // reaches createRequest.
                reload();
            }

            @Override
            public void onLongClicked(View clickedView) {
                reload();
            }

            // Plain clicks do not reload.
            @Override
            public void onClicked(View clickedView) {
            }
        });

        goodsAdapter.addHeaderView(view);


        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Goods goods = goodsAdapter.getItem(i);
                // Clicks with no item at the position are ignored.
                if (goods == null) {
                    return;
                }
                AppRouter.openGoodsDetails(GoodsListFragment.this, goods.getGoodsId());
            }
        });

        // 间距计算不包含头部视图
        itemDecoration.setPositionMapper(new GridSpacingItemDecoration.PositionMapper() {
            @Override
            public int mapPosition(int position) {
                // For example, if getHeaderLayoutCount() returns 1, adapter position 1 becomes spacing index 0.
                return position - goodsAdapter.getHeaderLayoutCount();
            }
        });

        // The adapter is attached only after its header, click listener and position mapper are
        // set up.
        payCodeLogListView.setAdapter(goodsAdapter);

        return goodsAdapter;
    }

    @Override
    public BaseRequest createRequest(int page) {

        // For example, a sortView with a key and isDesc true gives that key with DESC, while
        // before createAdapter the request has sort null and ASC. Page size is fixed at 10.
        GoodsListRequest goodsListRequest = new GoodsListRequest();
        goodsListRequest.setPage(page);
        goodsListRequest.setPageSize(10);
        goodsListRequest.setSort(sortView != null ? sortView.getSort() : null);

        goodsListRequest.setCategoryId(categoryId);
        goodsListRequest.setOrder(sortView != null && sortView.isDesc() ? "DESC" : "ASC");

        return goodsListRequest;
    }

    /**
     * Call before the fragment issues requests, as GoodsListActivity does before committing it.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
