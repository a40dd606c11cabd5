/*
 * Callback that receives pay info, which may be null.
 */
package app.vip;

import androidx.annotation.Nullable;

import com.brabezo.www.app.vip.update.PayInfo;

public interface PayInfoCallback {
    void onPayInfo(@Nullable PayInfo data);
}
