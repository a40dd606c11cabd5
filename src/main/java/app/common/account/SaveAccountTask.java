/*
 * Stores an account into AccountManager and DataCache on a worker thread. It then hands off
 * through runOnMain: to AccountSaveCallback when it saved, or to PendingActionRunner when it
 * skipped.
 */
package app.common.account;

import com.cc.jzlibrary.login.Account;

import app.api.JsonHelper;
import app.prefs.DataCache;
import app.time.TaskManager;

/**
 * 保存账户信息处理
 */
public class SaveAccountTask implements Runnable {

    public final AccountManager accountManager;

    public final boolean isChangeAccount;

    public final Runnable saveFinish;

    public final Account account;

    public SaveAccountTask(AccountManager accountManager, boolean isChangeAccount, Runnable saveFinish, Account account) {
        this.accountManager = accountManager;
        this.isChangeAccount = isChangeAccount;
        this.saveFinish = saveFinish;
        this.account = account;
    }

    /**
     * The whole of run holds accountManager.lock, so a logout and a save never interleave;
     * whichever takes the lock last decides the stored state.
     */
    @Override
    public void run() {

        // 同步锁, 防止登录和退出冲突
        synchronized (accountManager.lock) {

            // 未登录且不是改变登录帐号, 则不保存
            if (!isChangeAccount && accountManager.account == null) {
                // 只执行回调
                TaskManager.getInstance().runOnMain(new PendingActionRunner(this));
                // Returning here leaves both account and the cache untouched, so refreshAccount
                // after logout cannot restore a user.
                return;
            }

            // 设置登录帐号
            accountManager.account = account;

            // 写入登录帐号到本地
            DataCache.getInstance().putPersistent("account_info_json"
                    , new JsonHelper().toJson(account));

            // 回调
            TaskManager.getInstance().runOnMain(new AccountSaveCallback(this));
        }
    }
}
