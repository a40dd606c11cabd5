/*
 * Sends the selected sex value as a user edit request after parking a SexSavedRunnable on the
 * activity. It then shows the wait dialog and calls the presenter.
 */
package com.brabezo.www.app.archives;

import app.time.ResultCallback;

import info.cc.view.dialog.SexSelectorDialog;

public class SexSelectCallback implements ResultCallback<String> {
    public final SexClickListener listener;
    public final SexSelectorDialog dialog;

    public SexSelectCallback(SexClickListener listener, SexSelectorDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void get(String result) {
        //组装信息 请求服务器
        UserEditRequest request = new UserEditRequest();
        // The selector's result string is sent unchanged.
        request.setSex(result);

        //修改后待会刷新
        MyArchivesActivity.setPendingAction(listener.activity, new SexSavedRunnable(SexSelectCallback.this));

        MyArchivesActivity.getWaitDialog(listener.activity).show();
        MyArchivesActivity.getPresenter(listener.activity).updateUserInfo(request);
    }
}
