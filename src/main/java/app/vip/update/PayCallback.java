/*
 * Payment callback: a nullable PayResult, or a failure message through onPayFailed.
 */
package app.vip.update;

import androidx.annotation.Nullable;

import com.brabezo.www.app.vip.update.PayResult;

public interface PayCallback {
    void onPayResult(@Nullable PayResult result);
    void onPayFailed(String msg);
}
