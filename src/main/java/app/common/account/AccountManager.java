/*
 * Tracks the single logged-in account in memory and persists it as JSON under account_info_json in
 * DataCache. If an account exists, login runs the action at once. If not, it parks the action in
 * pendingAction and asks the injected LoginHandler to start login. A later saveAccount runs
 * SaveAccountTask on a worker, which sets the account and then runs the parked action through
 * AccountSaveCallback. logout and SaveAccountTask change the account and the cache only while
 * holding lock, and both post an AccountHolder on EventBus via runOnMain.
 */
package app.common.account;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.cc.jzlibrary.login.Account;

import app.api.JsonHelper;
import app.prefs.DataCache;
import app.time.TaskManager;
import org.greenrobot.eventbus.EventBus;

/**
 * 登录管理器, 本机单一帐号登录管理帐号信息
 */
public class AccountManager {

    /**
     * 单例实现对象
     */
    public static AccountManager instance;

    /**
     * 懒加载的获取登录管理器
     *
     * @return 登录管理器
     */
    public synchronized static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * 账号同步锁
     */
    public final Object lock = new Object();

    /**
     * 当前可用的登录帐号, 如果为null, 则无登录帐号
     */
    @Nullable
    public Account account = null;

    /**
     * 登录处理代理
     */
    public LoginHandler loginHandler;

    /**
     * 当退出登录时回调
     */
    public LogoutListener logoutListener;

    /**
     * 挂起的动作, 等待登录成功后执行
     */
    public Runnable pendingAction;

    /**
     * 注入账户的登录处理
     *
     * @param loginHandler 账户登录处理
     */
    public void setLoginHandler(LoginHandler loginHandler) {
        this.loginHandler = loginHandler;
    }

    /**
     * 设置当退出登录时回调函数
     *
     * @param logoutListener 退出登录回调
     */
    public void setLogoutListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    /**
     * 设置要运行的登录动作
     */
    public void login(final Context context, final Runnable actionRunnable) {
        login(context, actionRunnable, null);
    }

    /**
     * 设置要运行的登录动作
     */
    public void login(final Context context, final Runnable actionRunnable, final Runnable loginAction) {

        // 已登录, 直接执行请求
        if (account != null) {
            // Runs right away on the caller's thread and leaves pendingAction untouched.
            actionRunnable.run();
            return;
        }

        // 待执行的挂起等待动作
        pendingAction = actionRunnable;

        // 运行登录动作
        if (loginHandler != null) {
            // Without a LoginHandler the action stays parked and runs only when some later save
            // succeeds.
            loginHandler.launchLogin(context, new Runnable() {
                @Override
                public void run() {
                    // 清除挂起动作, 再执行 loginAction
                    pendingAction = null;
                    // The login callback has already dropped pendingAction, so the parked action
                    // runs only if AccountSaveCallback reaches it before this callback fires;
                    // otherwise only loginAction runs.
                    if (loginAction != null) {
                        loginAction.run();
                    }
                }
            });
        }
    }

    /**
     * 取出当前可用的登录帐号
     *
     * @return 可能为null
     */
    @Nullable
    public Account getAccount() {
        return account;
    }

    /**
     * 保存登录帐号的任务, 保存完成之后发送 AccountHolder 事件
     *
     * @param account 可用的登录帐号
     */
    public void saveAccount(@NonNull Account account, Runnable saveFinish) {
        // Passing true stores the account even when nobody is logged in.
        saveAccount(account, saveFinish, true);
    }

    /**
     * 保存登录帐号的任务, 保存完成之后发送 AccountHolder 事件
     *
     * @param account 可用的登录帐号
     */
    public final void saveAccount(final Account account, final Runnable saveFinish, final boolean isChangeAccount) {
        Runnable runnable = new SaveAccountTask(this, isChangeAccount, saveFinish, account);
        // Persisting happens on a worker; saveFinish and the event come back through runOnMain.
        TaskManager.getInstance().runOnWorker(runnable);
    }

    /**
     * 退出登录
     *
     * @param callback 退出后的回调
     */
    public void logout(final Runnable callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // 同步锁, 防止登录和退出冲突
                synchronized (lock) {

                    // 重置登录帐号
                    account = null;

                    // 覆盖登录信息为空
                    DataCache.getInstance().putPersistent("account_info_json", null);

                    // 执行登出监听
                    if (logoutListener != null) {
                        // onLogout is called on the worker thread while lock is still held.
                        logoutListener.onLogout();
                    }

                    // UI 线程回调并发送事件通知登录状态改变
                    TaskManager.getInstance().runOnMain(new Runnable() {
                        @Override
                        public void run() {

                            // 回调
                            if (callback != null) {
                                // The callback runs before the null AccountHolder event is posted.
                                callback.run();
                            }

                            // 发送事件
                            EventBus.getDefault().post(new AccountHolder(null));
                        }
                    });
                }
            }
        };

        // 异步执行
        TaskManager.getInstance().runOnWorker(runnable);
    }

    /**
     * 读取本地缓存的登录帐号
     */
    @WorkerThread
    public void loadSavedAccount() {
        String session = (String) DataCache.getInstance().get("account_info_json", null);
        Account account = new JsonHelper().fromJson(session, Account.class);
        // Nothing is saved when the cache holds no account that JsonHelper can parse.
        if (account != null) {
            // Restoring rewrites the same JSON and, through AccountSaveCallback, posts an event
            // and runs any parked action.
            this.saveAccount(account, null, true);
        }
    }

    /**
     * 刷新账号
     */
    public void refreshAccount(Account account, Runnable changed) {
        // Passing false means that, with no one logged in, the task only calls changed, so a
        // refresh cannot log a user back in after logout.
        saveAccount(account, changed, false);
    }
}
