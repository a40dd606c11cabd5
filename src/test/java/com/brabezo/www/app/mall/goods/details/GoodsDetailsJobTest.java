/*
 * Exercises the goods details screen for a logged-in user against a stub server. The screen is
 * opened through the router, and the spec dialog is opened from it. The tests drive the
 * add-to-cart, buy-now, stock-refusal and favourite/follow paths, then check both the screen and
 * the server's store. The helpers keep this order: open waits until the goods are loaded, and
 * openSpecs reads the dialog only after the click that shows it.
 */
package com.brabezo.www.app.mall.goods.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.OrderScreens.text;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.MallWebView;
import com.brabezo.www.app.mall.order.post.PostOrderActivity;

import app.navigation.AppRouter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.MallEndpoints;
import stubserver.StubServer;
import stubserver.VideoEndpoints;
import testsupport.AppTest;
import testsupport.MallScreens;
import testsupport.OrderScreens;
import testsupport.VideoTest;

/** Goods details: photos, prices, shop, tabs, the spec dialog, add to cart, buy now, favourite, follow. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AppTest.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Blocks until details.goods is set, so callers can read the price and title views right away.
     */
    private static GoodsDetailsActivity open(int goodsId) {
        Activity host = OrderScreens.host();
        AppRouter.openGoodsDetails(host, goodsId);
        GoodsDetailsActivity details = OrderScreens.openNext(host, GoodsDetailsActivity.class);
        AppTest.waitFor("the goods", () -> details.goods != null);
        return details;
    }

    /**
     * Reads the HTML last passed to loadDataWithBaseURL on the page's WebView. It returns an empty
     * string until the first load, so the waits that call contains keep polling instead of failing
     * on null.
     */
    private static String html(View page) {
        WebView web = ((MallWebView) page.findViewById(R.id.mallWebView)).getWebView();
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Takes the most recently shown dialog. This is only correct if the click on the
     * specifications row shows the FormatDialog at once.
     */
    private static FormatDialog openSpecs(GoodsDetailsActivity details) {
        OrderScreens.click(details.findViewById(R.id.specificationsLayout));
        return (FormatDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theGoodsShowsAndTwoOfTheChosenFormatGoIntoTheCart() {
        GoodsDetailsActivity details = open(1);
        assertEquals("¥59.0", text(details.priceTextView));
        assertEquals("¥79.0", text(details.originalPriceTextView));
        // The discount text fits the two prices above: 59 / 79 is about 0.747, shown as 7.5.
        assertEquals("7.5折", text(details.discountTextView));
        assertEquals("Cotton T-shirt", text(details.goodsTitleTextView));
        assertEquals("Demo Shop", text(details.shopNameTextView));
        assertEquals("1/2", text(details.goodsPhotoView.indexTextView));
        AppTest.waitFor("the comment total", () -> "共2条".equals(text(details.commentSizeTextView)));
        AppTest.waitFor("the cart count", () -> "3".equals(text(details.cartNumberTextView)));
        VideoTest.waitFor("the describe page", () -> html(MallScreens.fragment(details, GoodsDescribeFragment.class).getView()).contains("Soft combed cotton"));
        VideoTest.waitFor("the after-sale page", () -> html(MallScreens.fragment(details, AfterSaleFragment.class).getView()).contains("7-day no-reason returns"));

        FormatDialog dialog = openSpecs(details);
        // The first format, White M, is selected by default, and its stock is 50.
        assertEquals("已选：“White M”", text(dialog.selectorTextView));
        assertEquals("库存50件", text(dialog.stockTextView));
        // One add raises the buy count from 1 to 2. The store check below confirms that 2 reached
        // the cart row, while the cart badge only moves from 3 to 4.
        OrderScreens.click(dialog.findViewById(R.id.buyNumberAddTextView));
        OrderScreens.click(dialog.findViewById(R.id.addCartButton));
        AppTest.waitFor("the cart count", () -> "4".equals(text(details.cartNumberTextView)));
        assertEquals(2, MallEndpoints.cartRow(server.store, server.store.find("users", "user_id", "1"), 11).get("num").getAsInt());
        // A successful add closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void buyNowOpensTheConfirmOrderWithTheChosenFormatAndCount() {
        GoodsDetailsActivity details = open(1);
        FormatDialog dialog = openSpecs(details);
        // Choosing the second format changes the unit price to 65.0.
        OrderScreens.click(dialog.formatLayout.getChildAt(1).findViewById(R.id.textView));
        assertEquals("¥ 65.0", text(dialog.priceTextView));
        // Removing from a count of 1 leaves it at 1, so one add brings it to 2. The expected total
        // is 2 × 65.0 = 130.00.
        OrderScreens.click(dialog.findViewById(R.id.buyNumberRemoveTextView));
        assertEquals("1", text(dialog.buyNumberTextView));
        OrderScreens.click(dialog.findViewById(R.id.buyNumberAddTextView));
        OrderScreens.click(dialog.findViewById(R.id.buyButton));

        PostOrderActivity post = OrderScreens.openNext(details, PostOrderActivity.class);
        AppTest.waitFor("the total", () -> "¥130.00".equals(text(post.priceTextView)));
    }

    @Test
    public void withoutAFormatBuyingOnlyAsksForOne() {
        GoodsDetailsActivity details = open(1);
        FormatDialog dialog = openSpecs(details);
        // The test depends on a second tap on the already chosen default format leaving no format
        // selected.
        OrderScreens.click(dialog.formatLayout.getChildAt(0).findViewById(R.id.textView)); // deselects the default
        OrderScreens.click(dialog.findViewById(R.id.buyButton));
        assertEquals("请选择商品规格", AppTest.latestToast());
        assertTrue(dialog.isShowing());
        // No activity was started, so buying stopped at the toast and the confirm screen never
        // opened.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void moreThanTheStockIsRefusedAndTheCartStaysAsItWas() {
        GoodsDetailsActivity details = open(3);
        FormatDialog dialog = openSpecs(details);
        // Five adds from the starting count of 1 give 6, one more than goods 3's stock of 5.
        for (int i = 0; i < 5; i++) {
            OrderScreens.click(dialog.findViewById(R.id.buyNumberAddTextView));
        }
        assertEquals("6", text(dialog.buyNumberTextView));
        OrderScreens.click(dialog.findViewById(R.id.addCartButton));
        AppTest.waitFor("the refusal", () -> "库存仅剩5件".equals(AppTest.latestToast()));
        // A null cart row shows that the refused add wrote nothing to the store.
        assertNull(MallEndpoints.cartRow(server.store, server.store.find("users", "user_id", "1"), 31));
    }

    @Test
    public void favouriteAndFollowToggleTheMarksOnTheServer() {
        GoodsDetailsActivity details = open(2);
        // Goods 2 starts neither favourited nor followed.
        assertEquals("关注", text(details.followButton));
        OrderScreens.click(details.findViewById(R.id.favorLayout));
        OrderScreens.click(details.followButton);
        assertTrue(details.favorImageView.isSelected());
        assertEquals("已关注", text(details.followButton));
        // Both marks are written on the server asynchronously, so the test polls the store for the
        // two meta rows instead of checking right after the clicks.
        AppTest.waitFor("both marks", () -> VideoEndpoints.meta(server.store, 1, 4, 2) != null && VideoEndpoints.meta(server.store, 1, 2, 1) != null);

        OrderScreens.click(details.followButton);
        // A second follow click removes only the follow row. The favourite row is not rechecked.
        AppTest.waitFor("the unfollow", () -> VideoEndpoints.meta(server.store, 1, 2, 1) == null);
        assertEquals("关注", text(details.followButton));
    }
}
