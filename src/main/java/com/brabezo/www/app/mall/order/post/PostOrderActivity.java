/*
 * Shows the order-confirmation screen for the goods handed over in a PostOrder extra, lets the
 * user pick a receive address and a coupon, and submits the order. The goods sit in a
 * RecyclerView, with a header for the address and a footer for the coupon and remarks. The
 * presenter loads the default address and submits the order, and it reports back through the
 * AddressListener methods. The picked address and coupon are kept in fields that both the price
 * calculation and the submit click read. A wait dialog stays up from submit until the presenter
 * reports an order ID or a failure.
 */
package com.brabezo.www.app.mall.order.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ToastUtil;
import ui.TitleBar;
import app.navigation.AppRouter;
import app.mall.ui.ImageLoadUtils;
import core.shop.client.feature.mall.events.MallRefreshEvent;
import app.mall.order.receive.extra.ReceiveEmpty;
import app.mall.order.address.AddressListener;
import app.time.StatusBarUtils;
import app.time.TaskManager;
import app.picker.dialog.DialogCallback;

import com.brabezo.app.R;
import com.brabezo.www.app.coupon.Coupon;
import com.brabezo.www.app.mall.cart.GoodsBuyInfo;
import com.brabezo.www.app.mall.receive.list.ReceiveAddress;
import com.brabezo.www.other.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import info.cc.view.PromptWaitDialog;

/**
 * 确认下单
 */
