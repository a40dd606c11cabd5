/*
 * Full-screen login dialog that also acts as the ContentView host for the login steps. It starts
 * with a GetVerificationView inside rootLayout, and the steps swap themselves in and out through
 * addView and removeView. The steps call showMessage to request a code and showDialog to log in,
 * and both show a wait dialog while LoginPresenter works. showLoading, hideLoading, showContent
 * and showError each dismiss the wait dialog, and showLoading also closes this dialog.
 */
package com.brabezo.www.app.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.page.ContentView;

import com.brabezo.app.R;

import app.time.ImageLoader;
import app.picker.dialog.DialogCallback;

import info.cc.view.PromptWaitDialog;
import info.cc.view.dialog.FullDialog;

public class LoginDialog extends FullDialog implements ContentView {
    @BindView(R.id.closeImageView) public ImageView closeImageView;
    @BindView(R.id.rootLayout) public LinearLayout rootLayout;
    public LoginPresenter presenter;
    public PromptWaitDialog waitDialog;

    public LoginDialog(@NonNull Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.login_layout, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        ImageLoader.loadImageSimple(R.drawable.ic_close_login, closeImageView);

        // The presenter is given this dialog, which is the ContentView whose show and hide methods
        // follow.
        this.presenter = new LoginPresenter(this);
        this.waitDialog = new PromptWaitDialog(context);
        // Cancelling the wait dialog also cancels the presenter's pending request.
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                presenter.cancel();
            }
        });

        GetVerificationView verificationView = new GetVerificationView(context, null);
        verificationView.setLoginView(this);
        addView(verificationView);
    }

    @Override
    public void addView(View view) {
        this.rootLayout.addView(view);
    }

    @Override
    public void removeView(View view) {
        this.rootLayout.removeView(view);
    }

    @Override
    public void showMessage(String phone) {
        this.waitDialog.show();
        this.presenter.requestVerificationCode(phone);
    }

    @Override
    public void showDialog(String phone, String validationCode) {
        this.waitDialog.show();
        this.presenter.login(phone, validationCode);
    }

    @Override
    public void showLoading() {
        this.waitDialog.dismiss();
        // Besides the close button, this is the only method here that dismisses the login dialog
        // itself.
        dismiss();
    }

    @Override
    public void hideLoading() {
        this.waitDialog.dismiss();
    }

    @Override
    public void showContent() {
        this.waitDialog.dismiss();
    }

    @Override
    public void showError() {
        this.waitDialog.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismissing the wait dialog here keeps it from staying on screen after the login dialog
        // leaves the window.
        this.waitDialog.dismiss();
    }

    @OnClick(R.id.closeImageView)
    public void onViewClicked() {
        dismiss();
    }
}
