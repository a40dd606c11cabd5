/*
 * Opens the screens for returning or exchanging ordered goods, using AppRouter's Context
 * resolution and launch helpers, so a caller must be an Activity or a Fragment for anything to
 * open. Details, exchange, type selection and refund build and start their Intent inside the
 * AccountManager login callback. History and the logistics-number screen launch directly. Only
 * openOutLogistics asks for a result, with request code 20. Order goods are identified either by
 * an int id under "orderGoodsId" or by an OrderGoods object under "orderGoods".
 */
package app.navigation;

import android.content.Intent;

import com.brabezo.www.app.mall.order.list.OrderGoods;
import com.brabezo.www.app.mall.order.retreat.OutLogisticsNoActivity;
import com.brabezo.www.app.mall.order.retreat.apply.ExchangeGoodsActivity;
import com.brabezo.www.app.mall.order.retreat.apply.RefundActivity;
import com.brabezo.www.app.mall.order.retreat.apply.SelectTypeActivity;
import com.brabezo.www.app.mall.order.retreat.details.DetailsActivity;
import com.brabezo.www.app.mall.order.retreat.history.HistoryActivity;

import app.common.account.AccountManager;

public class OrderRetreatRouter {
  public static void openRetreatDetails(Object context, int orderGoodsId) {
    AccountManager.getInstance().login(AppRouter.toContext(context), () -> {
      Intent intent = new Intent(AppRouter.toContext(context), DetailsActivity.class);
      intent.putExtra("orderGoodsId", orderGoodsId);
      AppRouter.startIntent(context, intent);
    });
  }

  public static void openRetreatHistory(Object context, int orderGoodsId) {
    Intent intent = new Intent(AppRouter.toContext(context), HistoryActivity.class);
    intent.putExtra("orderGoodsId", orderGoodsId);
    AppRouter.startIntent(context, intent);
  }

  public static void openExchangeGoods(Object context, OrderGoods orderGoods) {
    AccountManager.getInstance().login(AppRouter.toContext(context), () -> {
      Intent intent = new Intent(AppRouter.toContext(context), ExchangeGoodsActivity.class);
      intent.putExtra("orderGoods", orderGoods);
      AppRouter.startIntent(context, intent);
    });
  }

  /**
   * Request code 20 is what the caller's result callback must match to receive what this screen
   * returns.
   */
  public static void openOutLogistics(Object context, int orderGoodsId) {
    Intent intent = new Intent(AppRouter.toContext(context), OutLogisticsNoActivity.class);
    intent.putExtra("orderGoodsId", orderGoodsId);
    AppRouter.startIntentForResult(context, intent, 20);
  }

  public static void openSelectType(Object context, int orderGoodsId) {
    AccountManager.getInstance().login(AppRouter.toContext(context), () -> {
      Intent intent = new Intent(AppRouter.toContext(context), SelectTypeActivity.class);
      intent.putExtra("orderGoodsId", orderGoodsId);
      AppRouter.startIntent(context, intent);
    });
  }

  /**
   * refundType is passed through unchecked as the "refundType" extra, next to the full OrderGoods
   * object.
   */
  public static void openRefund(Object context, OrderGoods orderGoods, int refundType) {
    AccountManager.getInstance().login(AppRouter.toContext(context), () -> {
      Intent intent = new Intent(AppRouter.toContext(context), RefundActivity.class);
      intent.putExtra("orderGoods", orderGoods);
      intent.putExtra("refundType", refundType);
      AppRouter.startIntent(context, intent);
    });
  }
}
