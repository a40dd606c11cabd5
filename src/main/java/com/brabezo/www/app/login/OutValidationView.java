/*
 * Shows the verification-code entry area with a countdown that hides the resend button until it
 * ends. Construction inflates the layout, binds views with ButterKnife, starts the countdown and
 * wires the code input; the host then supplies the phone and the ContentView through the setters.
 * A full code makes the view call showDialog with phone and code, and pressing resend calls
 * showMessage with the phone and restarts the countdown.
 */
package com.brabezo.www.app.login;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.page.ContentView;

import com.brabezo.app.R;

/**
 * 动态验证码输入view
 */
public class OutValidationView extends RelativeLayout {
    @BindView(R.id.verifyCodeView)
    public VerifyCodeView verifyCodeView;
    @BindView(R.id.timeTextView)
    public TextView timeTextView;      // 倒计时 textView
    @BindView(R.id.reGetValidation)
    public Button reGetValidation;   //获取验证码

    public String phone;   // 手机号
    public ContentView loginView;  // 登录关联的view接口
    public int countdownSeconds = 60;
    public Handler handler;


    public OutValidationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 加载布局
        OutValidationView.inflate(context, R.layout.login_out_validation_layout, this);
        // Binding must come before startCountdown, which touches timeTextView and reGetValidation
        // at once.
        ButterKnife.bind(this, this);
        startCountdown();
        bindInputListener();
    }


    public final void startCountdown() {
        if (handler == null) handler = new Handler();
        timeTextView.setVisibility(VISIBLE);
        reGetValidation.setVisibility(GONE);
        // Clearing pending runnables keeps a restart from running two countdown chains at the same
        // time.
        handler.removeCallbacksAndMessages(null);   // 清空之前所有的runable
        handler.post(new Runnable() {
            int remaining = countdownSeconds;
            @Override
            public void run() {
                // The first run happens at once and decrements first, so with 60 the text shows
                // 59, then one less each second down to 1; the next run reaches 0, hides the timer
                // and shows the button.
                remaining--;
                if (remaining <= 0) {
                    timeTextView.setVisibility(GONE);
                    reGetValidation.setVisibility(VISIBLE);
                } else {
                    String re = getResources().getString(R.string.validation_timeout_hint, String.valueOf(remaining));
                    timeTextView.setText(re);
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }

    public final void bindInputListener() {
        // 绑定输入完成事件
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            //输入完成
            @Override
            public void onInputComplete() {
                // Expects setLoginView to have been called; loginView has no null check here or in
                // onViewClicked.
                loginView.showDialog(phone, verifyCodeView.getEditContent());
            }

            @Override
            public void onInputIncomplete() {
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the posted runnable on detach stops the countdown from updating views that are
        // no longer shown.
        if (handler != null) {
            // 去除所有的runable
            handler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick(R.id.reGetValidation)
    public void onViewClicked() {
        loginView.showMessage(phone);
        startCountdown();   // 启动倒计时操作
    }

    public void setLoginView(ContentView loginView) {

        this.loginView = loginView;
    }

    public void setPhone(String phone) {

        this.phone = phone;
    }
}
