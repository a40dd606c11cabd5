/*
 * Runs from MyArchivesActivity.onLogin after the edit succeeded and the fresh account was stored.
 * It passes that account to AccountManager, closes the input dialog and shows the new address in
 * the list.
 */
package com.brabezo.www.app.archives;

import app.common.account.AccountManager;

//用户信息更新成功后执行
public class AddressSavedRunnable implements Runnable {
    public final AddressInputCallback callback;

    public AddressSavedRunnable(AddressInputCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AccountManager.getInstance().refreshAccount(MyArchivesActivity.getAccount(callback.listener.activity), null);

        callback.dialog.dismiss();

        //列表条目更新
        callback.listener.holder.setActionText(MyArchivesActivity.getAccount(callback.listener.activity).getAddr());
        // Index 5 is the address row's position in the list built by buildItems.
        MyArchivesActivity.getInfoAdapter(callback.listener.activity).setData(5, callback.listener.holder);
    }
}
