package app.common.account;

import android.content.Context;

/**
 * 账户登录的统一代理
 */

public abstract class LoginHandler {

    /**
     * 启动登录
     *
     * @param callback 回调
     */
    public abstract void launchLogin(Context context, Runnable callback);

}
