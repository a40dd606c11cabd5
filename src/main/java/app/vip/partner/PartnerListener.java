/*
 * Callback told which Partner was chosen, or null.
 */
package app.vip.partner;

import androidx.annotation.Nullable;

import com.brabezo.www.app.mall.Partner;

public interface PartnerListener {
    void onPartnerSelected(@Nullable Partner partner);
}
