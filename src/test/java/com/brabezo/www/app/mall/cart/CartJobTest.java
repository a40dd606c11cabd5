/*
 * Robolectric tests of the cart against the stub server, logged in as user 1 for every test.
 * openCart reaches the cart the way a user does, from goods 1's details through the cart icon, and
 * waits for a given adapter size. That count includes the shop rows: position 0 carries a shop
 * check box, while goods rows hold their own check box and count controls. The tests tick rows,
 * change counts and check out, reading both the screen and the server's store. The last test uses
 * the mall's own cart tab and adds goods through the details screen's spec dialog.
 */
package com.brabezo.www.app.mall.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.OrderScreens.text;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.MallActivity;
import com.brabezo.www.app.mall.goods.details.GoodsDetailsActivity;
import com.brabezo.www.app.mall.order.post.PostOrder;
import com.brabezo.www.app.mall.order.post.PostOrderActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.MallEndpoints;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MallScreens;
import testsupport.OrderScreens;
import testsupport.VideoTest;

/** The cart: rows by shop, counts, delete, the selected total and checkout into confirm order. */
@RunWith(RobolectricTestRunner.class)
public class CartJobTest {

    private StubServer server;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AppTest.login(server, "13800000001");
        // The user's row in the stub store, needed to look up that user's cart rows by id.
        user = server.store.find("users", "user_id", "1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The cart opened from the goods details' cart icon, once its rows are there. */
    private CartListFragment openCart(int rows) {
        Intent intent = new Intent(OrderScreens.host(), GoodsDetailsActivity.class).putExtra("goodsId", 1);
        GoodsDetailsActivity details = MallScreens.start(GoodsDetailsActivity.class, intent);
        // The intent for CartActivity is captured from the cart icon's tap and then started.
        CartActivity cart = MallScreens.start(CartActivity.class, MallScreens.opens(details, details.findViewById(R.id.cartLayout), CartActivity.class));
        CartListFragment list = MallScreens.fragment(cart, CartListFragment.class);
        // Waits until the adapter holds exactly `rows` items, so later reads see the loaded cart.
        MallScreens.waitForItems(list, rows);
        return list;
    }

    private static View row(CartListFragment list, int position) {
        return OrderScreens.row(list.recyclerView, position);
    }

    private static void check(CartListFragment list, int position) {
        OrderScreens.click(row(list, position).findViewById(R.id.goodsCheckBox));
    }

    @Test
    public void theSelectedRowsAddUpAndCheckOutIntoConfirmOrder() {
        CartListFragment list = openCart(7);
        assertEquals("Cotton T-shirt", text(row(list, 1), R.id.goodsTitleTextView));
        assertEquals("Black L", text(row(list, 1), R.id.formatNameTextView));
        assertEquals("¥65.0", text(row(list, 1), R.id.priceTextView));
        assertEquals("2", text(row(list, 2), R.id.numberTextView));
        assertEquals("Linen apron", text(row(list, 5), R.id.goodsTitleTextView));

        // Rows 1 and 2 belong to the same shop: 65.00 + 2 × 25.50 = 116.00.
        check(list, 1);
        check(list, 2);
        VideoTest.waitFor("the total", () -> "¥116.00".equals(text(list.priceTextView)));
        // The button text counts the selected rows, here 2.
        assertEquals("结算(2)", text(list.postButton));
        // One more mug: 65.00 + 3 × 25.50 = 141.50.
        OrderScreens.click(row(list, 2).findViewById(R.id.addLayout));
        VideoTest.waitFor("the new total", () -> "¥141.50".equals(text(list.priceTextView)));
        // The change must also reach the server: cart row 21, the mug, now has count 3.
        AppTest.waitFor("the new count", () -> MallEndpoints.cartRow(server.store, user, 21).get("num").getAsInt() == 3);

        Intent next = MallScreens.opens(list.getActivity(), list.postButton, PostOrderActivity.class);
        // The order passed on holds the two selected goods and their single shop.
        PostOrder order = (PostOrder) next.getSerializableExtra("postOrder");
        assertEquals(2, order.getGoodsBuyInfoList().size());
        assertEquals("Demo Shop", order.getPartnerArr().getName());
        PostOrderActivity post = MallScreens.start(PostOrderActivity.class, next);
        // The confirm-order screen shows the same 141.50 total.
        AppTest.waitFor("the order total", () -> "¥141.50".equals(text(post.priceTextView)));
    }

    @Test
    public void removingTheLastPieceDeletesTheRow() {
        CartListFragment list = openCart(7);
        // Minus on a count of 2 lowers it to 1 and keeps the row.
        OrderScreens.click(row(list, 2).findViewById(R.id.removeLayout));
        AppTest.waitFor("one mug left", () -> MallEndpoints.cartRow(server.store, user, 21).get("num").getAsInt() == 1);
        assertEquals("1", text(row(list, 2), R.id.numberTextView));

        // Minus on a count of 1 deletes the row: the list drops from 7 to 6 items and cart row 12
        // leaves the store.
        OrderScreens.click(row(list, 1).findViewById(R.id.removeLayout));
        MallScreens.waitForItems(list, 6);
        assertNull(MallEndpoints.cartRow(server.store, user, 12));
        // After the delete, the mug moves up to position 1.
        assertEquals("Ceramic mug", text(row(list, 1), R.id.goodsTitleTextView));
    }

    @Test
    public void oneCheckoutTakesTheGoodsOfOneShopOnly() {
        CartListFragment list = openCart(7);
        // The shop check box selects both of that shop's goods, which gives the same 116.00 as
        // ticking them one by one.
        OrderScreens.click(row(list, 0).findViewById(R.id.shopCheckBox));
        VideoTest.waitFor("the shop's total", () -> "¥116.00".equals(text(list.priceTextView)));

        CheckBox other = row(list, 5).findViewById(R.id.goodsCheckBox);
        // Row 5 belongs to a second shop, so ticking it while the first shop is selected is
        // refused with a toast.
        OrderScreens.click(other);
        assertEquals("同一结算只能结算单个店铺下的商品！", AppTest.latestToast());
        assertFalse(other.isChecked());
        // The selection stays at two rows.
        VideoTest.waitFor("the same total", () -> "结算(2)".equals(text(list.postButton)));
    }

    @Test
    public void checkingOutNothingAsksForASelection() {
        CartListFragment list = openCart(7);
        // With nothing selected, checkout only shows a toast and starts no screen.
        OrderScreens.click(list.postButton);
        assertEquals("请选择要结算的商品", AppTest.latestToast());
        assertNull(shadowOf(list.getActivity()).getNextStartedActivity());
    }

    @Test
    public void theMallCartTabCountsTheRowsAndReloadsWhenGoodsAreAdded() {
        MallActivity mall = MallScreens.openMall();
        // Index 2 is the cart tab.
        mall.tabTabLayout.getTabAt(2).select();
        com.brabezo.www.app.mall.CartListFragment tab = MallScreens.fragment(mall, com.brabezo.www.app.mall.CartListFragment.class); // the tab's subclass
        MallScreens.waitForItems(tab, 7);
        View badge = mall.tabTabLayout.getTabAt(2).getCustomView();
        // The badge shows 3 for the 7 adapter items, so it does not count every adapter item.
        assertEquals("3", text(badge, R.id.redPointTextView));

        GoodsDetailsActivity details = MallScreens.start(GoodsDetailsActivity.class,
                new Intent(mall, GoodsDetailsActivity.class).putExtra("goodsId", 3));
        // The spec dialog needs the loaded goods, so the test waits for it first.
        AppTest.waitFor("the goods", () -> details.goods != null);
        details.onViewClicked(details.findViewById(R.id.specificationsLayout));
        OrderScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.addCartButton));
        // Adding goods 3 elsewhere makes the open cart tab reload on its own: 7 items become 8 and
        // the badge goes from 3 to 4.
        MallScreens.waitForItems(tab, 8);
        assertEquals("4", text(badge, R.id.redPointTextView));
    }
}
