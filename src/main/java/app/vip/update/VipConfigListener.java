/*
 * Callback receiving the loaded VIP configuration list, declared non-null.
 */
package app.vip.update;

import androidx.annotation.NonNull;

import com.brabezo.www.app.vip.update.VipConfig;

import java.util.List;

public interface VipConfigListener {
    void onVipConfigsLoaded(@NonNull List<VipConfig> vipConfigList);
}
