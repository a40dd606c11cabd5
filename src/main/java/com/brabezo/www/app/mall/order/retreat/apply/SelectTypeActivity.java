/*
 * Loads one order item by the id passed in the intent, shows its picture, title and spec, and
 * offers refund or exchange options. A cancelable wait dialog covers the load, and cancelling it
 * closes the screen. The status of the loaded item decides which options are visible. Choosing an
 * option opens the matching refund or exchange screen through the router and then finishes this
 * activity. Views are bound before showGoods first runs, because showGoods writes to them.
 */
package com.brabezo.www.app.mall.order.retreat.apply;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ui.TitleBar;
import app.mall.ui.ImageLoadUtils;
import app.navigation.OrderRetreatRouter;
import app.time.ResultCallback;
import app.time.StatusBarUtils;
import app.picker.dialog.DialogCallback;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.list.OrderGoods;
import com.brabezo.www.other.AppPresenter;
import com.brabezo.www.other.activity.BaseActivity;

import info.cc.view.CustomRoundAngleImageView;
import info.cc.view.PromptWaitDialog;

/**
 * Select Service Options
 */
public class SelectTypeActivity extends BaseActivity {

    /**
     * Filled in by the generated binding when ButterKnife.bind runs. These fields are null before
     * that call and again after unbind.
     */
    @BindView(R.id.goodsImageView) public CustomRoundAngleImageView goodsImageView;
    @BindView(R.id.goodsNameTextView) public TextView goodsNameTextView;
    @BindView(R.id.formatNameTextView) public TextView formatNameTextView;
    @BindView(R.id.onlyRefundLayout) public LinearLayout onlyRefundLayout;
    @BindView(R.id.allLayout) public LinearLayout allLayout;
    @BindView(R.id.exchangeGoodsLayout) public LinearLayout exchangeGoodsLayout;

    public PromptWaitDialog loadingDialog;

    /**
     * Goods
     */
    @Nullable public OrderGoods orderGoods;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mall_order_retreat_select_type);
        TitleBar titleBar = new TitleBar();
        titleBar.setTitleWithIcon(this, "\u9009\u62e9\u670d\u52a1\u7c7b\u578b", R.drawable.mall_back);

        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.setStatusBarColor(this, R.id.titleLayoutParent);

        // Must run before showGoods below, because showGoods touches the bound views.
        ButterKnife.bind(this);

        // show the goods
        showGoods(null);

        // Waiting to cancel the dialog
        loadingDialog = new PromptWaitDialog(this);
        // Cancelling the wait dialog finishes the whole screen rather than leaving an empty page
        // behind.
        loadingDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                // close activity
                finish();
            }
        });

        // show the waiting dialog
        loadingDialog.show();

        // A missing extra gives 0, which is still passed to the loader.
        int orderGoodsId = getIntent().getIntExtra("orderGoodsId", 0);
        AppPresenter.get().loadOrderGoods(this, orderGoodsId, new ResultCallback<OrderGoods>() {
            @Override
            public void get(@Nullable OrderGoods data) {
                // The dialog is dismissed before the result is shown, whether or not data is null.
                loadingDialog.dismiss();

                // The product has been obtained
                SelectTypeActivity.this.showGoods(data);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        loadingDialog.dismiss();
    }

    /**
     * Select item
     */
    @OnClick({R.id.onlyRefundLayout, R.id.allLayout, R.id.exchangeGoodsLayout})
    public void onViewClicked(View view) {
        // Both refund options open the same router call and differ only in the type argument, 1 or
        // 2. The exchange option uses its own route.
        switch (view.getId()) {
            case R.id.onlyRefundLayout: {
                OrderRetreatRouter.openRefund(this, orderGoods, 1);
                break;
            }
            case R.id.allLayout: {
                OrderRetreatRouter.openRefund(this, orderGoods, 2);
                break;
            }
            case R.id.exchangeGoodsLayout: {
                OrderRetreatRouter.openExchangeGoods(this, orderGoods);
                break;
            }
            default:
                // An unknown id returns early, so the activity is not finished.
                return;
        }
        // Runs only after one of the three routes, so this screen leaves the back stack once the
        // user has chosen.
        finish();
    }

    /**
     * show the goods
     */
    public final void showGoods(@Nullable OrderGoods data) {
        // Stored so onViewClicked can pass the same item to the router. It is null until the load
        // returns.
        orderGoods = data;

        // Image show
        String pic = (data != null && data.getFormatArr() != null) ? data.getFormatArr().getPic() : null;
        ImageLoadUtils.loadImage(pic, goodsImageView, true);

        // Title Show
        String goodsTitle = (data != null && data.getGoodsArr() != null) ? data.getGoodsArr().getTitle() : null;
        goodsNameTextView.setText(goodsTitle);

        // Spec Show
        String formatName = (data != null && data.getFormatArr() != null) ? data.getFormatArr().getName() : null;
        formatNameTextView.setText(formatName);

        // Null data counts as status 0, which falls to the last branch and hides all three
        // options.
        int status = data != null ? data.getStatus() : 0;
        // Status 2 shows only the first option. Status 3 or 4 shows all three, and any other value
        // shows none.
        if (status == 2) {
            onlyRefundLayout.setVisibility(View.VISIBLE);
            allLayout.setVisibility(View.GONE);
            exchangeGoodsLayout.setVisibility(View.GONE);
        } else if (status == 3 || status == 4) {
            onlyRefundLayout.setVisibility(View.VISIBLE);
            allLayout.setVisibility(View.VISIBLE);
            exchangeGoodsLayout.setVisibility(View.VISIBLE);
        } else {
            onlyRefundLayout.setVisibility(View.GONE);
            allLayout.setVisibility(View.GONE);
            exchangeGoodsLayout.setVisibility(View.GONE);
        }

    }
}
