/*
 * Shows one order's details. A RecyclerView lists the order's goods, with a header for status,
 * receiver, logistics and shop, and a footer for discount, remarks, paid price and order info.
 * onCreate reads the order id from the intent, wires the views and hands loading to an
 * OrderDetailsPresenter, whose results arrive through onOrderChanged and onExpChanged.
 * onOrderChanged fills every part from the same Order, requests express data and swaps in a
 * renderer chosen by status. onExpChanged fills the logistics row and ends pull-to-refresh.
 */
package com.brabezo.www.app.mall.order.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ui.TitleBar;
import app.mall.ui.ImageLoadUtils;
import app.mall.order.details.OrderDetailsListener;
import app.mall.order.details.action.OrderDetailsRenderer;
import app.navigation.AppRouter;
import app.time.StatusBarUtils;
import app.picker.dialog.DialogCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.details.operation.Evaluate;
import com.brabezo.www.app.mall.order.details.operation.Pay;
import com.brabezo.www.app.mall.order.details.operation.Receive;
import com.brabezo.www.app.mall.order.details.receive.confirm.Exp;
import com.brabezo.www.app.mall.order.details.receive.confirm.ExpContentItem;
import com.brabezo.www.app.mall.order.list.Order;
import com.brabezo.www.app.mall.order.list.OrderGoods;
import com.brabezo.www.other.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import info.cc.view.PromptWaitDialog;

