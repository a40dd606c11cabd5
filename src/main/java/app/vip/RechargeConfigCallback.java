/*
 * Callback that receives the recharge configuration list, annotated as non-null.
 */
package app.vip;

import androidx.annotation.NonNull;

import com.brabezo.www.app.recharge.RechargeConfig;

import java.util.List;

public interface RechargeConfigCallback {
    void onConfigs(@NonNull List<RechargeConfig> configs);
}
