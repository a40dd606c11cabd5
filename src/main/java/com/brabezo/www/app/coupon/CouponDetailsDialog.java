/*
 * Dialog that shows one Coupon. The constructor inflates the layout and binds its views.
 * showCoupon then fills in the price, the add and end times, the status text and the linked
 * order's use time and code. It colours the texts by status and hides the use-time and order-code
 * rows when their text ends up empty. The close image dismisses the dialog, and showCoupon relies
 * on the fields bound at construction.
 */
package com.brabezo.www.app.coupon;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabezo.app.R;

import info.cc.view.dialog.FullDialog;

import app.time.ImageLoader;

/**
 * 优惠券详情
 */
public class CouponDetailsDialog extends FullDialog {

    @BindView(R.id.moneySymbolTextView)
    TextView moneySymbolTextView;

    @BindView(R.id.moneyTextView)
    TextView moneyTextView;

    @BindView(R.id.typeTextView)
    TextView typeTextView;

    @BindView(R.id.lineImageView)
    ImageView lineImageView;

    @BindView(R.id.addTimeTypeTextView)
    TextView addTimeTypeTextView;

    @BindView(R.id.addTimeTextView)
    TextView addTimeTextView;

    @BindView(R.id.expiresTimeTypeTextView)
    TextView expiresTimeTypeTextView;

    @BindView(R.id.expiresTimeTextView)
    TextView expiresTimeTextView;

    @BindView(R.id.useTimeTypeTextView)
    TextView useTimeTypeTextView;

    @BindView(R.id.useTimeTextView)
    TextView useTimeTextView;

    @BindView(R.id.useTimeLayout)
    LinearLayout useTimeLayout;

    @BindView(R.id.orderCodeTypeTextView)
    TextView orderCodeTypeTextView;

    @BindView(R.id.orderCodeTextView)
    TextView orderCodeTextView;

    @BindView(R.id.orderCodeLayout)
    LinearLayout orderCodeLayout;

    @BindView(R.id.statusTypeTextView)
    TextView statusTypeTextView;

    @BindView(R.id.statusTextView)
    TextView statusTextView;

    @BindView(R.id.statusLayout)
    LinearLayout statusLayout;

    @BindView(R.id.closeImageView)
    ImageView closeImageView;

    public CouponDetailsDialog(@NonNull Context context) {
        super(context);

        // Inflated with no parent and attachToRoot false, so the root comes back unattached and is
        // handed to setContentView below.
        View view = LayoutInflater.from(context).inflate(R.layout.coupon_details_dialog_layout, null, false);
        ButterKnife.bind(this, view);

        setContentView(view);
    }

    /**
     * 显示优惠券
     */
    public void showCoupon(Coupon coupon) {
        // String.valueOf on a float keeps a fraction digit for whole values, so a price of 10
        // shows as "10.0" beside the separate money symbol view.
        moneyTextView.setText(String.valueOf(coupon.getPrice()));
        ImageLoader.loadImageSimple(Integer.valueOf(R.drawable.coupon_details_line), lineImageView);

        // 添加时间与过期时间
        addTimeTextView.setText(coupon.getAddTimeStr());
        // When the coupon has no linked order, both texts below are set to null. They stay empty,
        // and their rows are hidden at the end of this method.
        expiresTimeTextView.setText(coupon.getEndTimeStr());
        {
            // 使用时间
            useTimeTextView.setText(coupon.getOrderArr() != null ? coupon.getOrderArr().getAddTimeStr() : null);
        }

        {
            // 订单编号
            orderCodeTextView.setText(coupon.getOrderArr() != null ? coupon.getOrderArr().getOcode() : null);
        }

        // 状态
        statusTextView.setText(coupon.getStatusStr());

        // 关闭图标
        ImageLoader.loadImageSimple(Integer.valueOf(R.drawable.coupon_details_close), closeImageView);
        // A new listener replaces any earlier one, so calling showCoupon again on the same dialog
        // does not stack listeners.
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // 优惠券状态
        int status = coupon.getStatus();
        // Status 1 sets most texts to individual colours but leaves the use-time and order-code
        // rows at their layout colours. Status 2 and 3 give every text one shared colour. Any
        // other status changes no colour, so a reused dialog keeps the previous coupon's colours.
        switch (status) {
            case 1:
                moneySymbolTextView.setTextColor(Color.parseColor("#D6AB56"));
                moneyTextView.setTextColor(Color.parseColor("#D6AB56"));
                typeTextView.setTextColor(Color.parseColor("#333333"));
                addTimeTypeTextView.setTextColor(Color.parseColor("#999999"));
                addTimeTextView.setTextColor(Color.parseColor("#999999"));
                expiresTimeTypeTextView.setTextColor(Color.parseColor("#999999"));
                expiresTimeTextView.setTextColor(Color.parseColor("#999999"));

                statusTypeTextView.setTextColor(Color.parseColor("#999999"));
                statusTextView.setTextColor(Color.parseColor("#D6AB56"));
                break;

            case 2:
            case 3: {
                // 修改所有颜色
                int color = Color.parseColor("#B3B3B3");

                moneySymbolTextView.setTextColor(color);
                moneyTextView.setTextColor(color);
                typeTextView.setTextColor(color);
                addTimeTypeTextView.setTextColor(color);
                addTimeTextView.setTextColor(color);
                expiresTimeTypeTextView.setTextColor(color);
                expiresTimeTextView.setTextColor(color);

                useTimeTypeTextView.setTextColor(color);
                useTimeTextView.setTextColor(color);

                orderCodeTypeTextView.setTextColor(color);
                orderCodeTextView.setTextColor(color);

                statusTypeTextView.setTextColor(color);
                statusTextView.setTextColor(color);
            }
        }

        // 使用时间
        useTimeLayout.setVisibility(!TextUtils.isEmpty(useTimeTextView.getText()) ? View.VISIBLE : View.GONE);

        // 订单编号
        orderCodeLayout.setVisibility(!TextUtils.isEmpty(orderCodeTextView.getText()) ? View.VISIBLE : View.GONE);

    }
}
