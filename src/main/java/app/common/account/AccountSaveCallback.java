/*
 * Runs via runOnMain after SaveAccountTask stores an account. It calls saveFinish, posts
 * AccountHolder, and then runs and clears any action parked by AccountManager.login.
 */
package app.common.account;

import org.greenrobot.eventbus.EventBus;

/**
 * 保存账户后的处理
 */
public class AccountSaveCallback implements Runnable {

    public final SaveAccountTask saveTask;

    public AccountSaveCallback(SaveAccountTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public void run() {

        // 回调
        if (saveTask.saveFinish != null) {
            saveTask.saveFinish.run();
        }

        // 发送改变事件
        EventBus.getDefault().post(new AccountHolder(saveTask.account));

        // 未登录, 清除挂起事件
        if (saveTask.account == null) {
            // A null account drops the parked action instead of running it.
            saveTask.accountManager.pendingAction = null;
        }

        // 执行挂起事件
        if (saveTask.accountManager.pendingAction != null) {
            saveTask.accountManager.pendingAction.run();
            saveTask.accountManager.pendingAction = null;
        }
    }
}
