/*
 * Callbacks for a change in the enabled flag and for a loaded order, which may be null.
 */
package app.mall.order.edit;

import androidx.annotation.Nullable;

import com.brabezo.www.app.mall.order.list.Order;

public interface OrderEditListener {

    void onEnabledChanged(boolean enabled);

    void onOrderLoaded(@Nullable Order order);
}
