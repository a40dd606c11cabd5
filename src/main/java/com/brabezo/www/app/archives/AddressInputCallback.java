/*
 * Turns entered address text into a user edit request and parks an AddressSavedRunnable on the
 * activity to run once the server confirms. It then shows the wait dialog and sends the request
 * through the activity's presenter.
 */
package com.brabezo.www.app.archives;

import app.time.ResultCallback;

import info.cc.view.dialog.TextInputDialog;

public class AddressInputCallback implements ResultCallback<String> {
    public final AddressClickListener listener;
    public final TextInputDialog dialog;

    public AddressInputCallback(AddressClickListener listener, TextInputDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void get(String text) {
        //组装信息 请求服务器
        UserEditRequest request = new UserEditRequest();
        // Only the address is filled in, and the input dialog stays open until the save step
        // dismisses it.
        request.setAddr(text);

        //修改后待会刷新
        MyArchivesActivity.setPendingAction(listener.activity, new AddressSavedRunnable(AddressInputCallback.this));

        MyArchivesActivity.getWaitDialog(listener.activity).show();
        MyArchivesActivity.getPresenter(listener.activity).updateUserInfo(request);
    }
}