public class PostOrderActivity extends BaseActivity implements View.OnClickListener, AddressListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.priceTextView)
    public TextView priceTextView;
    @BindView(R.id.postButton)
    public Button postButton;

    /**
     * Read once from the Intent in onCreate; every later step assumes it is non-null.
     */
    public PostOrder postOrder;

    public TextView receiveNameTextView;
    public TextView receivePhoneTextView;
    public TextView receiveAddressTextView;
    public TextView couponTextView;
    public EditText remarksEditText;

    /**
     * Null means no coupon. updatePrice reads it on a worker thread, and submit sends ticket ID 0
     * in that case.
     */
    public Coupon coupon;
    /**
     * Null until an address is picked or the default one loads; submit is refused while it is
     * null.
     */
    public ReceiveAddress receiveAddress;

    public PostOrderPresenter presenter;

    public PromptWaitDialog waitDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the extra there is nothing to confirm, so the screen closes before any layout is
        // set.
        postOrder = (PostOrder) getIntent().getSerializableExtra("postOrder");
        if (postOrder == null) {
            finish();
            return;
        }

        setContentView(R.layout.mall_post_order);
        ButterKnife.bind(this);

        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);
        new TitleBar().setTitleWithIcon(this, "确认订单", R.drawable.mall_back);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        PostOrderAdapter adapter = new PostOrderAdapter(postOrder.getGoodsBuyInfoList());

        // The header's TextViews are captured here, and onAddressSelected writes to them, so the
        // header must exist before that method first runs below.
        View headView = getLayoutInflater().inflate(R.layout.mall_post_order_list_head, adapter.getHeaderLayout(), false);
        ImageLoadUtils.loadImage(R.drawable.mall_post_order_next, (ImageView) headView.findViewById(R.id.nextImageView));
        ImageLoadUtils.loadImage(R.drawable.mall_post_order_bottom_line, (ImageView) headView.findViewById(R.id.bottomLineImageView));
        receiveNameTextView = headView.findViewById(R.id.receiveNameTextView);
        receivePhoneTextView = headView.findViewById(R.id.receivePhoneTextView);
        receiveAddressTextView = headView.findViewById(R.id.receiveAddressTextView);
        ((TextView) headView.findViewById(R.id.shopNameTextView)).setText(postOrder.getPartnerArr() != null ? postOrder.getPartnerArr().getName() : null);

        // Tapping the address area opens the address list, and the pick comes back through
        // onActivityResult.
        headView.findViewById(R.id.receiveLayout).setOnClickListener(this);
        adapter.addHeaderView(headView);

        View footView = getLayoutInflater().inflate(R.layout.mall_post_order_list_foot, adapter.getFooterLayout(), false);
        ImageLoadUtils.loadImage(R.drawable.ic_next, (ImageView) footView.findViewById(R.id.nextImageView));
        couponTextView = footView.findViewById(R.id.couponTextView);
        remarksEditText = footView.findViewById(R.id.remarksEditText);

        // Tapping the coupon row opens the coupon list, and the pick comes back through
        // onActivityResult.
        footView.findViewById(R.id.couponLayout).setOnClickListener(this);
        adapter.addFooterView(footView);

        recyclerView.setAdapter(adapter);
        updatePrice();

        presenter = new PostOrderPresenter(this);
        // The presenter is registered as a lifecycle observer of this activity.
        getLifecycle().addObserver(presenter);

        waitDialog = new PromptWaitDialog(this);
        // Cancelling the wait dialog cancels the presenter's pending request.
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                presenter.cancel();
            }
        });

        // Shows the address placeholder and the coupon-free total before the default-address
        // request returns.
        onAddressSelected(null);
        updateCoupon(null);

        // The answer arrives through onAddressSelected, either the first default address or null
        // on failure.
        presenter.loadDefaultAddress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes the dialog so it is not left showing after the activity is destroyed.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /**
     * Also called by the presenter with null when the default address fails to load. For null, the
     * phone field shows the placeholder and the name and address fields are blanked.
     */
    @Override
    public void onAddressSelected(@Nullable ReceiveAddress receiveAddress) {
        this.receiveAddress = receiveAddress;

        receiveNameTextView.setText(receiveAddress != null ? receiveAddress.getName() : null);
        receivePhoneTextView.setText(receiveAddress != null ? receiveAddress.getPhone() : "请选择地址");
        receiveAddressTextView.setText(receiveAddress != null ? receiveAddress.getAddrStr() : null);
    }

    /**
     * Receives the new order ID from the presenter, 0 when the response has no item, or -1 on
     * failure. The wait dialog always closes, but only a positive ID posts the refresh events,
     * opens payment and closes this screen; otherwise the user stays here and can retry.
     */
    @Override
    public void onAddressIndexChanged(int index) {
        waitDialog.dismiss();
        if (index > 0) {
            EventBus.getDefault().post(new MallRefreshEvent());
            EventBus.getDefault().post(new ReceiveEmpty());

            AppRouter.openOrderPay(this, index);
            finish();
        }
    }

    /**
     * Sums the goods and subtracts the coupon on a worker thread, then posts the text back to the
     * main thread, because views may only be touched there.
     */
    public final void updatePrice() {
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                float price = 0;
                if (postOrder.getGoodsBuyInfoList() != null)
                    for (GoodsBuyInfo goodsBuyInfo : postOrder.getGoodsBuyInfoList()) {
                        // Each line adds sell price times quantity. For example, 12.50 ×2 plus
                        // 5.00 ×1 gives 30.00, and an item with no format adds 0.
                        price += (goodsBuyInfo.getFormatArr() != null ? goodsBuyInfo.getFormatArr().getSellPrice() : 0) * goodsBuyInfo.getNum();
                    }
                // The coupon is taken off and the result is floored at zero: a coupon of 10 on
                // 30.00 gives 20.00, and a coupon of 40 gives 0.
                price = Math.max(0, price - (coupon != null ? coupon.getPrice() : 0));

                final float payPrice = price;
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // Two decimals in the default locale, for example ¥20.00.
                        priceTextView.setText("¥" + String.format("%.2f", payPrice));
                    }
                });
            }
        });
    }

    /**
     * Stores the coupon and shows "-" followed by its amount, or clears the text for null, then
     * recomputes the total.
     */
    public final void updateCoupon(@Nullable Coupon coupon) {
        this.coupon = coupon;
        couponTextView.setText(coupon != null ? "-" + coupon.getPrice() : null);
        updatePrice();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // receive address picked
            case 6:
                // A result without an Intent keeps the current address, while an Intent lacking
                // the extra clears it.
                if (data != null) {
                    onAddressSelected((ReceiveAddress) data.getSerializableExtra("receiveAddress"));
                }
                break;
            // coupon picked
            case 8:
                // A result without an Intent keeps the current coupon, while an Intent lacking the
                // extra clears it.
                if (data != null) {
                    updateCoupon((Coupon) data.getSerializableExtra("coupon"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.receiveLayout:
                AppRouter.openReceiveAddressList(this, true);
                break;
            case R.id.couponLayout:
                // Passes the current ticket ID to the coupon list, or 0 when none is chosen.
                AppRouter.openCouponList(this, true, coupon != null ? coupon.getTicketId() : 0);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.postButton)
    public void onViewClicked() {
        // Submit needs an address; the coupon and the remark are optional.
        if (receiveAddress == null) {
            ToastUtil.getInstance().show("请选择收货地址");
        } else {
            // The dialog stays up until onAddressIndexChanged dismisses it.
            waitDialog.show();
            presenter.submitOrder(receiveAddress.getAddrId(),
                    postOrder.getGoodsBuyInfoList(),
                    coupon != null ? coupon.getTicketId() : 0,
                    remarksEditText.getText().toString());
        }
    }
}
