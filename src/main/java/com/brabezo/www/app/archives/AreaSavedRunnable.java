/*
 * Runs from MyArchivesActivity.onLogin after an area edit succeeded. It refreshes AccountManager
 * with the new account, closes the selector and shows the account's area text in the row.
 */
package com.brabezo.www.app.archives;

import app.common.account.AccountManager;

//用户信息更新成功后执行
public class AreaSavedRunnable implements Runnable {
    public final AreaSelectCallback callback;

    public AreaSavedRunnable(AreaSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AccountManager.getInstance().refreshAccount(MyArchivesActivity.getAccount(callback.listener.activity), null);

        callback.dialog.dismiss();

        //列表条目更新
        callback.listener.holder.setActionText(MyArchivesActivity.getAccount(callback.listener.activity).getAreaStr());
        // Index 4 is the area row's position in buildItems.
        MyArchivesActivity.getInfoAdapter(callback.listener.activity).setData(4, callback.listener.holder);
    }
}
