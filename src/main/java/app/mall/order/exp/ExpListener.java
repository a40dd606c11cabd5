/*
 * Callback receiving the selected Exp, which may be null.
 */
package app.mall.order.exp;

import androidx.annotation.Nullable;

import com.brabezo.www.app.mall.order.details.receive.confirm.Exp;

public interface ExpListener {

    void onExpSelected(@Nullable Exp exp);
}
