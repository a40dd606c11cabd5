/*
 * Recharge screen. The user picks an amount in RechargeConfigRecyclerView, then taps a pay method
 * in that list's footer. The tap asks RechargePresenter to create an order from the method's count
 * and the amount's wallet config id. The presenter is given this activity as its PayInfoCallback,
 * so onPayInfo gets the reply. onPayInfo closes the wait dialog, picks the matching pay data and
 * starts a PayHandler for that method. On success the screen sets RESULT_OK and finishes.
 * paySelector and payment carry state from the tap to the callback and onDestroy.
 */
package com.brabezo.www.app.recharge;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import pay.PayCallback;
import pay.PayHandler;
import pay.PayHandlerFactory;
import app.api.ToastUtil;
import app.vip.PayInfoCallback;
import app.vip.update.item.VipMenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.vip.update.PayInfo;
import com.brabezo.www.other.activity.BaseActivity;

import info.cc.view.PromptWaitDialog;

import app.time.ImageLoader;
import app.time.StatusBarUtils;
import app.picker.dialog.DialogCallback;

public class RechargeActivity extends BaseActivity implements PayInfoCallback {

    @BindView(R.id.backgroundImageView)
    public ImageView backgroundImageView;
    @BindView(R.id.rechargeRecyclerView)
    public RechargeConfigRecyclerView rechargeRecyclerView;
    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.listBackgroundImageView)
    public ImageView listBackgroundImageView;

    public RechargePresenter presenter;
    public PayHandler payment;
    public PayRecyclerView paySelectorRecyclerView;
    public VipMenuItem paySelector;
    public PromptWaitDialog waitDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils statusBarUtils = new StatusBarUtils();
        // The status bar is made transparent before the content is set. Afterwards the title
        // container is padded by the status bar height, so the title is not drawn under it.
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.recharge_layout);
        ButterKnife.bind(this);
        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);

        // Posting waits until layout has run, so the view's width and height are measured; read
        // directly in onCreate they would be 0.
        backgroundImageView.post(new Runnable() {
            @Override
            public void run() {
                ImageLoader.loadBitmap(backgroundImageView.getContext(), backgroundImageView.getWidth(), backgroundImageView.getHeight(), R.drawable.recharge_background, new ImageLoader.BitmapListener() {
                    @Override
                    public void onBitmapLoaded(@Nullable Bitmap bitmap) {
                        if(bitmap != null) {
                            backgroundImageView.setImageBitmap(bitmap);
                            // Clearing the background leaves only the loaded bitmap visible. A
                            // failed load keeps the existing background.
                            backgroundImageView.setBackground( null);
                        }
                    }
                });
            }
        });
        ImageLoader.loadImageSimple(R.drawable.recharge_back,backImageView);
        ImageLoader.loadImageSimple(R.drawable.recharge_list_background,listBackgroundImageView);


        presenter = new RechargePresenter(this);
        // The presenter observes this activity's lifecycle.
        getLifecycle().addObserver(presenter);

        waitDialog = new PromptWaitDialog(this);
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                // Cancelling the wait dialog cancels the pending recharge request.
                presenter.cancelRequests();
            }
        });

        // The pay-method list lives in the amount list's footer. It can only be fetched after
        // ButterKnife has bound rechargeRecyclerView.
        paySelectorRecyclerView = rechargeRecyclerView.getPaySelectorRecyclerView();
        paySelectorRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RechargeConfig selector = rechargeRecyclerView.getSelector();
                // An amount must be chosen first; otherwise a toast prompts the user and no
                // request is sent.
                if(selector == null){
                    ToastUtil.getInstance().show(R.string.selector_recharge_money);
                    return;
                }
                // The tapped method is kept so onPayInfo knows how to pay. A second tap before the
                // reply overwrites it.
                paySelector = (VipMenuItem) adapter.getItem(position);
                if(paySelector == null){
                    return;
                }
                waitDialog.show();
                // getCount() serves as the pay method code. The same value later picks the pay
                // data and the handler from PayHandlerFactory.
                presenter.recharge(paySelector.getCount(),selector.getWalletConfigId());
            }
        });
    }

    @Override
    public void onPayInfo(@Nullable PayInfo result) {
        waitDialog.dismiss();
        // A null result leaves nothing to pay; the dialog is already closed.
        if(result == null){
            return;
        }

        if(paySelector == null){
            return;
        }
        PayCallback payCallback = new PayCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String err) {
                ToastUtil.getInstance().show(err);
            }

            @Override
            public void onSuccess() {
                // The result is set before finish, so a caller that started this screen for a
                // result sees RESULT_OK.
                setResult(RESULT_OK);
                ToastUtil.getInstance().show(R.string.recharge_pay_success_prompt);
                finish();
            }
        };
        Object payInfo = null;
        // Count 1 takes getWeiXinPayInfo and count 2 takes getAliPayPayInfo; for other counts
        // payInfo stays null.
        switch (paySelector.getCount()){
            case 1:
                payInfo = result.getWeiXinPayInfo();
                break;
            case 2:
                payInfo = result.getAliPayPayInfo();
                break;
        }
        // Any earlier handler is cancelled before it is replaced, so only the newest payment stays
        // active.
        if(payment != null) {
            payment.cancel();
        }
        payment = PayHandlerFactory.create(paySelector.getCount());
        payment.pay(this, payInfo, payCallback);
    }

    @OnClick(R.id.backImageView)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The wait dialog is dismissed so it is not left showing on a destroyed activity.
        waitDialog.dismiss();

        // A payment still in progress is cancelled when the screen goes away.
        if(payment != null){
            payment.cancel();
        }
    }
}
