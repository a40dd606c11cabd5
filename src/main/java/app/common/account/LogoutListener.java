package app.common.account;

/**
 * 退出登录监听器
 */
public interface LogoutListener {

    /**
     * 当退出登录后
     */
    void onLogout();

}
