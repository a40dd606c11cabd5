/*
 * Drives a shop end to end under Robolectric against a stub server, with a user logged in before
 * each test. A goods details screen loads its goods and then opens the shop through its enter-shop
 * button. The shop's goods list fragment must then show its items and header before the follow,
 * customer-service and home-page controls are tried. The server is started in setUp and stopped in
 * tearDown.
 */
package com.brabezo.www.app.mall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.OrderScreens.text;

import android.content.Intent;
import android.view.View;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.goods.details.GoodsDetailsActivity;
import com.brabezo.www.app.mall.service.ChatActivity;
import com.brabezo.www.app.mall.shop.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import stubserver.VideoEndpoints;
import testsupport.AppTest;
import testsupport.MallScreens;
import testsupport.OrderScreens;
import testsupport.VideoTest;

/** A shop: its header, goods, follow, service chat and home page. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Login takes the server as an argument, so the server has to be started first.
        server = AppTest.startServer();
        AppTest.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theShopListsItsGoodsAndLeadsToFollowChatAndItsHomePage() {
        // The shop is reached through the details screen's button, so the test depends on the
        // goods having loaded first.
        GoodsDetailsActivity details = MallScreens.start(GoodsDetailsActivity.class,
                new Intent(OrderScreens.host(), GoodsDetailsActivity.class).putExtra("goodsId", 2));
        AppTest.waitFor("the goods", () -> details.goods != null);
        // opens returns the Intent the button produced, and that Intent then starts the shop, so
        // the shop sees the same extras the app built.
        ShopActivity shop = MallScreens.start(ShopActivity.class, MallScreens.opens(details, details.findViewById(R.id.enterShopButton), ShopActivity.class));
        ShopGoodsListFragment list = MallScreens.fragment(shop, ShopGoodsListFragment.class);
        // The list must hold three items before row 3 can be read.
        MallScreens.waitForItems(list, 3);
        // Row 0 of the list carries the header controls used further down.
        VideoTest.waitFor("the shop", () -> "Demo Shop".equals(text(list.shopNameTextView)));
        assertEquals("Denim jacket", text(OrderScreens.row(list.recyclerView, 3), R.id.titleTextView));

        OrderScreens.click(list.followButton);
        // The button turns selected as soon as it is clicked, before the server has been awaited.
        assertTrue(list.followButton.isSelected());
        // The wait confirms that the follow actually reached the store, found by meta with the
        // arguments 1, 2, 1 as given.
        AppTest.waitFor("the follow", () -> VideoEndpoints.meta(server.store, 1, 2, 1) != null);

        View head = OrderScreens.row(list.recyclerView, 0);
        // The default of 0 makes a missing partnerId extra fail the assertion rather than pass.
        assertEquals(1, MallScreens.opens(shop, head.findViewById(R.id.customerServiceImageView), ChatActivity.class).getIntExtra("partnerId", 0));
        Intent home = MallScreens.opens(shop, head.findViewById(R.id.openShopHomeLayout), HomeActivity.class);
        HomeActivity page = MallScreens.start(HomeActivity.class, home);
        // The home page is checked through loadDataWithBaseURL rather than a loaded URL, waiting
        // until the last such call holds the expected text.
        VideoTest.waitFor("the shop page", () -> shadowOf(page.appWebView.getWebView()).getLastLoadDataWithBaseURL() != null
                && shadowOf(page.appWebView.getWebView()).getLastLoadDataWithBaseURL().data.contains("Everyday clothing and homeware"));
    }
}
