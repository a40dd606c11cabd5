/*
 * Callback receiving the partner of a selected list item, which may be null.
 */
package app.mall.partner.list.item;

import androidx.annotation.Nullable;

import com.brabezo.www.app.mall.Partner;

public interface PartnerItemListener {

    void onPartnerItemSelected(@Nullable Partner partner);
}
