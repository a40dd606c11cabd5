/*
 * A Robolectric test of the mall screen against the stub server. With a user logged in, it waits
 * for the cart tab badge, waits for four goods in the first tab's grid, and reads a row's title
 * and price. It then taps price sort twice and runs a search, reading the adapter's titles after
 * each step. Finally it taps the only match and checks the details intent.
 */
package com.brabezo.www.app.mall;

import static org.junit.Assert.assertEquals;
import static testsupport.OrderScreens.text;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.goods.details.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MallScreens;
import testsupport.OrderScreens;
import testsupport.VideoTest;

/** The mall screen: four tabs, the goods grid with search and sort, a tap opening the details. */
@RunWith(RobolectricTestRunner.class)
public class MallJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The goods titles in adapter order, used to compare sort and search results.
     */
    private static List<String> titles(MallListFragment home) {
        List<String> titles = new ArrayList<>();
        for (Goods goods : home.adapter.getData()) {
            titles.add(goods.getTitle());
        }
        return titles;
    }

    @Test
    public void theGoodsGridSortsSearchesAndOpensTheTappedGoods() {
        // Logged in, so the cart badge has rows to count.
        AppTest.login(server, "13800000001");
        MallActivity mall = MallScreens.openMall();
        assertEquals(4, mall.tabTabLayout.getTabCount());
        View cartTab = mall.tabTabLayout.getTabAt(2).getCustomView();
        VideoTest.waitFor("the cart badge", () -> "3".equals(text(cartTab, R.id.redPointTextView)));

        MallListFragment home = MallScreens.fragment(mall, MallListFragment.class);
        MallScreens.waitForItems(home, 4);
        // The first goods row sits at position 1 of the recycler view, which also holds the search
        // field.
        View first = OrderScreens.row(home.recyclerView, 1);
        assertEquals("Cotton T-shirt", text(first, R.id.titleTextView));
        assertEquals("¥ 59.0", text(first, R.id.priceTextView));

        // The first tap on price sort lists goods from highest to lowest price.
        OrderScreens.click(home.sortView.findViewById(R.id.sortPriceLayout));
        VideoTest.waitFor("the price order", () -> titles(home).equals(List.of("Denim jacket", "Cotton T-shirt", "Linen apron", "Ceramic mug")));
        // A second tap on the same control flips the order to rising price.
        OrderScreens.click(home.sortView.findViewById(R.id.sortPriceLayout));
        VideoTest.waitFor("the rising price order", () -> titles(home).equals(List.of("Ceramic mug", "Linen apron", "Cotton T-shirt", "Denim jacket")));

        EditText search = home.recyclerView.findViewById(R.id.searchEditText);
        // Upper-case "APRON" still matches "Linen apron", so the search ignores case.
        search.setText("APRON");
        AppTest.pressEnter(search);
        VideoTest.waitFor("the search", () -> titles(home).equals(List.of("Linen apron")));

        // After the search, position 1 holds the single match, which opens details with goodsId 4.
        Intent details = MallScreens.opens(mall, OrderScreens.row(home.recyclerView, 1), GoodsDetailsActivity.class);
        assertEquals(4, details.getIntExtra("goodsId", 0));
    }
}
