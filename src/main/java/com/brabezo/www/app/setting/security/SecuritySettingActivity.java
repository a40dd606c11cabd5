/*
 * Screen for changing the account's phone number. It shows the current number, sends a
 * verification code to the new one while counting down on the code button, and submits number and
 * code through SecuritySettingPresenter. The presenter reports back through onBaseResult, which
 * always dismisses the wait dialog and closes the screen only for a non-null result. A lazily
 * created Handler drives the countdown and is cleared in onDestroy.
 */
package com.brabezo.www.app.setting.security;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ToastUtil;
import app.common.account.AccountManager;
import ui.TitleBar;
import app.result.BaseResultCallback;
import app.time.StatusBarUtils;
import app.picker.dialog.DialogCallback;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.login.Account;
import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

import info.cc.view.PromptWaitDialog;

public class SecuritySettingActivity extends BaseActivity implements BaseResultCallback {

    @BindView(R.id.newPhoneEditText)
    public EditText newPhoneEditText;
    @BindView(R.id.verificationCodeEditText)
    public EditText verificationCodeEditText;
    @BindView(R.id.postButton)
    public Button postButton;
    @BindView(R.id.getVerificationCodeButton)
    public Button getVerificationCodeButton;
    /**
     * Start value of the countdown. The runnable decrements before it shows anything, so the
     * button shows 59 first and is enabled again about 59 seconds after the tap.
     */
    public int countdownSeconds = 60;
    public SecuritySettingPresenter presenter;
    public Handler handler;
    @BindView(R.id.currentPhoneTextView)
    public TextView currentPhoneTextView;
    public PromptWaitDialog waitDialog;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.security_layout);
        statusBarUtils.setPaddingForStatus(this,R.id.titleLayoutParent);
        ButterKnife.bind(this);
        new TitleBar().setTitle(this,getString(R.string.security_setting_title));
        Account account = AccountManager.getInstance().getAccount();
        // With no logged-in account, null is passed as the text.
        currentPhoneTextView.setText(account!=null?account.getPhone():null);
        waitDialog = new PromptWaitDialog(this);
        // Cancelling the wait dialog abandons the presenter's pending requests. The listener reads
        // presenter only when it fires, so assigning presenter a few lines later is enough.
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                presenter.cancelRequests();
            }
        });
        presenter = new SecuritySettingPresenter(this);
        // Registered as a lifecycle observer so the presenter can follow this activity's
        // lifecycle.
        getLifecycle().addObserver(presenter);
    }

    @OnClick({R.id.getVerificationCodeButton, R.id.postButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getVerificationCodeButton:
                String phone = this.newPhoneEditText.getText().toString();
                // Rejects only numbers shorter than 11 characters. Longer or non-digit input is
                // passed on to the server.
                if (phone.length() < 11) {
                    ToastUtil.getInstance().show(R.string.out_phone_prompt);
                    return;
                }
                // One Handler is kept for the activity so onDestroy can remove every pending
                // countdown tick at once.
                if (handler == null) {
                    handler = new Handler();
                }
                // 倒计时，结束后恢复获取按钮
                handler.post(new Runnable() {
                    int seconds = countdownSeconds;

                    @Override
                    public void run() {

                        // Example: seconds starts at 60, so the first tick shows "59" and reposts
                        // itself every 1000 ms. The 60th tick reaches 0, restores the label and
                        // stops reposting.
                        seconds--;
                        if (seconds <= 0) {
                            getVerificationCodeButton.setText(R.string.get);
                            getVerificationCodeButton.setEnabled(true);
                            return;
                        }
                        getVerificationCodeButton.setText(String.valueOf(seconds));
                        handler.postDelayed(this, 1000);
                    }
                });
                // This runs before the first posted tick, so the button is already disabled when
                // the countdown starts. That stops repeat taps from sending more codes.
                getVerificationCodeButton.setEnabled(false);
                presenter.sendVerificationCode(phone);
                // Input type 0 (InputType.TYPE_NULL) stops keyboard editing of the number the code
                // was sent to.
                newPhoneEditText.setInputType(0);
                break;
            case R.id.postButton:
                // Shown before the request, and dismissed in onBaseResult whatever the outcome.
                waitDialog.show();
                presenter.changePhone(newPhoneEditText.getText().toString(),verificationCodeEditText.getText().toString());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so it cannot update the button after the activity is
        // gone.
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        if (waitDialog!=null){
            waitDialog.dismiss();
        }
    }

    @Override
    public void onBaseResult(@Nullable BaseResult result) {
        waitDialog.dismiss();
        if (result!=null){
           finish();
        }
    }
}
