/*
 * Shows the WeChat withdrawal form: the partner's binding state (avatar, real name, button
 * labels), a bind or rebind flow through WeChat login, and a withdrawal submit. The host passes a
 * partner through setPartner before the view exists. onViewCreated binds views, creates the wait
 * dialog, fills the texts and loads the explanation twice: first with no config, then with the
 * fetched one. The wait dialog's data tag (wxLogin for binding, postTextView for submitting) is
 * shared state. Every asynchronous reply compares against it before touching the UI.
 */
package com.brabezo.www.app.withdrawal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ToastUtil;
import app.mall.ui.ImageLoadUtils;
import app.navigation.RawHtmlLoader;
import app.time.ImageLoader;
import app.time.ResultCallback;
import app.time.TaskManager;
import app.wechat.login.WeChatAuthHandler;
import app.wechat.login.WeChatLogin;

import com.cc.jzlibrary.login.Partner;
import com.brabezo.app.R;
import com.brabezo.www.app.contracts.SystemConfig;
import com.brabezo.www.app.partner.PartnerUrlActivity;
import com.brabezo.www.other.AppPresenter;
import com.brabezo.www.other.view.AppWebView;

import info.cc.view.PromptWaitDialog;

public class WeiXinFragment extends Fragment{
    @BindView(R.id.nameEditText)
    public EditText nameEditText;
    @BindView(R.id.withdrawalMoneyEditText)
    public EditText withdrawalMoneyEditText;
    @BindView(R.id.withdrawableTextView)
    public TextView withdrawableTextView;
    @BindView(R.id.postTextView)
    public TextView postTextView;
    @BindView(R.id.bindImageView)
    public ImageView bindImageView;
    @BindView(R.id.bindLayout)
    public LinearLayout bindLayout;
    @BindView(R.id.headImageView)
    public ImageView headImageView;
    @BindView(R.id.headLayout)
    public LinearLayout headLayout;
    @BindView(R.id.bingWxTextView)
    public TextView bingWxTextView;
    @BindView(R.id.webView)
    public AppWebView webView;
    @BindView(R.id.explainLayout)
    public LinearLayout explainLayout;

