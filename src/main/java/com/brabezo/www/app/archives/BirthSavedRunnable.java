/*
 * Runs from MyArchivesActivity.onLogin after a birth edit succeeded. It refreshes AccountManager,
 * closes the date dialog and writes the account's birth value back into the row.
 */
package com.brabezo.www.app.archives;

import app.common.account.AccountManager;

//用户信息更新成功后执行
public class BirthSavedRunnable implements Runnable {
    public final BirthSelectCallback callback;

    public BirthSavedRunnable(BirthSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AccountManager.getInstance().refreshAccount(MyArchivesActivity.getAccount(callback.listener.activity), null);

        callback.dialog.dismiss();

        //列表条目更新
        callback.listener.holder.setActionText(MyArchivesActivity.getAccount(callback.listener.activity).getBirth());
        // Index 3 is the birth row's position in the list built by buildItems.
        MyArchivesActivity.getInfoAdapter(callback.listener.activity).setData(3, callback.listener.holder);
    }
}
