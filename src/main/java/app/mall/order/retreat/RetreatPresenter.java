/*
 * Presenter with a reset hook and a bind hook that takes a retreat details activity and an order
 * goods item; neither method body changes any state.
 */
package app.mall.order.retreat;

import com.brabezo.www.app.mall.order.list.OrderGoods;
import com.brabezo.www.app.mall.order.retreat.details.DetailsActivity;

public class RetreatPresenter {
    public void reset() {
    }

    public void bind(DetailsActivity detailsActivity, OrderGoods orderGoods) {
    }
}
