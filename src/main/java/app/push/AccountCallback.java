/*
 * Callback notified with the new, non-null account after an account change.
 */
package app.push;

import androidx.annotation.NonNull;

import com.cc.jzlibrary.login.Account;

public interface AccountCallback {

    void onAccountChanged(@NonNull Account account);

}
