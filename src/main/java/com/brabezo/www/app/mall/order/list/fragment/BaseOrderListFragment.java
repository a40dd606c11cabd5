/*
 * Lets the base list fragment page through the orders of one status, then expands each loaded page
 * into display rows before handing it on. getUrl, getResultClass and createRequest tell the base
 * class what to fetch; onGroupsLoaded and onListUpdated pass every result through toRows, so the
 * adapter only ever sees rows. A row click opens the order details, and the button is routed by
 * the row's status, where pending receipt opens a confirm dialog that uses the shared waitDialog
 * field. The fragment stays registered on EventBus from onCreate to onDestroy and refreshes when a
 * ReceiveEmpty event arrives.
 */
package com.brabezo.www.app.mall.order.list.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mall.order.receive.ReceiveConfirmDialog;
import app.mall.order.receive.extra.ReceiveEmpty;
import app.navigation.ApiUrls;
import app.navigation.AppRouter;
import app.time.ResultCallback;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.MallBaseItemLoadListViewFragment;
import com.brabezo.www.app.mall.order.list.Order;
import com.brabezo.www.app.mall.order.list.OrderGoods;
import com.brabezo.www.app.mall.order.list.OrderListRequest;
import com.brabezo.www.app.mall.order.list.OrderListResult;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import info.cc.view.PromptWaitDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list of one status (0 all). Each loaded order is shown as several rows: divider, shop,
 * one row per goods, total and button; OrderListAdapter picks the layout by the row's item type.
 */
public abstract class BaseOrderListFragment extends MallBaseItemLoadListViewFragment<Order> {

    /**
     * Created on the first confirmReceipt call, reused after that, and dismissed in onDestroy.
     */
    public PromptWaitDialog waitDialog;

    /**
     * Sent as the request status: 0 all, 1 pending payment, 3 pending receipt, 4 pending review.
     */
    public abstract int getOrderStatus();

    /**
     * Gets the total number of orders of this status after each first-page load (0 on error).
     */
    public void onTabSelected(int total) {
    }

    @Override
    public void onPageChanged(int total) {
        super.onPageChanged(total);
        // Runs after the base class has handled the total, so a subclass override sees it only
        // once the page state is updated.
        onTabSelected(total);
    }

    @Override
    public String getUrl() {
        return ApiUrls.orderListsUrl;
    }

    @Override
    public Class<? extends BaseListResult<Order>> getResultClass() {
        return OrderListResult.class;
    }

    @Override
    public BaseRequest createRequest(int page) {
        OrderListRequest request = new OrderListRequest();
        request.setPage(page);
        // Ten orders per page, but each order becomes several rows: ten orders of one goods each
        // give fifty rows.
        request.setPageSize(10);
        request.setStatus(getOrderStatus());
        return request;
    }

