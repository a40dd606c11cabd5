/*
 * Runs from MyArchivesActivity.onLogin after a nickname edit succeeded. It refreshes
 * AccountManager with the stored account, closes the input dialog and puts the saved nickname into
 * the row.
 */
package com.brabezo.www.app.archives;

import app.common.account.AccountManager;

//用户信息更新成功后执行
public class NickNameSavedRunnable implements Runnable {
    public final NickNameInputCallback callback;

    public NickNameSavedRunnable(NickNameInputCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AccountManager.getInstance().refreshAccount(
                MyArchivesActivity.getAccount(callback.listener.activity), null);

        callback.dialog.dismiss();

        //列表条目更新
        callback.listener.holder.setActionText(MyArchivesActivity.getAccount(callback.listener.activity).
                getNickname());
        // Index 0 is the nickname row, the first entry added by buildItems.
        MyArchivesActivity.getInfoAdapter(callback.listener.activity).setData(0,
                callback.listener.holder);
    }
}
