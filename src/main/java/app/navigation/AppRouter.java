/*
 * Routes UI actions to their Activity screens. Callers pass an Object that may be an Activity, a
 * Fragment or a plain Context. resolveContext turns it into a Context for building the Intent, and
 * startActivity or startActivityForResult dispatch on its runtime type so that the launch, and any
 * result, goes through the caller itself. Many entry points build and start their Intent inside a
 * callback handed to AccountManager login; the rest launch at once. Request codes are fixed
 * numbers per screen, and callers must handle them in their result callbacks. The class keeps no
 * state of its own.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.brabezo.www.app.archives.MyArchivesActivity;
import com.brabezo.www.app.coupon.CouponListActivity;
import com.brabezo.www.app.image.ImagePreviewActivity;
import com.brabezo.www.app.mall.MallActivity;
import com.brabezo.www.app.mall.cart.CartActivity;
import com.brabezo.www.app.mall.category.Category;
import com.brabezo.www.app.mall.category.list.GoodsListActivity;
import com.brabezo.www.app.mall.comment.goods.GoodsCommentListActivity;
import com.brabezo.www.app.mall.comment.my.MyCommentActivity;
import com.brabezo.www.app.mall.goods.details.GoodsDetailsActivity;
import com.brabezo.www.app.mall.order.details.BaseOrderDetailsActivity;
import com.brabezo.www.app.mall.order.evaluate.EvaluateActivity;
import com.brabezo.www.app.mall.order.list.OrderListActivity;
import com.brabezo.www.app.mall.order.log.OrderExpLogActivity;
import com.brabezo.www.app.mall.order.pay.ConfirmPayActivity;
import com.brabezo.www.app.mall.order.pay.OrderPayActivity;
import com.brabezo.www.app.mall.order.post.PostOrder;
import com.brabezo.www.app.mall.order.post.PostOrderActivity;
import com.brabezo.www.app.mall.receive.add.ReceiveAddressAddActivity;
import com.brabezo.www.app.mall.receive.edit.ReceiveAddressEditActivity;
import com.brabezo.www.app.mall.receive.list.ReceiveAddress;
import com.brabezo.www.app.mall.receive.list.ReceiveAddressListActivity;
import com.brabezo.www.app.mall.service.system.SystemMsgActivity;
import com.brabezo.www.app.mall.shop.ShopActivity;
import com.brabezo.www.app.message.MessageListActivity;
import com.brabezo.www.app.partner.chat.ChatActivity;
import com.brabezo.www.app.recharge.RechargeActivity;
import com.brabezo.www.app.video.brief.home.HomeActivity;
import com.brabezo.www.app.video.download.VideoDownloadListActivity;
import com.brabezo.www.app.video.modify.ModifyVideoActivity;
import com.brabezo.www.app.video.play.PlayVideoActivity;
import com.brabezo.www.app.video.release.ReleaseVideoActivity;
import com.brabezo.www.app.video.search.input.SearchActivity;
import com.brabezo.www.app.video.search.result.ResultActivity;
import com.brabezo.www.app.video.verify.AuditedActivity;
import com.brabezo.www.app.video.verify.VerifyActivity;
import com.brabezo.www.app.video.vip.filter.VideoFilterActivity;
import com.brabezo.www.app.vip.update.UpdateVipActivity;
import com.brabezo.www.app.vote.VoteActivity;
import com.brabezo.www.app.withdrawal.WithdrawalActivity;

import app.common.account.AccountManager;
import app.time.ActivityStack;

import java.io.Serializable;
import java.util.List;

public class AppRouter {
  /**
   * Same result as resolveContext: the Activity or Context itself, or a Fragment's context, or
   * null for anything else.
   */
  public static Context toContext(Object context) {
    return resolveContext(context);
  }

  /**
   * Only builds the Intent and does not start it; openChat pairs it with startActivity. The extras
   * "userId" and "userName" are the keys the chat screen receives.
   */
  public static Intent createChatIntent(Context context, int userId, String userName) {
    Intent intent = new Intent(context, ChatActivity.class);
    intent.putExtra("userId", userId);
    intent.putExtra("userName", userName);
    return intent;
  }

  /**
   * Launches only when the caller is an Activity or a Fragment. A plain Context, null or any other
   * object falls through both branches, and nothing is started or reported.
   */
  public static void startActivity(Object context, Intent intent) {
    if (context instanceof Activity) {
      ((Activity) context).startActivity(intent);
    } else if (context instanceof Fragment) {
      ((Fragment) context).startActivity(intent);
    }
  }

  /**
   * Delegates to startActivity unchanged, so the same Activity-or-Fragment rule applies.
   */
  public static void startIntent(Object context, Intent intent) {
    startActivity(context, intent);
  }

  /**
   * The request code returns to whichever object launched: an Activity gets it in its own result
   * callback, and a Fragment gets it in the Fragment's. Other caller types launch nothing.
   */
  public static void startActivityForResult(Object context, Intent intent, int requestCode) {
    if (context instanceof Activity) {
      ((Activity) context).startActivityForResult(intent, requestCode);
    } else if (context instanceof Fragment) {
      ((Fragment) context).startActivityForResult(intent, requestCode);
    }
  }

  /**
   * Delegates to startActivityForResult unchanged.
   */
  public static void startIntentForResult(Object context, Intent intent, int requestCode) {
    startActivityForResult(context, intent, requestCode);
  }

  /**
   * Builds the Intent from the resolved Context but starts it through the original object, because
   * only an Activity or a Fragment can launch.
   */
  public static void openChat(Object context, int userId, String userName) {
    startActivity(context, createChatIntent(toContext(context), userId, userName));
  }

  /**
   * Targets the ChatActivity in the mall service package, not the partner chat screen used by
   * createChatIntent. The Intent is built inside the login callback, and the Context is resolved
   * again at that point rather than captured earlier.
   */
  public static void openPartnerChat(Object context, int partnerId) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), com.brabezo.www.app.mall.service.ChatActivity.class);
      intent.putExtra("partnerId", partnerId);
      startIntent(context, intent);
    });
  }

  /**
   * Launches without any login step. The Category travels as an Intent extra under "category".
   */
  public static void openGoodsList(Object context, Category category) {
    Intent intent = new Intent(toContext(context), GoodsListActivity.class);
    intent.putExtra("category", category);
    startActivity(context, intent);
  }

  /**
   * Nothing launches unless AccountManager invokes the callback. toContext is called again inside
   * it, so the Context reflects the caller's state when the callback runs.
   */
  public static void openCart(Object context) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), CartActivity.class);
      startIntent(context, intent);
    });
  }

  public static void openMyComments(Object context) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), MyCommentActivity.class);
      startIntent(context, intent);
    });
  }

  /**
   * When ActivityStack reports a ShopActivity already open, the current screen is finished and no
   * new shop is launched, whatever the partnerId. Otherwise a ShopActivity opens for that partner.
   */
  public static void openShop(Object context, int partnerId) {
    if (ActivityStack.getInstance().findActivity(ShopActivity.class) != null) {
      finishActivity(context);
      return;
    }

    Intent intent = new Intent(toContext(context), ShopActivity.class);
    intent.putExtra("partnerId", partnerId);
    startActivity(context, intent);
  }

  public static void openShopHome(Object context, int partnerId) {
    Intent intent = new Intent(toContext(context), com.brabezo.www.app.mall.shop.home.HomeActivity.class);
    intent.putExtra("partnerId", partnerId);
    startActivity(context, intent);
  }

  /**
   * The extra key is "Keyword" with a capital K. Request code 2 is also used by openAudited, so a
   * caller that opens both must tell their results apart by other means.
   */
  public static void openSearch(Object context, String keyword) {
    Intent intent = new Intent(toContext(context), SearchActivity.class);
    intent.putExtra("Keyword", keyword);
    startActivityForResult(context, intent, 2);
  }

  public static void openVote(Object context, int voteId) {
    Intent intent = new Intent(toContext(context), VoteActivity.class);
    intent.putExtra("voteId", voteId);
    startActivity(context, intent);
  }

  public static void openMall(Object context) {
    Intent intent = new Intent(toContext(context), MallActivity.class);
    startActivity(context, intent);
  }

  /**
   * Request code 3 is set only after the login callback runs.
   */
  public static void openUpdateVip(Object context) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), UpdateVipActivity.class);
      startIntentForResult(context, intent, 3);
    });
  }

  /**
   * The address object travels under "receiveAddress", and request code 5 identifies the result.
   */
  public static void openReceiveAddressEdit(Object context, ReceiveAddress receiveAddress) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), ReceiveAddressEditActivity.class);
      intent.putExtra("receiveAddress", receiveAddress);
      startIntentForResult(context, intent, 5);
    });
  }

  /**
   * An Activity is returned as itself. A Fragment yields getContext(), which is null while the
   * Fragment is not attached. Any other Context is returned as is. Null or any other object gives
   * null, so Intents built from the result would have no Context.
   */
  public static Context resolveContext(Object context) {
    if (context instanceof Activity) {
      return (Activity) context;
    } else if (context instanceof Fragment) {
      return ((Fragment) context).getContext();
    } else if (context instanceof Context) {
      return (Context) context;
    }

    return null;
  }

  /**
   * Passes both category ids as separate int extras. No login step.
   */
  public static void openVideoFilter(Object context, int categoryPid, int categoryId) {
    Intent intent = new Intent(toContext(context), VideoFilterActivity.class);
    intent.putExtra("categoryPid", categoryPid);
    intent.putExtra("categoryId", categoryId);
    startActivity(context, intent);
  }

  public static void openArchives(Object context) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), MyArchivesActivity.class);
      startIntent(context, intent);
    });
  }

  /**
   * tabIndex is passed through unchanged as the "tabIndex" extra; the four wrappers below fix it
   * at 0, 1, 2 or 3.
   */
  public static void openOrderList(Object context, int tabIndex) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), OrderListActivity.class);
      intent.putExtra("tabIndex", tabIndex);
      startIntent(context, intent);
    });
  }

  /**
   * Tab 0; the next wrappers use 2 for pending, 1 for shipped and 3 for completed.
   */
  public static void openAllOrders(Object context) {
    openOrderList(context, 0);
  }

  public static void openPendingOrders(Object context) {
    openOrderList(context, 2);
  }

  public static void openShippedOrders(Object context) {
    openOrderList(context, 1);
  }

  public static void openCompletedOrders(Object context) {
    openOrderList(context, 3);
  }

  /**
   * setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK rather than adding to them.
   * The launch still goes through startActivity, so the caller must be an Activity or a Fragment.
   */
  public static void openSystemMessages(Object context) {
    Intent intent = new Intent(toContext(context), SystemMsgActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(context, intent);
  }

  /**
   * Opens the MessageListActivity from the partner package, unlike openMessages, which opens the
   * one from the message package.
   */
  public static void openPartnerMessages(Object context) {
    Intent intent = new Intent(toContext(context), com.brabezo.www.app.partner.message.MessageListActivity.class);
    startActivity(context, intent);
  }

  public static void openDownloads(Object context) {
    Intent intent = new Intent(toContext(context), VideoDownloadListActivity.class);
    startActivity(context, intent);
  }

  public static void openEvaluate(Object context, int orderId) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), EvaluateActivity.class);
      intent.putExtra("orderId", orderId);
      startIntentForResult(context, intent, 13);
    });
  }

  /**
   * Request code 14, set after the login callback runs.
   */
  public static void openMessages(Object context) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), MessageListActivity.class);
      startIntentForResult(context, intent, 14);
    });
  }

  /**
   * When ActivityStack holds a HomeActivity whose getUserId equals userId, the caller is finished
   * with its exit transition instead. For example, if user 7's home is open, openHome(ctx, 7, x)
   * closes the caller, while openHome(ctx, 8, x) launches a new home with request code 4. The
   * finish branch casts the resolved Context to Activity, so the caller must resolve to an
   * Activity.
   */
  public static void openHome(Object context, int userId, int metaArg) {
    HomeActivity activity = (HomeActivity) ActivityStack.getInstance().findActivity(HomeActivity.class);
    if (activity != null && activity.getUserId() == userId) {
      ((Activity) toContext(context)).finishAfterTransition();
    } else {
      Intent intent = new Intent(toContext(context), HomeActivity.class);
      intent.putExtra("userId", userId);
      intent.putExtra("metaArr1", metaArg);
      startActivityForResult(context, intent, 4);
    }
  }

  public static void openPlayVideo(Object context, String filePath) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), PlayVideoActivity.class);
      intent.putExtra("filePath", filePath);
      startIntent(context, intent);
    });
  }

  /**
   * The Uri is stored under the key "videoFilePath". Request code 17.
   */
  public static void openReleaseVideo(Object context, Uri videoUri) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), ReleaseVideoActivity.class);
      intent.putExtra("videoFilePath", videoUri);
      startIntentForResult(context, intent, 17);
    });
  }

  /**
   * Same rule as openHome, but the match is on getPartnerId. A matching open VIP home finishes the
   * caller; otherwise a new one opens with request code 19.
   */
  public static void openVipHome(Object context, int partnerId) {
    com.brabezo.www.app.video.vip.home.HomeActivity activity = (com.brabezo.www.app.video.vip.home.HomeActivity) ActivityStack.getInstance().findActivity(com.brabezo.www.app.video.vip.home.HomeActivity.class);
    if (activity != null && activity.getPartnerId() == partnerId) {
      ((Activity) toContext(context)).finishAfterTransition();
    } else {
      Intent intent = new Intent(toContext(context), com.brabezo.www.app.video.vip.home.HomeActivity.class);
      intent.putExtra("partnerId", partnerId);
      startActivityForResult(context, intent, 19);
    }
  }

  public static void openGoodsDetails(Object context, int goodsId) {
    Intent intent = new Intent(toContext(context), GoodsDetailsActivity.class);
    intent.putExtra("goodsId", goodsId);
    startActivity(context, intent);
  }

  public static void openGoodsComments(Object context, int goodsId) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), GoodsCommentListActivity.class);
      intent.putExtra("goodsId", goodsId);
      startIntent(context, intent);
    });
  }

  /**
   * The cast requires a List implementation that is Serializable, such as ArrayList; any other
   * implementation throws ClassCastException here. selectIndex is passed unchecked against the
   * list size.
   */
  public static void openImagePreview(Object context, int selectIndex, List<String> imageList) {
    Intent intent = new Intent(toContext(context), ImagePreviewActivity.class);
    intent.putExtra("selectIndex", selectIndex);
    intent.putExtra("imageList", (Serializable) imageList);
    startActivity(context, intent);
  }

  /**
   * Request code 10, set after the login callback runs.
   */
  public static void openOrderPay(Object context, int orderId) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), OrderPayActivity.class);
      intent.putExtra("orderId", orderId);
      startIntentForResult(context, intent, 10);
    });
  }

  public static void openOrderDetails(Object context, int orderId) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), BaseOrderDetailsActivity.class);
      intent.putExtra("orderId", orderId);
      startIntent(context, intent);
    });
  }

  /**
   * Uses the lowercase "keyword" key, unlike openSearch, and launches without a result code.
   */
  public static void openSearchResult(Object context, String keyword, int defaultTabIndex) {
    Intent intent = new Intent(toContext(context), ResultActivity.class);
    intent.putExtra("keyword", keyword);
    intent.putExtra("defaultTabIndex", defaultTabIndex);
    startActivity(context, intent);
  }

  public static void openExpressLog(Object context, String expCode) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), OrderExpLogActivity.class);
      intent.putExtra("expCode", expCode);
      startIntent(context, intent);
    });
  }

  public static void openVerify(Object context) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), VerifyActivity.class);
      startIntent(context, intent);
    });
  }

  /**
   * Shares request code 2 with openSearch.
   */
  public static void openAudited(Object context, int vId) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), AuditedActivity.class);
      intent.putExtra("vId", vId);
      startIntentForResult(context, intent, 2);
    });
  }

  /**
   * Request code 16, with no login step.
   */
  public static void openModifyVideo(Object context, int vId, String title) {
    Intent intent = new Intent(toContext(context), ModifyVideoActivity.class);
    intent.putExtra("vId", vId);
    intent.putExtra("title", title);
    startActivityForResult(context, intent, 16);
  }

  public static void openPostOrder(Object context, PostOrder postOrder) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), PostOrderActivity.class);
      intent.putExtra("postOrder", postOrder);
      startIntent(context, intent);
    });
  }

  public static void openConfirmPay(Object context) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), ConfirmPayActivity.class);
      startIntent(context, intent);
    });
  }

  /**
   * Request code 6; isNeedSelect is passed through as the "isNeedSelect" extra.
   */
  public static void openReceiveAddressList(Object context, boolean isNeedSelect) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), ReceiveAddressListActivity.class);
      intent.putExtra("isNeedSelect", isNeedSelect);
      startIntentForResult(context, intent, 6);
    });
  }

  /**
   * Request code 7.
   */
  public static void openAddAddress(Object context) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), ReceiveAddressAddActivity.class);
      startIntentForResult(context, intent, 7);
    });
  }

  /**
   * Request code 8; the ticketId extra goes alongside the selection flag.
   */
  public static void openCouponList(Object context, boolean isNeedSelect, int ticketId) {
    AccountManager.getInstance().login(toContext(context), () -> {
      Intent intent = new Intent(toContext(context), CouponListActivity.class);
      intent.putExtra("isNeedSelect", isNeedSelect);
      intent.putExtra("ticketId", ticketId);
      startIntentForResult(context, intent, 8);
    });
  }

  /**
   * Request code 18, launched directly with no login step.
   */
  public static void openRecharge(Object context) {
    Intent intent = new Intent(toContext(context), RechargeActivity.class);
    startIntentForResult(context, intent, 18);
  }

  public static void openWithdrawal(Object context) {
    Intent intent = new Intent(toContext(context), WithdrawalActivity.class);
    startActivity(context, intent);
  }

  /**
   * A Fragment is finished through its host Activity. The method returns quietly when the Fragment
   * is detached (getActivity is null) or when the object is neither an Activity nor a Fragment.
   */
  public static void finishActivity(Object context) {
    Activity activity;
    if (context instanceof Activity) {
      activity = (Activity) context;
    } else if (context instanceof Fragment) {
      activity = ((Fragment) context).getActivity();
      if (activity == null) {
        return;
      }
    } else {
      return;
    }

    activity.finish();
  }
}
