/*
 * Shows the code and price of the order held in OrderHolder, with a spinning wait icon, until that
 * order is confirmed paid. Confirmation arrives in one of two ways: the order is already flagged
 * confirmPaySuccess when the page opens, or a PushRegistry index callback fires with an index
 * equal to the order id. Both ways end in showPaySuccess. Finishing the page clears the held
 * order, and destroying it always removes the index callback.
 */
package com.brabezo.www.app.mall.order.pay;

import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.mall.ui.ImageLoadUtils;
import app.mall.order.OrderHolder;
import app.push.IndexCallback;
import app.push.PushRegistry;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.list.Order;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.StatusBarUtils;

/**
 * 支付确认页面。
 */
public class ConfirmPayActivity extends BaseActivity {

    @BindView(R.id.closeImageView)
    public ImageView closeImageView;
    @BindView(R.id.orderCodeTextView)
    public TextView orderCodeTextView;
    @BindView(R.id.priceTextView)
    public TextView priceTextView;
    @BindView(R.id.waitImageView)
    public ImageView waitImageView;
    @BindView(R.id.promptTextView)
    public TextView promptTextView;

    /**
     * Built inside the posted runnable, so it stays null if the page is destroyed before that runs
     * or closes early; onDestroy checks for this.
     */
    public RotateAnimation waitAnimation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order comes only from the shared holder, never from the intent. Without one there is
        // nothing to show, so the page closes before any layout is set.
        Order order = OrderHolder.getInstance().getOrder();
        if (order == null) {
            finish();
            return;
        }

        setContentView(R.layout.mall_pay_confirm_layout);
        ButterKnife.bind(this);

        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);

        ImageLoadUtils.loadImage(R.drawable.mall_close, closeImageView);
        orderCodeTextView.setText("订单号：" + order.getOcode());
        priceTextView.setText("¥" + order.getPayPrice());

        ImageLoadUtils.loadImage(R.drawable.mall_pay_confirm, waitImageView);
        // Posting runs the setup on the UI thread after the view is attached. The pivot at 0.5 of
        // the view's own width and height makes it spin about its centre.
        waitImageView.post(new Runnable() {
            @Override
            public void run() {
                waitAnimation = new RotateAnimation(0f, 360f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                waitAnimation.setInterpolator(new LinearInterpolator());
                waitAnimation.setRepeatCount(RotateAnimation.INFINITE);
                // One full turn every 2000 ms at constant speed, repeating until the animation is
                // cleared.
                waitAnimation.setDuration(2 * 1000L);
                waitAnimation.setFillAfter(false);
                waitImageView.startAnimation(waitAnimation);
            }
        });

        // The flag is already set when the push for this order arrived while the pay page's
        // listener was registered, before this page opened.
        if (order.isConfirmPaySuccess()) {
            showPaySuccess();
        } else {
            PushRegistry.getInstance().setIndexCallback(new IndexCallback() {
                @Override
                public void onIndexChanged(int index) {
                    // Reads the holder again when the push arrives, so a cleared holder turns the
                    // push into a no-op.
                    Order order = OrderHolder.getInstance().getOrder();
                    if (order != null) {
                        if (order.getOrderId() == index) {
                            showPaySuccess();
                        }
                    }
                }
            });
        }
    }

    /**
     * Stops and hides the wait icon and switches the prompt to the success text. It can run from
     * onCreate or from each matching push.
     */
    public final void showPaySuccess() {
        waitImageView.clearAnimation();
        waitImageView.setVisibility(View.GONE);
        promptTextView.setText("支付成功");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (waitAnimation != null) {
            waitAnimation.cancel();
        }

        // Views are not bound when the page closed early for lack of an order
        if (waitImageView != null) {
            waitImageView.clearAnimation();
        }

        // Ends the handoff from the pay page once it closes. The order and callback are not kept past
        // this page; a page recreated after a rotation still finds its order.
        if (isFinishing()) {
            OrderHolder.getInstance().setOrder(null);
        }

        PushRegistry.getInstance().setIndexCallback(null);
    }

    @OnClick(R.id.closeImageView)
    public void onViewClicked() {
        finish();
    }
}
