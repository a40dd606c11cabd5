/*
 * Screen for upgrading to VIP. onCreate creates UpdateVipPresenter and asks it for the upgrade
 * text, which onPayFailed renders into the instructions web view. When the user taps a payment
 * method with a plan selected, the presenter requests an order. onPayResult then uses the selected
 * method's count to pick a payload and a PayHandler and starts payment. Success is not final when
 * the payment handler reports it: the screen waits, showing the wait dialog, until PushRegistry
 * reports an account at grade 2. It then returns RESULT_OK and closes.
 */
package com.brabezo.www.app.vip.update;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.vip.update.PayCallback;
import app.vip.update.item.VipMenuItem;
import app.navigation.RawHtmlLoader;
import app.push.AccountCallback;
import app.push.PushRegistry;
import app.api.ToastUtil;
import ui.TitleBar;
import pay.PayHandler;
import pay.PayHandlerFactory;
import app.time.ImageLoader;
import app.time.StatusBarUtils;
import app.time.TaskManager;
import app.time.Tracker;
import app.picker.dialog.DialogCallback;

import com.cc.jzlibrary.login.Account;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.vip.update.view.pay.PayRecyclerView;
import com.brabezo.www.other.activity.BaseActivity;
import com.brabezo.www.other.view.AppWebView;

import info.cc.view.PromptWaitDialog;

public class UpdateVipActivity extends BaseActivity implements PayCallback{
    @BindView(R.id.instructionsWebView)
    public AppWebView instructionsWebView;

    @BindView(R.id.backgroundImageView)
    public ImageView backgroundImageView;

    @BindView(R.id.vipConfigRecyclerView)
    public VipConfigRecyclerView vipConfigRecyclerView;

    @BindView(R.id.paySelectorRecyclerView)
    public PayRecyclerView paySelectorRecyclerView;

    /**
     * Used only as the log tag for payment events.
     */
    public String tag = UpdateVipActivity.class.getSimpleName();

    public UpdateVipPresenter presenter;
    /**
     * Handler for the payment in progress. It is canceled before a new one replaces it and again
     * in onDestroy, so only one is ever live.
     */
    public PayHandler payment;
    public PromptWaitDialog waitDialog;
    /**
     * Set on each tap and read later in onPayResult. Its count (1 or 2) chooses both the payload
     * and the handler.
     */
    public VipMenuItem selectedPay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.makeStatusBarTransparent(this);

        setContentView(R.layout.vip_update_layout);

        ButterKnife.bind(this);

        // Must run after setContentView, because the view it pads has to exist by then.
        statusBarUtils.setPaddingForStatus(this, R.id.titleLayoutParent);

        TitleBar titleBar = new TitleBar();
        titleBar.setTitle(this, getString(R.string.vip_update_title));

        ImageLoader.loadImageSimple(R.drawable.vip_update_background, backgroundImageView);


        // The click handler reads presenter and waitDialog when it runs. Both are assigned later
        // in onCreate, before any tap can happen.
        paySelectorRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A plan must be chosen first. Without one, a toast prompts for it and no request
                // is sent.
                final VipConfig vipConfig = vipConfigRecyclerView.getSelector();
                if(vipConfig == null){
                    ToastUtil.getInstance().show(R.string.selector_vip_config);
                    return;
                }

                selectedPay = (VipMenuItem) adapter.getItem(position);

                if(selectedPay == null)return;

                // The method's count is passed on as payType. UpdateVipPresenter maps it to the
                // value the server expects.
                presenter.payVip(selectedPay.getCount(), vipConfig.getVipConfigId());
                waitDialog.show();
            }
        });

        presenter = new UpdateVipPresenter(this);
        // Lets the presenter follow this activity's lifecycle.
        getLifecycle().addObserver(presenter);

        presenter.loadUpgrade();

        waitDialog = new PromptWaitDialog(this);
        // Closing the wait dialog cancels the pending order request.
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                presenter.cancelRequest();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        waitDialog.dismiss();

        if(payment != null){
            payment.cancel();
        }

        // Clears the account callback registered in onPayResult, so the registry stops calling
        // into this finished activity.
        PushRegistry.getInstance().setAccountCallback(null);

        instructionsWebView.destroyWebView();
    }

    @Override
    public void onPayResult( @Nullable PayResult result) {
        // Dismissed before the early returns, so a failed or empty order still hides the dialog.
        waitDialog.dismiss();

        if(result == null) return;

        final PayInfo payInfo = result.getItem();
        if(payInfo == null)return;

        if(selectedPay == null)return;

        pay.PayCallback payCallback = new pay.PayCallback() {

            @Override
            public void onSuccess() {
                Tracker.log(tag, "pay onSuccess()");

                ToastUtil.getInstance().show(R.string.vip_update_pay_success_prompt);

                // The dialog is shown again because the upgrade is confirmed only when the account
                // change arrives below.
                waitDialog.show();
            }

            @Override
            public void onCancel() {
                Tracker.log(tag, "pay onCancel()");
            }

            @Override
            public void onError(String error) {
                Tracker.log(tag, "pay onError()");

                ToastUtil.getInstance().show(error);
            }
        };

        Object object = null;

        // Count 1 takes the object payload and count 2 the string payload. Any other count leaves
        // object null.
        switch (selectedPay.getCount()) {
            case 1: {
                object = payInfo.getWeiXinPayInfo();
            }
            break;
            case 2: {
                object = payInfo.getAliPayPayInfo();
            }
            break;
        }

        if(payment != null){
            payment.cancel();
        }

        payment = PayHandlerFactory.create(selectedPay.getCount());
       // The factory gets the same count, so the handler matches the payload chosen above.
       payment.pay(this, object, payCallback);

        // Registered after payment starts. Only an account change to grade 2 dismisses the dialog,
        // sets RESULT_OK and closes the screen; any other grade is ignored.
        PushRegistry.getInstance().setAccountCallback(new AccountCallback() {
            @Override
            public void onAccountChanged( @NonNull Account account) {
                // 会员等级 2 为 VIP
                if(account.getGrade() == 2){
                    ToastUtil.getInstance().show("开通VIP成功");

                    waitDialog.dismiss();

                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public void onPayFailed(final String message) {
        // The HTML is built on a worker thread from the raw vip_instructions resource and the
        // message text. It is then handed back to the main thread to load into the WebView.
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                RawHtmlLoader processor = new RawHtmlLoader();
                final String html = processor.loadBody(UpdateVipActivity.this, message, R.raw.vip_instructions);

                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may be gone by the time the HTML is ready; onDestroy has
                        // already destroyed the web view.
                        if(isDestroyed())return;

                        instructionsWebView.loadHtml(html);
                    }
                });
            }
        });
    }
}
