package com.brabezo.www.app.mall.order.retreat.history;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ApiUrls;
import app.time.TaskManager;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.www.app.mall.MallBaseItemLoadListViewFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * Negotiation history of one order goods. The records come in one list (no paging); their item
 * types (head, center, foot) are assigned off the main thread before the adapter gets them.
 */
public class HistoryListFragment extends MallBaseItemLoadListViewFragment<History> {

    public int orderGoodsId;

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    @Override
    public String getUrl() {
        return ApiUrls.refundListUrl;
    }

    @Override
    public Class<? extends BaseListResult<History>> getResultClass() {
        return HistoryListResult.class;
    }

    @Override
    public BaseRequest createRequest(int page) {
        HistoryRequest request = new HistoryRequest();
        request.setOrderGoodsId(orderGoodsId);
        return request;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public BaseQuickAdapter<History, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        HistoryListAdapter listAdapter = new HistoryListAdapter();
        recyclerView.setAdapter(listAdapter);
        return listAdapter;
    }

    @Override
    public void onGroupsLoaded(@Nullable List<History> groups) {
        // ItemTypeAssignTask hands the list back through refreshList on the main thread.
        TaskManager.getInstance().runOnWorker(new ItemTypeAssignTask(this, groups));
    }

    public static void refreshList(HistoryListFragment fragment, List<History> list) {
        // The view may be gone by the time the worker is done.
        if (fragment.getView() != null) {
            fragment.showList(list);
        }
    }

    public void showList(List<History> list) {
        super.onGroupsLoaded(list);
    }
}
