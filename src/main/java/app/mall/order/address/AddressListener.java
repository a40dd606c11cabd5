/*
 * Callbacks for a changed address index and a selected receive address, which may be null.
 */
package app.mall.order.address;

import androidx.annotation.Nullable;

import com.brabezo.www.app.mall.receive.list.ReceiveAddress;

public interface AddressListener {

    void onAddressIndexChanged(int index);

    void onAddressSelected(@Nullable ReceiveAddress address);
}
