/*
 * Runs from MyArchivesActivity.onLogin after a sex edit succeeded. It refreshes AccountManager,
 * closes the selector and rebuilds the row label from the saved value.
 */
package com.brabezo.www.app.archives;

import app.common.account.AccountManager;

//用户信息更新成功后执行
public class SexSavedRunnable implements Runnable {
    public final SexSelectCallback callback;

    public SexSavedRunnable(SexSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AccountManager.getInstance().refreshAccount(MyArchivesActivity.getAccount(callback.listener.activity), null);

        callback.dialog.dismiss();

        //列表条目更新
        callback.listener.holder.setActionText(callback.listener.formatter.toGenderLabel(MyArchivesActivity.getAccount(callback.listener.activity).getSex()));
        // Index 1 is the sex row's position in buildItems.
        MyArchivesActivity.getInfoAdapter(callback.listener.activity).setData(1, callback.listener.holder);
    }
}
