/*
 * Drives the category tab against a stub server, from the top-level list through a sub-category
 * grid into that sub-category's goods list, whose sort bar is then exercised. The server is
 * started before each test and stopped after it. Each wait polls until the asynchronously loaded
 * adapter data matches, so the steps must run in the order written: category list, grid for the
 * chosen category, goods list, then sort.
 */
package com.brabezo.www.app.mall.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.OrderScreens.text;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.Goods;
import com.brabezo.www.app.mall.MallActivity;
import com.brabezo.www.app.mall.category.list.GoodsListActivity;
import com.brabezo.www.app.mall.category.list.GoodsListFragment;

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

/** The category tab: top-level list, sub-category grid, a sub-category's sortable goods list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobTest {

    /**
     * Started fresh for every test by setUp and stopped in tearDown, so no data carries over
     * between tests.
     */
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
     * Maps mixed adapter data to display strings so it can be compared with a plain list. Any item
     * that is not a Category is cast to Goods, so any other item type fails with a
     * ClassCastException.
     */
    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(item instanceof Category ? ((Category) item).getName() : ((Goods) item).getTitle());
        }
        return names;
    }

    @Test
    public void aSubCategoryOfTheChosenCategoryOpensItsGoodsSortedBySales() {
        MallActivity mall = MallScreens.openMall();
        // Tab position 1 is the category tab. Selecting it is what attaches the CategoryFragment
        // fetched on the next line.
        mall.tabTabLayout.getTabAt(1).select();
        CategoryFragment categories = MallScreens.fragment(mall, CategoryFragment.class);
        // The first wait on the size only confirms that the two top-level categories arrived
        // before their names are compared.
        VideoTest.waitFor("the categories", () -> categories.categoryAdapter.getData().size() == 2);
        assertEquals(List.of("Clothing", "Home"), names(categories.categoryAdapter.getData()));
        Category1ListAdapter grid = (Category1ListAdapter) categories.category1RecyclerView.getAdapter();
        // Before any click the grid shows the first category's children, here the two Clothing
        // sub-categories.
        VideoTest.waitFor("the sub-categories", () -> names(grid.getData()).equals(List.of("T-shirts", "Jackets")));

        OrderScreens.row(categories.categoryRecyclerView, 1).performClick();
        // The adapter is read again after the click instead of reusing grid, so the wait follows
        // whatever adapter is attached once Home is chosen.
        Category1ListAdapter homeGrid = (Category1ListAdapter) categories.category1RecyclerView.getAdapter();
        VideoTest.waitFor("the sub-categories of Home", () -> names(homeGrid.getData()).equals(List.of("Kitchen")));
        assertTrue(text(categories.category1ViewObject.inTextView).contains("Home"));

        // The Intent captured from clicking grid position 1 is replayed into a real
        // GoodsListActivity. The title check below shows that this position opens Kitchen.
        GoodsListActivity list = MallScreens.start(GoodsListActivity.class,
                MallScreens.opens(mall, OrderScreens.row(categories.category1RecyclerView, 1), GoodsListActivity.class));
        assertEquals("Kitchen", text(list.findViewById(R.id.titleTitle)));
        GoodsListFragment goods = MallScreens.fragment(list, GoodsListFragment.class);
        // Two goods must be loaded first, otherwise the sort clicks would act on an empty list.
        MallScreens.waitForItems(goods, 2);
        OrderScreens.click(goods.sortView.findViewById(R.id.sortSalesVolumeLayout));
        // Two clicks on the sales sort are needed to reach the ascending order checked next. No
        // order is asserted after only one click.
        OrderScreens.click(goods.sortView.findViewById(R.id.sortSalesVolumeLayout));
        VideoTest.waitFor("fewest sales first", () -> names(goods.adapter.getData()).equals(List.of("Linen apron", "Ceramic mug")));
    }
}