    /**
     * May be null. Then the page shows the unbound state, hides the submit button and shows a
     * balance of 0. It is replaced after a successful bind.
     */
    public Partner partner;
    public PromptWaitDialog waitDialog;
    /**
     * Created on the first bind tap and reused afterwards. Nulling it in onDestroyView makes
     * pending bind callbacks return early.
     */
    @Nullable
    public WeChatLogin wxLogin;

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    /**
     * Reads the HTML on a worker thread from the config's withdraw text (or null) plus the bundled
     * raw resource, then hops back to the main thread to display it. It is called with null at
     * view creation and again once the config arrives.
     */
    public final void setWebViewText(@Nullable SystemConfig config) {
        final Context context = getContext();
        // A detached fragment has no context, so nothing is loaded and no view is touched.
        if (context == null) {
            return;
        }
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                final String html = new RawHtmlLoader().loadBody(context, config != null ? config.getWithdraw() : null, R.raw.withdrawal_explain);
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // The HTML can arrive after the activity is gone; loading is skipped then
                        // rather than writing into a destroyed page.
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            webView.loadHtml(html);
                        }
                    }
                });
            }
        });
        // Runs immediately, not after the load. During the first call with null the explanation is
        // hidden, and it only appears if the fetched config has non-empty withdraw text.
        explainLayout.setVisibility(config != null && !TextUtils.isEmpty(config.getWithdraw()) ? View.VISIBLE : View.GONE);
    }

    /**
     * An open-id value of 1 is treated as bound: submitting is allowed and the label offers a
     * rebind. Any other value, or no partner, hides submit. The avatar is loaded even with a null
     * URL, but its row is hidden when the URL is empty.
     */
    public final void setPartnerText() {
        if(partner!=null&&partner.getWeiXinOpenId()==1){
            postTextView.setText("提交申请");
            postTextView.setVisibility(View.VISIBLE);
            bingWxTextView.setText("重新绑定微信");
        }else {
            postTextView.setVisibility(View.GONE);
            bingWxTextView.setText("现在去绑定微信");
        }
        String url=partner!=null?partner.getWeiXinHeadimgurl():null;
        ImageLoadUtils.loadImage(url,headImageView,true);
        headLayout.setVisibility(partner!=null&&!TextUtils.isEmpty(partner.getWeiXinHeadimgurl())?View.VISIBLE:View.GONE);
        nameEditText.setText(partner!=null?partner.getWeiXinRealName():null);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root.
        return inflater.inflate(R.layout.withdrawal_weixin, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown order: release the WebView, close the dialog, unregister the login, then clear
        // the handler listener, so no login result reaches a fragment without views.
        webView.destroyWebView();
        waitDialog.dismiss();
        if(wxLogin!=null){
            wxLogin.unregister();
            wxLogin=null;
        }
        WeChatAuthHandler.getInstance().setListener(null);
    }

    @OnClick({R.id.bindLayout, R.id.postTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindLayout:
                // Only the first tap builds the login, attaches the code callback and makes it the
                // auth handler's listener; later taps just start login again on the same object.
                if(wxLogin==null){
                    wxLogin=new WeChatLogin(view.getContext());
                    wxLogin.setCallback(new ResultCallback<String>() {
                        @Override
                        public void get(@Nullable String code) {
                            // Tags the dialog with wxLogin before sending the returned code to the
                            // bind call, so only this flow's replies are accepted.
                            waitDialog.showWithData(wxLogin);
                            AppPresenter.get().bindWx(WeiXinFragment.this, code, new ResultCallback<Boolean>() {
                                @Override
                                public void get(@Nullable Boolean isSuccess) {
                                    // Returns if the view was destroyed (wxLogin nulled) or
                                    // another request now owns the dialog.
                                    if(wxLogin==null||waitDialog.getData()!=wxLogin){
                                        return;
                                    }
                                    // A null result counts as failure, the same as false.
                                    if (isSuccess==null||!isSuccess) {
                                        waitDialog.dismiss();
                                    } else {
                                        // After binding, the partner is reloaded so the labels and
                                        // avatar reflect the new state.
                                        AppPresenter.get().loadPartner(WeiXinFragment.this, new ResultCallback<Partner>() {
                                            @Override
                                            public void get(@Nullable Partner partner) {
                                                if(wxLogin==null||waitDialog.getData()!=wxLogin){
                                                    return;
                                                }
                                                waitDialog.dismiss();
                                                // Stored even when null, in which case
                                                // setPartnerText falls back to the unbound state.
                                                WeiXinFragment.this.partner=partner;
                                                setPartnerText();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });
                    WeChatAuthHandler.getInstance().setListener(wxLogin);
                }
                wxLogin.login();
                break;
            case R.id.postTextView:
                // The dialog's data marks the pending request; replies for another one are ignored.
                if (waitDialog.getData() != null) {
                    return;
                }
                // An empty or non-numeric field throws and leaves money at 0, which hits the
                // amount prompt. For example, "" gives 0 and a toast, while "12.5" gives 12.5 and
                // continues.
                float money = 0f;
                try {
                    money = Float.parseFloat(withdrawalMoneyEditText.getText().toString());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (money <= 0f) {
                    ToastUtil.getInstance().show("请输入提现金额");
                } else if (TextUtils.isEmpty(nameEditText.getText().toString())) {
                    ToastUtil.getInstance().show("请输入真实姓名");
                } else {
                    waitDialog.showWithData(postTextView);
                    // Sends the amount, the fixed type value 2 and the entered name, with no
                    // account.
                    AppPresenter.get().withdraw(this, money, 2, nameEditText.getText().toString(), null, new ResultCallback<Boolean>() {
                        @Override
                        public void get(@Nullable Boolean isSuccess) {
                            if(waitDialog.getData()!=postTextView){
                                return;
                            }
                            if (isSuccess==null||!isSuccess) {
                                waitDialog.dismiss();
                            } else {
                                AppPresenter.get().loadPartner(WeiXinFragment.this, new ResultCallback<Partner>() {
                                    @Override
                                    public void get(@Nullable Partner partner) {
                                        if(waitDialog.getData()!=postTextView){
                                            return;
                                        }
                                        waitDialog.dismiss();
                                        // A null partner only closes the dialog. Otherwise a
                                        // success toast is shown, the withdrawal records page
                                        // opens and the host activity finishes.
                                        if (partner != null&&getActivity()!=null) {
                                            ToastUtil.getInstance().show("提交提现申请成功！");
                                            PartnerUrlActivity.start(getActivity(), getResources().getString(R.string.my_withdrawals), partner.getWithdrawMoneyUrl());
                                            getActivity().finish();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ImageLoader.loadImageSimple(R.drawable.withdrawal_wx_bind,bindImageView);
        // Balance comes from the partner, or 0 without one; a wallet of 5 reads "钱包余额：可提现5元，最少1元".
        withdrawableTextView.setText(new StringBuilder().append("钱包余额：可提现").append(partner!=null?partner.getWalletMoney():0).append("元，最少1元").toString());
        // Created here, so click handling and onDestroyView depend on onViewCreated having run
        // first.
        waitDialog = new PromptWaitDialog(view.getContext());
        setPartnerText();
        setWebViewText(null);
        AppPresenter.get().loadSystemConfig(this, false, new ResultCallback<SystemConfig>() {
            @Override
            public void get(@Nullable SystemConfig bean) {
                setWebViewText(bean);
            }
        });
    }
}
