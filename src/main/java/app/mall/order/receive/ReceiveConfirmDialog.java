/*
 * Shows a confirm-receipt dialog. Its confirm button runs an optional action, then asks a receipt
 * presenter to confirm the order with the given id, and the presenter reports the outcome through
 * the caller's Boolean callback. The last argument to showConfirm is null.
 */
package app.mall.order.receive;

import android.content.Context;
import android.view.View;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.details.receive.confirm.OrderReceiveConfirmPresenter;

import app.time.ResultCallback;
import app.picker.dialog.DialogHelper;

public class ReceiveConfirmDialog {

    public void showConfirmDialog(Context context, final int id, Runnable action, final ResultCallback<Boolean> callback) {
        DialogHelper.showConfirm(
                context,
                "确认收货？",
                context.getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The action runs before the confirm request is sent; a null action is
                        // skipped.
                        if (action != null) {
                            action.run();
                        }

                        // Each click builds a new presenter with a null argument and uses it for
                        // this one request only.
                        OrderReceiveConfirmPresenter receivePresenter = new OrderReceiveConfirmPresenter(null);
                        receivePresenter.confirmReceipt(id, callback);
                    }
                }, null
        );
    }
}
