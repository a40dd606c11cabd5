/*
 * Shows the refund or exchange record for one order item, which is loaded by the id in the intent.
 * Pull-to-refresh stays off until the first load returns, and returning from another activity
 * triggers a refresh that reloads the item. showDetails fills every field from the item, hiding
 * rows that have no value, and shows up to four refund pictures. It also chooses a handler object
 * from the refund status, resetting any earlier handler first, and binds it to this activity. That
 * handler is reset again in onDestroy.
 */
package com.brabezo.www.app.mall.order.retreat.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ui.TitleBar;
import app.mall.ui.ImageLoadUtils;
import app.mall.order.retreat.RetreatPresenter;
import app.navigation.AppRouter;
import app.time.ResultCallback;
import app.time.StatusBarUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.list.OrderGoods;
import com.brabezo.www.app.mall.order.retreat.details.operation.Adopt;
import com.brabezo.www.app.mall.order.retreat.details.operation.Fail;
import com.brabezo.www.app.mall.order.retreat.details.operation.ToBeReviewed;
import com.brabezo.www.other.AppPresenter;
import com.brabezo.www.other.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import info.cc.view.CustomRoundAngleImageView;

import java.util.List;

/**
 * Refund details
 */
public class DetailsActivity extends BaseActivity {

    @BindView(R.id.refreshLayout) public SmartRefreshLayout refreshLayout;
    @BindView(R.id.headRelativeLayout) public RelativeLayout headRelativeLayout;
    @BindView(R.id.footRelativeLayout) public RelativeLayout footRelativeLayout;

    @BindView(R.id.goodsImageView) public CustomRoundAngleImageView goodsImageView;
    @BindView(R.id.goodsNameTextView) public TextView goodsNameTextView;
    @BindView(R.id.formatNameTextView) public TextView formatNameTextView;

    @BindView(R.id.moneyLayout) public LinearLayout moneyLayout;
    @BindView(R.id.moneyTextView) public TextView moneyTextView;
    @BindView(R.id.reasonTextView) public TextView reasonTextView;
    @BindView(R.id.addTimeTextView) public TextView addTimeTextView;
    @BindView(R.id.typeTextView) public TextView typeTextView;
    @BindView(R.id.logisticsNoLayout) public LinearLayout logisticsNoLayout;
    @BindView(R.id.logisticsNoTextView) public TextView logisticsNoTextView;
    @BindView(R.id.logisticsRemarksLayout) public LinearLayout logisticsRemarksLayout;
    @BindView(R.id.logisticsRemarksTextView) public TextView logisticsRemarksTextView;
    /**
     * Only four picture slots exist, so showDetails ignores pictures beyond the fourth. Tapping a
     * slot opens a preview starting at that slot's index.
     */
    @BindView(R.id.imageListLayout) public LinearLayout imageListLayout;
    @BindView(R.id.image0) public CustomRoundAngleImageView image0;
    @BindView(R.id.image1) public CustomRoundAngleImageView image1;
    @BindView(R.id.image2) public CustomRoundAngleImageView image2;
    @BindView(R.id.image3) public CustomRoundAngleImageView image3;

