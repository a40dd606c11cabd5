/*
 * Shows the use-protocol text in an inherited HTML screen. onCreate creates a ContractsPresenter,
 * registers it as a lifecycle observer, shows a cancellable wait dialog and starts loadContracts.
 * The presenter answers through onSearch, which hides the dialog and loads the returned HTML under
 * the title taken from the launching intent.
 */
package com.brabezo.www.app.contracts;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.search.SearchListener;

import com.brabezo.app.R;
import com.brabezo.www.app.info.HtmlActivity;

import info.cc.view.PromptWaitDialog;

import app.picker.dialog.DialogCallback;

/**
 * 协议
 */
public class ContractsActivity extends HtmlActivity implements SearchListener {

    /**
     * 显示使用协议
     */
    public void showUseProtocol(Context context) {
        start(context, context.getString(R.string.use_protocol_title), null);
    }

    private ContractsPresenter presenter;
    private PromptWaitDialog waitDialog;

    @Override
    public void onSearch(@Nullable String contracts) {
        // 隐藏等待框
        waitDialog.dismiss();

        // A null value means the request failed or the result had no item; the wait dialog is
        // already hidden by then, so the screen just stays without content.
        if (contracts == null) {
            // 网络请求失败
            return;
        }

        loadHtml(getIntent().getStringExtra(extraTitleKey), contracts);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new ContractsPresenter(this);
        getLifecycle().addObserver(presenter);

        waitDialog = new PromptWaitDialog(this);
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                presenter.cancel();
            }
        });
        // Shown before loading starts, so onSearch has an open dialog to dismiss; cancelling it
        // cancels the presenter's request.
        waitDialog.show();

        presenter.loadContracts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 关闭等待框
        waitDialog.dismiss();
    }
}
