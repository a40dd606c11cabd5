/*
 * Sends the formatted birth date as a user edit request. Before that, it parks a
 * BirthSavedRunnable on the activity and shows the wait dialog.
 */
package com.brabezo.www.app.archives;

import app.time.ResultCallback;

import info.cc.view.dialog.DateSelectorDialog;

public class BirthSelectCallback implements ResultCallback<String> {
    public final BirthClickListener listener;
    public final DateSelectorDialog dialog;

    public BirthSelectCallback(BirthClickListener listener, DateSelectorDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void get(String result) {
        //组装信息 请求服务器
        UserEditRequest request = new UserEditRequest();
        // The string arrives already formatted by the dialog's date format.
        request.setBirth(result);

        //修改后待会刷新
        MyArchivesActivity.setPendingAction(listener.activity, new BirthSavedRunnable(BirthSelectCallback.this));

        MyArchivesActivity.getWaitDialog(listener.activity).show();
        MyArchivesActivity.getPresenter(listener.activity).updateUserInfo(request);
    }
}