    /**
     * Goods
     */
    @Nullable public OrderGoods orderGoods;
    /**
     * Operation
     */
    @Nullable public RetreatPresenter operation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mall_order_retreat_details);

        // Binding comes before the first showDetails call, because that call writes to the bound
        // views.
        ButterKnife.bind(this);

        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.setStatusBarColor(this, R.id.titleLayoutParent);

        TitleBar titleBar = new TitleBar();
        titleBar.setTitleWithIcon(this, "\u9000\u6362\u8be6\u60c5", R.drawable.mall_back);

        // show the goods
        showDetails(false, null);

        // Refresh is switched on only by a completed load, in showDetails, so the user cannot pull
        // before the first result arrives.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // set refresh lister
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadGoods();
            }
        });

        loadGoods();
    }

    public void loadGoods() {
        // The id is read again on each call, so every refresh reloads the same item. A missing
        // extra gives 0.
        int orderGoodsId = getIntent().getIntExtra("orderGoodsId", 0);
        AppPresenter.get().loadOrderGoods(this, orderGoodsId, new ResultCallback<OrderGoods>() {
            @Override
            public void get(@Nullable OrderGoods data) {
                // The product has been obtained
                DetailsActivity.this.showDetails(true, data);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // open refresh action
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.image0, R.id.image1, R.id.image2, R.id.image3})
    public void onClick(View view) {
        int start = 0;

        switch (view.getId()) {
            case R.id.image0:
                start = 0;
                break;
            case R.id.image1:
                start = 1;
                break;
            case R.id.image2:
                start = 2;
                break;
            case R.id.image3:
                start = 3;
                break;
            default:
                // Clicks from any other view return without opening a preview.
                return;
        }

        // The full picture list goes to the preview, along with the tapped slot's index as the
        // start position. The list is null if nothing has loaded yet.
        List<String> picList = orderGoods != null ? orderGoods.getRefundPics() : null;
        AppRouter.openImagePreview(this, start, picList);
    }

    /**
     * show the goods
     */
    public final void showDetails(boolean isApply, @Nullable OrderGoods data) {
        orderGoods = data;
        // Only real load results enable refresh and end a running refresh. The initial blank call
        // leaves both alone.
        if (isApply) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.finishRefresh();
        }

        // Image show
        String pic = (data != null && data.getFormatArr() != null) ? data.getFormatArr().getPic() : null;
        ImageLoadUtils.loadImage(pic, goodsImageView, true);

        // Title Show
        String goodsTitle = (data != null && data.getGoodsArr() != null) ? data.getGoodsArr().getTitle() : null;
        goodsNameTextView.setText(goodsTitle);

        // Spec Show
        String formatName = (data != null && data.getFormatArr() != null) ? data.getFormatArr().getName() : null;
        formatNameTextView.setText(formatName);

        // The refundable amount of the goods
        float refundPrice = data != null ? data.getRefundPriceShow() : 0.00f;
        moneyTextView.setText("\u00a5" + refundPrice);
        // No amount is shown for refund type 3
        moneyLayout.setVisibility(data != null && data.getRefundType() == 3 ? View.GONE : View.VISIBLE);

        // The reason for the return of the goods
        String refundReason = data != null ? data.getRefundReason() : null;
        reasonTextView.setText(refundReason);

        // Application date of the refund
        String addTime = data != null ? data.getRefundTimeStr() : null;
        addTimeTextView.setText(addTime);

        // Refund type
        String refundTypeStr = data != null ? data.getRefundTypeStr() : null;
        typeTextView.setText(refundTypeStr);

        // The number of returned goods logistics
        String refundUserLogisticsNumber = data != null ? data.getRefundUserLogisticsNumber() : null;
        logisticsNoTextView.setText(refundUserLogisticsNumber);
        // The logistics number row is hidden when the number is null or empty.
        logisticsNoLayout.setVisibility(data != null && !TextUtils.isEmpty(data.getRefundUserLogisticsNumber()) ? View.VISIBLE : View.GONE);

        // Returns logistics Remarks
        String refundUserLogisticsRemark = data != null ? data.getRefundUserLogisticsRemark() : null;
        logisticsRemarksTextView.setText(refundUserLogisticsRemark);
        logisticsRemarksLayout.setVisibility(data != null && !TextUtils.isEmpty(data.getRefundUserLogisticsRemark()) ? View.VISIBLE : View.GONE);

        // The picture of the return
        if (data != null && data.getRefundPics() != null && data.getRefundPics().size() > 0) {
            ImageView imageViews[] = new ImageView[]{image0, image1, image2, image3};

            List<String> refundPics = data.getRefundPics();
            int i = 0;
            for (ImageView imageView : imageViews) {
                if (i < refundPics.size()) {
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(refundPics.get(i), imageView, true);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                ++i;
            }
        }
        imageListLayout.setVisibility(data != null && data.getRefundPics() != null && data.getRefundPics().size() > 0 ? View.VISIBLE : View.GONE);

        // remove all views
        headRelativeLayout.removeAllViews();
        footRelativeLayout.removeAllViews();

        // With null data the handler is neither reset nor replaced.
        if (data != null) {
            // If there is a current operation you need to reset it first
            if (this.operation != null) {
                // The old handler is reset before a new one is chosen, so two handlers are never
                // bound at once.
                this.operation.reset();
                this.operation = null;
            }

            // Status 1, 2 and 3 each pick a handler class. Any other value leaves operation null,
            // so nothing is bound and both containers stay empty.
            switch (data.getRefundStatus()) {
                case 1: {
                    // to be reviewed
                    this.operation = new ToBeReviewed();
                    break;
                }
                case 2: {
                    // passed
                    this.operation = new Adopt();
                    break;
                }
                case 3: {
                    // failed
                    this.operation = new Fail();
                    break;
                }
            }

            if (this.operation != null) {
                this.operation.bind(this, data);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resetting here lets the handler undo whatever bind set up before the activity goes away.
        if (operation != null) {
            operation.reset();
            operation = null;
        }
    }
}
