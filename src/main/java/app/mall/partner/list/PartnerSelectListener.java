/*
 * Callback receiving the selected partner, which may be null.
 */
package app.mall.partner.list;

import androidx.annotation.Nullable;

import com.brabezo.www.app.mall.Partner;

public interface PartnerSelectListener {

    void onPartnerSelected(@Nullable Partner partner);

}
