/*
 * Calls only saveFinish, via runOnMain, when SaveAccountTask skips a refresh because no account is
 * logged in.
 */
package app.common.account;

/**
 * 未保存账户时的回调处理
 */
public class PendingActionRunner implements Runnable {

    public final SaveAccountTask saveTask;

    public PendingActionRunner(SaveAccountTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public void run() {
        if (saveTask.saveFinish != null) {
            saveTask.saveFinish.run();
        }
    }
}
