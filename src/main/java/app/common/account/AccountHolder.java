/*
 * Carries the account in an EventBus post; a null account marks a logout.
 */
package app.common.account;

import androidx.annotation.Nullable;

import com.cc.jzlibrary.login.Account;

/**
 * 账户变更事件对象
 */

public class AccountHolder {

    public Account account;

    public AccountHolder(Account account) {
        this.account = account;
    }

    @Nullable
    public Account getAccount() {
        return account;
    }
}
