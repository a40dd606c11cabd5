/*
 * Turns the entered nickname into a user edit request and parks a NickNameSavedRunnable on the
 * activity. It then shows the wait dialog and sends the request through the presenter.
 */
package com.brabezo.www.app.archives;

import app.time.ResultCallback;

import info.cc.view.dialog.TextInputDialog;

public class NickNameInputCallback implements ResultCallback<String> {
    public final NickNameClickListener listener;
    public final TextInputDialog dialog;

    public NickNameInputCallback(NickNameClickListener listener, TextInputDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void get(String text) {
        //组装信息 请求服务器
        UserEditRequest request = new UserEditRequest();
        // The text is sent as entered, and the input dialog stays open until the save step closes
        // it.
        request.setNickName(text);

        //修改后待会刷新
        MyArchivesActivity.setPendingAction(listener.activity, new NickNameSavedRunnable(NickNameInputCallback.this));

        MyArchivesActivity.getWaitDialog(listener.activity).show();
        MyArchivesActivity.getPresenter(listener.activity).updateUserInfo(request);
    }
}
