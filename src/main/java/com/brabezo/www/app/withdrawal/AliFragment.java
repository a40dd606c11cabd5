/*
 * Form for requesting a withdrawal to the account entered in aliAccountEditText. It is prefilled
 * from the Partner given to setPartner, checked on click, and sent through AppPresenter.withdraw.
 * On success it reloads the partner, opens the withdrawals page and finishes the activity. The
 * wait dialog's data serves as an in-flight marker shared by the click handler and both callbacks.
 * The explanation HTML is loaded twice: first with no config, then again once the system config
 * arrives.
 */
package com.brabezo.www.app.withdrawal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.api.ToastUtil;
import app.navigation.RawHtmlLoader;
import app.time.ResultCallback;
import app.time.TaskManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.jzlibrary.login.Partner;
import com.brabezo.app.R;
import com.brabezo.www.app.contracts.SystemConfig;
import com.brabezo.www.app.partner.PartnerUrlActivity;
import com.brabezo.www.other.AppPresenter;
import com.brabezo.www.other.view.AppWebView;

import info.cc.view.PromptWaitDialog;

/**
 * 提现
 */
public class AliFragment extends Fragment {
    @BindView(R.id.aliAccountEditText)
    public EditText aliAccountEditText;
    @BindView(R.id.nameEditText)
    public EditText nameEditText;
    @BindView(R.id.withdrawalMoneyEditText)
    public EditText withdrawalMoneyEditText;
    @BindView(R.id.withdrawableTextView)
    public TextView withdrawableTextView;
    @BindView(R.id.postTextView)
    public TextView postTextView;
    @BindView(R.id.webView)
    public AppWebView webView;
    @BindView(R.id.explainLayout)
    public LinearLayout explainLayout;

    public Partner partner;
    public PromptWaitDialog waitDialog;

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    /**
     * Produces the HTML on a worker thread from the config's withdraw value, or from null when no
     * config is given, together with the raw withdrawal_explain resource. It loads the result into
     * the web view only if the activity still exists.
     */
    public final void loadExplain(@Nullable final SystemConfig systemConfig) {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                final String explain = new RawHtmlLoader().loadBody(context, systemConfig != null ? systemConfig.getWithdraw() : null, R.raw.withdrawal_explain);

                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }

                        webView.loadHtml(explain);
                    }
                });
            }
        });
        // This runs at once, before the worker finishes. The explanation layout is shown only for
        // a config with a non-empty withdraw value, so the first call with null hides it.
        explainLayout.setVisibility(systemConfig != null && !TextUtils.isEmpty(systemConfig.getWithdraw()) ? View.VISIBLE : View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.withdrawal_ali, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // With no partner, the fields are set empty and the balance text reads 0.0.
        aliAccountEditText.setText(partner != null ? partner.getAliPayAccount() : null);
        nameEditText.setText(partner != null ? partner.getAliPayRealName() : null);
        withdrawableTextView.setText("钱包余额：可提现" + (partner != null ? partner.getWalletMoney() : 0.0F) + "元，最少1元");

        waitDialog = new PromptWaitDialog(view.getContext());

        // The null load fills the web view straight away, and the callback reloads it with the
        // fetched config.
        loadExplain(null);
        AppPresenter.get().loadSystemConfig(this, false, new ResultCallback<SystemConfig>() {
            @Override
            public void get(@Nullable SystemConfig systemConfig) {
                loadExplain(systemConfig);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        waitDialog.dismiss();

        webView.destroyWebView();
    }

    @OnClick(R.id.postTextView)
    public void onViewClicked() {
        // Non-null dialog data means a request is already pending, so repeated taps are ignored.
        if (waitDialog.getData() != null) {
            return;
        }

        float money;
        // Any parse failure, such as an empty field or "abc", leaves money at 0, and the check
        // below then rejects it.
        try {
            money = Float.parseFloat(withdrawalMoneyEditText.getText().toString());
        } catch (Throwable throwable) {
            throwable.printStackTrace();

            money = 0;
        }

        if (money <= 0) {
            ToastUtil.getInstance().show("请输入提现金额");
            return;
        }
        if (TextUtils.isEmpty(nameEditText.getText().toString())) {
            ToastUtil.getInstance().show("请输入支付宝真实姓名");
            return;
        }
        if (TextUtils.isEmpty(aliAccountEditText.getText().toString())) {
            ToastUtil.getInstance().show("请输入支付宝账号");
            return;
        }

        // Using postTextView as the dialog data marks this request as in flight. Both callbacks
        // compare against it and stop if the dialog was dismissed or its data changed in the
        // meantime.
        waitDialog.showWithData(postTextView);

        AppPresenter.get().withdraw(this, money, 1, nameEditText.getText().toString(), aliAccountEditText.getText().toString(), new ResultCallback<Boolean>() {
            @Override
            public void get(@Nullable Boolean ok) {
                if (waitDialog.getData() != postTextView) {
                    return;
                }

                // A null or false result only dismisses the dialog. Success reloads the partner to
                // get the withdrawals URL before navigating.
                if (ok != null && ok) {
                    AppPresenter.get().loadPartner(AliFragment.this, new ResultCallback<Partner>() {
                        @Override
                        public void get(@Nullable Partner partner) {
                            if (waitDialog.getData() != postTextView) {
                                return;
                            }

                            waitDialog.dismiss();

                            // If the partner reload returns null or the fragment has no activity,
                            // the dialog is dismissed with no toast and no navigation.
                            if (partner != null && getActivity() != null) {
                                ToastUtil.getInstance().show("提交提现申请成功！");

                                PartnerUrlActivity.start(getActivity(), getResources().getString(R.string.my_withdrawals), partner.getWithdrawMoneyUrl());
                                getActivity().finish();
                            }
                        }
                    });
                } else {
                    waitDialog.dismiss();
                }
            }
        });
    }
}