    @Override
    public BaseQuickAdapter<Order, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        // Starts with no data; rows reach it later through the base class.
        final OrderListAdapter listAdapter = new OrderListAdapter(null);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Order row = listAdapter.getItem(position);
                // Divider rows open nothing.
                if (row != null && row.getItemType() != 0) {
                    // Shop, goods, total and button rows all carry the same order id, so any of
                    // them opens the same order.
                    AppRouter.openOrderDetails(BaseOrderListFragment.this, row.getOrderId());
                }
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Order row = listAdapter.getItem(position);
                // Only the next button is handled; clicks on other child views are ignored.
                if (row == null || view.getId() != R.id.nextButton) {
                    return;
                }
                // The button text was chosen by the same status values in OrderListAdapter.
                switch (row.getStatus()) {
                    case 1:
                        AppRouter.openOrderPay(BaseOrderListFragment.this, row.getOrderId());
                        break;
                    case 3:
                        confirmReceipt(row.getOrderId());
                        break;
                    case 4:
                        AppRouter.openEvaluate(BaseOrderListFragment.this, row.getOrderId());
                        break;
                    default:
                        AppRouter.openOrderDetails(BaseOrderListFragment.this, row.getOrderId());
                        break;
                }
            }
        });
        recyclerView.setAdapter(listAdapter);
        return listAdapter;
    }

    public void confirmReceipt(int orderId) {
        // With no activity there is nothing to show the dialogs in, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new PromptWaitDialog(getActivity());
        }
        // The Runnable shows the wait dialog, and the callback hides it and gets the outcome.
        new ReceiveConfirmDialog().showConfirmDialog(getActivity(), orderId, new Runnable() {
            @Override
            public void run() {
                waitDialog.show();
            }
        }, new ResultCallback<Boolean>() {
            @Override
            public void get(Boolean obj) {
                waitDialog.dismiss();
                // Success refreshes every order list and the mall "my" page.
                if (obj) {
                    // This fragment is subscribed as well, so its own list refreshes through
                    // onListChangeEvent.
                    EventBus.getDefault().post(new ReceiveEmpty());
                }
            }
        });
    }

    /**
     * Turns each order into its rows. Every row is a new Order carrying the order's id, status and
     * shown values, plus its own item type.
     */
    public List<Order> toRows(@Nullable List<Order> orders) {
        if (orders == null) {
            // A null list stays null, so the base class gets the same "no data" it would have got.
            return null;
        }
        List<Order> rows = new ArrayList<>();
        for (Order order : orders) {
            // Type 0 is the divider row and type 1 the shop row.
            rows.add(createRow(order, 0));
            rows.add(createRow(order, 1));
            // Sums the goods quantities for the total row: goods with num 2 and 1 give 3 and six
            // rows in all (divider, shop, two goods, total, button).
            int number = 0;
            if (order.getOrderGoodsArr() != null) {
                for (OrderGoods orderGoods : order.getOrderGoodsArr()) {
                    Order goodsRow = createRow(order, 2);
                    goodsRow.setItemOrderGoods(orderGoods);
                    rows.add(goodsRow);
                    number += orderGoods.getNum();
                }
            }
            // Type 3 is the total row carrying the summed quantity; type 4 is the button row.
            Order priceRow = createRow(order, 3);
            priceRow.setItemNumber(number);
            rows.add(priceRow);
            rows.add(createRow(order, 4));
        }
        return rows;
    }

    public Order createRow(Order order, int itemType) {
        // A fresh Order per row lets each row have its own item type without changing the loaded
        // order.
        Order row = new Order();
        row.setOrderId(order.getOrderId());
        row.setOcode(order.getOcode());
        row.setStatus(order.getStatus());
        row.setStatusStr(order.getStatusStr());
        row.setPartnerArr(order.getPartnerArr());
        row.setPayPrice(order.getPayPrice());
        row.setOrderGoodsArr(order.getOrderGoodsArr());
        row.setAddTime(order.getAddTime());
        row.setWeiXinPayInfo(order.getWeiXinPayInfo());
        row.setAliPayPayInfo(order.getAliPayPayInfo());
        row.setItemType(itemType);
        return row;
    }

    @Override
    public void onGroupsLoaded(@Nullable List<Order> t) {
        // Rows are built before the base class stores the list, so adapter positions count rows,
        // not orders.
        super.onGroupsLoaded(toRows(t));
    }

    @Override
    public void onListUpdated(@Nullable List<Order> t) {
        super.onListUpdated(toRows(t));
    }

    /**
     * Orders changed elsewhere (paid, cancelled, received, evaluated; each posts ReceiveEmpty):
     * reload from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListChangeEvent(ReceiveEmpty event) {
        // If the layout is not created yet or refresh is disabled, the event is dropped.
        if (refreshLayout != null && refreshLayout.isEnableRefresh()) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events arrive for the fragment's whole life,
        // even while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes a wait dialog still showing so it does not outlive the fragment.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }
}
