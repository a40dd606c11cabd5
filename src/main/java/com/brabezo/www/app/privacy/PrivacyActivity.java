/*
 * Shows the privacy policy as an HTML page. onCreate shows a cancellable wait dialog and asks
 * PrivacyPresenter to fetch the system config. The presenter answers through onMessage with the
 * policy text, or with null when the request fails or returns no item. onMessage closes the dialog
 * and, when text arrived, renders it under the title carried by the launching intent.
 */
package com.brabezo.www.app.privacy;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.text.StringCallback;

import com.brabezo.app.R;
import com.brabezo.www.app.info.HtmlActivity;

import info.cc.view.PromptWaitDialog;

import app.picker.dialog.DialogCallback;

public class PrivacyActivity extends HtmlActivity implements StringCallback {

    public PrivacyPresenter presenter;
    public PromptWaitDialog waitDialog;

    public void showPolicy(Context context){
        // The privacy title is passed to HtmlActivity's start with a null third argument.
        start(context,context.getString(R.string.privacy_policy_title),null);
    }

    @Override
    public void onMessage(@Nullable String content) {
        // The dialog is closed before the null check, so both success and failure end the wait.
        waitDialog.dismiss();
        if(content == null){
            return;
        }
        // The title is read back from the intent under extraTitleKey.
        loadHtml(getIntent().getStringExtra(extraTitleKey),content);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PrivacyPresenter(this);
        // The presenter observes this activity's lifecycle.
        getLifecycle().addObserver(presenter);

        waitDialog = new PromptWaitDialog(this);
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                // Cancelling the wait dialog cancels the pending request.
                presenter.cancelRequests();
            }
        });
        // The dialog is shown before the request starts, so onMessage's dismiss always follows a
        // show.
        waitDialog.show();
        presenter.loadPrivacy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        waitDialog.dismiss();
    }
}