public class BaseOrderDetailsActivity extends BaseActivity implements OrderDetailsListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.operationLayout)
    public RelativeLayout operationLayout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Read from the intent extra "orderId"; any value of zero or below, including the -1 default,
     * closes the screen in onCreate.
     */
    public int orderId;

    public GoodsListAdapter goodsAdapter;
    public FootViewObject footViewObject = new FootViewObject();
    public HeadViewObject headViewObject = new HeadViewObject();
    public OrderDetailsPresenter presenter;
    /**
     * Renderer for the current order's status, or null. onOrderChanged clears it before replacing
     * it, and onDestroy clears it last.
     */
    public OrderDetailsRenderer operation;

    /**
     * Last order passed to onOrderChanged, possibly null; the header clicks read it, so they do
     * nothing until an order has been set.
     */
    public Order order;
    /**
     * RetreatClickListener and RetreatCallback store and compare a per-tap token in this dialog;
     * cancelling it asks the presenter to cancel its request.
     */
    public PromptWaitDialog waitDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is missing, the default -1 fails the check, and the activity finishes
        // before setContentView, so no view is bound on that path; onDestroy's null checks cover
        // this case.
        orderId = getIntent().getIntExtra("orderId", -1);
        if (orderId <= 0) {
            finish();
            return;
        }
        setContentView(R.layout.mall_order_details_layout);
        ButterKnife.bind(this);
        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);
        new TitleBar().setTitleWithIcon(this, getString(R.string.mall_order_details_title), R.drawable.mall_back);
        // Pull-to-refresh starts disabled, but the onExpChanged(null) call at the end of onCreate
        // turns it on again; load-more stays off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A pull reloads the order; the refresh indicator is finished only in
                // onExpChanged.
                loadOrder();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new GoodsListAdapter(null);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderGoods orderGoods = goodsAdapter.getItem(position);
                // A goods id of 0 is passed when the row or its goods data is missing.
                AppRouter.openGoodsDetails(BaseOrderDetailsActivity.this, orderGoods != null && orderGoods.getGoodsArr() != null ? orderGoods.getGoodsArr().getGoodsId() : 0);
            }
        });
        // Child clicks such as the refund text go to RetreatClickListener, which reads
        // goodsAdapter and waitDialog from this activity.
        goodsAdapter.setOnItemChildClickListener(new RetreatClickListener(this));
        // Inflating with attachToRoot false takes layout params from the footer container without
        // adding the view; addFooterView adds it.
        View view = getLayoutInflater().inflate(R.layout.mall_order_details_goods_list_layout_foot, goodsAdapter.getFooterLayout(), false);
        ButterKnife.bind(footViewObject, view);
        goodsAdapter.addFooterView(view);
        recyclerView.setAdapter(goodsAdapter);

        View headView = getLayoutInflater().inflate(R.layout.mall_order_details_layout_head, goodsAdapter.getHeaderLayout(), false);
        goodsAdapter.addHeaderView(headView);
        ButterKnife.bind(headViewObject, headView);
        // The default label and the edit row of the head layout are hidden here, and nothing on
        // this screen shows them again.
        headViewObject.defaultTextView.setVisibility(View.GONE);
        headViewObject.editLayout.setVisibility(View.GONE);
        ImageLoadUtils.loadImage(R.drawable.ic_next, headViewObject.nextImageView);

        presenter = new OrderDetailsPresenter(this);
        getLifecycle().addObserver(presenter);

        waitDialog = new PromptWaitDialog(this);
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                // Cancelling the wait dialog cancels the presenter's pending request.
                presenter.cancelRequest();
            }
        });
        // Rendering null first puts the header, footer and goods list into their empty state and
        // hides the logistics row before any data arrives.
        onOrderChanged(null);
        onExpChanged(null);
        loadOrder();
    }

    /**
     * 获取订单
     */
    public final void loadOrder() {
        // Only asks the presenter; the results reach the screen through the listener methods
        // below.
        presenter.loadOrder(orderId);
    }

    @Override
    public void onExpChanged(@Nullable Exp expResult) {
        // The row is shown only when the result holds at least one entry, and only the first
        // entry's status and time are used; with three entries, entry 0 is shown.
        if (expResult != null && expResult.getContent() != null && expResult.getContent().getList() != null && expResult.getContent().getList().size() > 0) {
            headViewObject.logLayout.setVisibility(View.VISIBLE);
            ExpContentItem item = expResult.getContent().getList().get(0);
            headViewObject.logTextView.setText(item.getStatus());
            headViewObject.logTimeTextView.setText(item.getTime());
        } else {
            headViewObject.logLayout.setVisibility(View.GONE);
        }
        // Refresh is enabled and finished on every call, even with a null result, so a running
        // pull always ends here.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onOrderChanged(@Nullable Order order) {
        // Stored first so that the header clicks and the renderer see the same order.
        this.order = order;

        goodsAdapter.setOrder(order);
        goodsAdapter.setNewData(order != null ? order.getOrderGoodsArr() : null);

        headViewObject.statusTextView.setText(order != null ? order.getStatusStr() : null);

        // The coupon row shows only for a positive discount, as a minus sign followed by the
        // amount; a null order or a discount of zero or less hides it.
        if (order == null || order.getDiscountPrice() <= 0) {
            footViewObject.couponLayout.setVisibility(View.GONE);
        } else {
            footViewObject.couponLayout.setVisibility(View.VISIBLE);
            footViewObject.couponTextView.setText("-" + (order != null ? order.getDiscountPrice() : null));
        }

        // Remarks are hidden when the order is null or its remark is null or empty.
        if (order == null || TextUtils.isEmpty(order.getRemark())) {
            footViewObject.remarksLayout.setVisibility(View.GONE);
        } else {
            footViewObject.remarksLayout.setVisibility(View.VISIBLE);
            footViewObject.remarksTextView.setText(order != null ? order.getRemark() : null);
        }
        // With no order, the float default makes the price read ¥0.0.
        footViewObject.priceTextView.setText("¥" + (order != null ? order.getPayPrice() : 0.0F));

        // Each non-empty field appends one labelled line ending in a newline, so two present
        // fields give two lines and no fields give an empty text.
        StringBuilder builder = new StringBuilder();
        if (order != null) {
            if (!TextUtils.isEmpty(order.getOcode())) {
                builder.append("订单编号：");
                builder.append(order.getOcode());
                builder.append("\n");
            }
            if (!TextUtils.isEmpty(order.getPayTypeStr())) {
                builder.append("支付方式：");
                builder.append(order.getPayTypeStr());
                builder.append("\n");
            }
            if (!TextUtils.isEmpty(order.getTradeNo())) {
                builder.append("交易号：");
                builder.append(order.getTradeNo());
                builder.append("\n");
            }
            if (!TextUtils.isEmpty(order.getAddTimeStr())) {
                builder.append("创建时间：");
                builder.append(order.getAddTimeStr());
                builder.append("\n");
            }
            if (!TextUtils.isEmpty(order.getPayTimeStr())) {
                builder.append("付款时间：");
                builder.append(order.getPayTimeStr());
                builder.append("\n");
            }
            if (!TextUtils.isEmpty(order.getLogisticsTimeStr())) {
                builder.append("发货时间：");
                builder.append(order.getLogisticsTimeStr());
                builder.append("\n");
            }
            if (!TextUtils.isEmpty(order.getReceiptTimeStr())) {
                builder.append("收货时间：");
                builder.append(order.getReceiptTimeStr());
                builder.append("\n");
            }
            if (!TextUtils.isEmpty(order.getFinishTimeStr())) {
                builder.append("完成时间：");
                builder.append(order.getFinishTimeStr());
                builder.append("\n");
            }
        }
        // Deletes only the final character, which is always the newline of the last appended line,
        // so the text has no trailing blank line.
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
        }
        footViewObject.infoTextView.setText(builder.toString());


        // Receiver name, phone and address are cleared when the order or its receive address is
        // missing.
        headViewObject.receiveNameTextView.setText(order == null || order.getReceiveAddress() == null ? null : order.getReceiveAddress().getName());
        headViewObject.receivePhoneTextView.setText(order == null || order.getReceiveAddress() == null ? null : order.getReceiveAddress().getPhone());
        headViewObject.receiveAddressTextView.setText(order == null || order.getReceiveAddress() == null ? null : order.getReceiveAddress().getAddrStr());

        headViewObject.shopNameTextView.setText(order == null || order.getPartnerArr() == null ? null : order.getPartnerArr().getName());

        if (order != null) {
            // Express data is requested for every non-null order, using its logistics number.
            presenter.queryExpress(order.getLogisticsNumber());
        }

        // The previous renderer is cleared even when the new order is null, so an earlier order's
        // renderer never outlives it.
        if (operation != null) {
            operation.clear();
            operation = null;
        }

        // 显示
        if (order != null) {
            // Status 1 gets Pay, 3 gets Receive and 4 gets Evaluate; any other status, such as 2,
            // leaves operation null and nothing is rendered.
            switch (order.getStatus()) {
                case 1:// 待支付
                    operation = new Pay();
                    break;
                case 3:// 待收货
                    operation = new Receive();
                    break;
                case 4:// 评价
                    operation = new Evaluate();
                    break;
            }
            if (operation != null) {
                operation.render(this, order);
            }
        }
    }

    /**
     * Holds the footer views, filled by ButterKnife.bind in onCreate; it is a non-static inner
     * class, so each holder keeps a reference to its activity.
     */
    public class FootViewObject {
        @BindView(R.id.couponLayout)
        public LinearLayout couponLayout;
        @BindView(R.id.couponTextView)
        public TextView couponTextView;
        @BindView(R.id.remarksLayout)
        public LinearLayout remarksLayout;
        @BindView(R.id.remarksTextView)
        public TextView remarksTextView;
        @BindView(R.id.priceTextView)
        public TextView priceTextView;
        @BindView(R.id.infoTextView)
        public TextView infoTextView;
    }

    /**
     * Holds the header views and handles taps on the logistics row and the service button, both of
     * which read the activity's current order.
     */
    public class HeadViewObject {
        @BindView(R.id.statusTextView)
        public TextView statusTextView;
        @BindView(R.id.infoLayout)
        public LinearLayout infoLayout;
        @BindView(R.id.receiveNameTextView)
        public TextView receiveNameTextView;
        @BindView(R.id.receivePhoneTextView)
        public TextView receivePhoneTextView;
        @BindView(R.id.receiveAddressTextView)
        public TextView receiveAddressTextView;
        @BindView(R.id.defaultTextView)
        public TextView defaultTextView;
        @BindView(R.id.editLayout)
        public LinearLayout editLayout;
        @BindView(R.id.logLayout)
        public LinearLayout logLayout;
        @BindView(R.id.logTextView)
        public TextView logTextView;
        @BindView(R.id.logTimeTextView)
        public TextView logTimeTextView;
        @BindView(R.id.shopNameTextView)
        public TextView shopNameTextView;
        @BindView(R.id.nextImageView)
        public ImageView nextImageView;

        @OnClick({R.id.logLayout, R.id.toServiceButton})
        public void onClick(View view) {
            // Both cases do nothing while order is null; the chat opens with partner id -1 when
            // the order has no partner data.
            switch (view.getId()) {
                case R.id.logLayout:
                    if (order != null) {
                        AppRouter.openExpressLog(BaseOrderDetailsActivity.this, order.getLogisticsNumber());
                    }
                    break;
                case R.id.toServiceButton:
                    if (order != null) {
                        AppRouter.openPartnerChat(BaseOrderDetailsActivity.this, order.getPartnerArr() != null ? order.getPartnerArr().getPartnerId() : -1);
                    }
                    break;
            }
        }
    }


    /**
     * Both checks matter because onCreate can finish before the dialog or any renderer exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        if (operation != null) {
            operation.clear();
        }
    }
}
