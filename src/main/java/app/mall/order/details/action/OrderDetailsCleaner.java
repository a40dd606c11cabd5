/*
 * Clears an order details screen by removing every child view from the activity's head info layout
 * and from its operation layout.
 */
package app.mall.order.details.action;

import com.brabezo.www.app.mall.order.details.BaseOrderDetailsActivity;

public class OrderDetailsCleaner {

    public void clearLayouts(BaseOrderDetailsActivity activity) {
        activity.headViewObject.infoLayout.removeAllViews();
        activity.operationLayout.removeAllViews();
    }
}
