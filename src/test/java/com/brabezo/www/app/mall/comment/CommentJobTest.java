/*
 * Covers the comment screens of a logged-in user against a stub server. The first test goes from
 * goods 1's details into its comment list, checks the grade totals in the header row, and filters
 * by one grade tab. The second opens the user's own comments and checks that a row leads back to
 * the goods it was written on. In both lists, position 0 of the recycler view is the header and
 * comments start at position 1.
 */
package com.brabezo.www.app.mall.comment;

import static org.junit.Assert.assertEquals;
import static testsupport.OrderScreens.text;

import android.app.Activity;
import android.view.View;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.comment.goods.GoodsCommentListActivity;
import com.brabezo.www.app.mall.comment.goods.GoodsCommentListFragment;
import com.brabezo.www.app.mall.comment.my.MyCommentActivity;
import com.brabezo.www.app.mall.comment.my.MyCommentListFragment;
import com.brabezo.www.app.mall.goods.details.GoodsDetailsActivity;

import app.navigation.AppRouter;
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

/** Goods comments with their grade tabs, and the user's own comments leading back to the goods. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        // Every test here needs a logged-in account, so setUp logs in right after the server
        // starts.
        AppTest.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theGoodsCommentsCountEachGradeAndTheTabsFilterTheList() {
        // hostOpening only asks the router to start the details screen, and openNext then turns
        // that pending start into the running activity.
        GoodsDetailsActivity details = OrderScreens.openNext(hostOpening(1), GoodsDetailsActivity.class);
        GoodsCommentListActivity comments = MallScreens.start(GoodsCommentListActivity.class,
                MallScreens.opens(details, details.findViewById(R.id.commentLayout), GoodsCommentListActivity.class));
        GoodsCommentListFragment list = MallScreens.fragment(comments, GoodsCommentListFragment.class);
        MallScreens.waitForItems(list, 2);
        View head = OrderScreens.row(list.recyclerView, 0);
        // Polling on the header text waits for the totals reply. The other grades are read only
        // afterwards, and their counts add up to the total: 1 + 1 + 0 = 2.
        VideoTest.waitFor("the totals", () -> "全部(2)".equals(text(head, R.id.all)));
        assertEquals("好评(1)", text(head, R.id.good));
        assertEquals("中评(1)", text(head, R.id.general));
        assertEquals("差评(0)", text(head, R.id.lousy));
        assertEquals("Runs a little small.", text(OrderScreens.row(list.recyclerView, 1), R.id.contentTextView));
        assertEquals("产品规格：Black L", text(OrderScreens.row(list.recyclerView, 1), R.id.formatNameTextView));

        OrderScreens.click(head.findViewById(R.id.good));
        // After the good tab is pressed the adapter holds one comment, but it is read at row 1
        // because row 0 is still the header.
        VideoTest.waitFor("the good ones", () -> list.adapter.getData().size() == 1
                && "Great fit, soft fabric.".equals(list.adapter.getData().get(0).getContent()));
        assertEquals("Lena Park", text(OrderScreens.row(list.recyclerView, 1), R.id.userNameTextView));
    }

    @Test
    public void myCommentsListMineAndOpenTheirGoods() {
        Activity host = OrderScreens.host();
        AppRouter.openMyComments(host);
        MyCommentActivity mine = OrderScreens.openNext(host, MyCommentActivity.class);
        MyCommentListFragment list = MallScreens.fragment(mine, MyCommentListFragment.class);
        MallScreens.waitForItems(list, 1);
        View row = OrderScreens.row(list.recyclerView, 0);
        assertEquals("Arrived chipped.", text(row, R.id.contentTextView));
        assertEquals("Ceramic mug", text(row, R.id.goodsTitleTextView));

        // The goodsId extra, 2, is the id of the Ceramic mug that this comment belongs to. The
        // default 0 would show that no id was passed.
        assertEquals(2, MallScreens.opens(mine, row.findViewById(R.id.openGoodsLayout), GoodsDetailsActivity.class).getIntExtra("goodsId", 0));
    }

    /**
     * Returns the host instead of the new screen so that the caller chooses which activity class
     * openNext should expect.
     */
    private static Activity hostOpening(int goodsId) {
        Activity host = OrderScreens.host();
        AppRouter.openGoodsDetails(host, goodsId);
        return host;
    }
}
