/*
 * Callback contract for sign-in and sign-out events; onLogin always receives a non-null Account.
 */
package app.account;

import androidx.annotation.NonNull;

import com.cc.jzlibrary.login.Account;

public interface AccountListener {
    /**
     * 登录事件
     * @param account 用户
     */
    void onLogin(@NonNull Account account);

    /**
     * 退出登录事件
     */
    void onLogout();
}
