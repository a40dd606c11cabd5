/*
 * Exercises the confirm-order screen. Each test builds a buy-now order for goods 1 from the server
 * store, opens the confirm page through the router, and checks both the screen and what the stub
 * server saved. setUp only starts the server; each test logs in itself because the last test uses
 * a second phone number whose account has no address. newOrder finds the order a test has just
 * booked by taking the store's next order id minus one. The tests cover booking with the default
 * address, a coupon larger than the total, choosing a different address, and refusing to book
 * without one.
 */
package com.brabezo.www.app.mall.order.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.OrderScreens.text;

import android.app.Activity;
import android.content.Intent;

import com.brabezo.app.R;
import com.brabezo.www.app.coupon.Coupon;
import com.brabezo.www.app.coupon.CouponListActivity;
import com.brabezo.www.app.mall.Goods;
import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.app.mall.cart.GoodsBuyInfo;
import com.brabezo.www.app.mall.order.pay.OrderPayActivity;
import com.brabezo.www.app.mall.receive.list.ReceiveAddressListActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.navigation.AppRouter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.OrderScreens;

/** Confirm order: default address, another address, coupon, remark, booking on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostOrderJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** "Buy now" of two "White M" T-shirts, built as GoodsDetailsActivity builds it. */
    private PostOrderActivity openConfirm() {
        // The goods are read from the store's own JSON with the app's Gson, so the screen gets the
        // same fields the store holds.
        Goods goods = ApiClient.gson.fromJson(server.store.find("goods", "goods_id", "1"), Goods.class);
        PostOrder postOrder = new PostOrder();
        Partner partner = new Partner();
        // Only the partner's name is copied into a fresh Partner.
        partner.setName(goods.getPartnerArr().getName());
        postOrder.setPartnerArr(partner);
        GoodsBuyInfo buyInfo = new GoodsBuyInfo();
        buyInfo.setGoodsArr(goods);
        // Quantity 2 of the first format. With the asserted total of ¥118.00 this means a unit
        // price of 59, and the booked goods row is later checked for format id 11 and num 2.
        buyInfo.setNum(2);
        buyInfo.setFormatArr(goods.getFormatArr().get(0));
        List<GoodsBuyInfo> list = new ArrayList<>();
        list.add(buyInfo);
        postOrder.setGoodsBuyInfoList(list);
        Activity host = OrderScreens.host();
        AppRouter.openPostOrder(host, postOrder);
        return OrderScreens.openNext(host, PostOrderActivity.class);
    }

    /** The order booked by the test: the stand-in numbers orders one after the seeded ones. */
    private JsonObject newOrder() {
        // nextId is the id the store would hand out next, so subtracting one gives the latest
        // booking; a next id of 5 means order 4. This holds only if nothing else added an order
        // after the test's booking.
        return server.store.find("orders", "order_id", String.valueOf(server.store.nextId("orders", "order_id") - 1));
    }

    @Test
    public void submittingBooksTheOrderAndOpensPayment() {
        AppTest.login(server, "13800000001");
        PostOrderActivity post = openConfirm();
        // The address and the total both arrive asynchronously, so each is waited on before the
        // post button is pressed.
        AppTest.waitFor("the default address", () -> "Demo User".equals(text(post.receiveNameTextView)));
        AppTest.waitFor("the total", () -> "¥118.00".equals(text(post.priceTextView)));
        post.remarksEditText.setText("Ring twice");
        post.postButton.performClick();

        // Submitting must open the pay page and finish the confirm page. The pay page's orderId
        // extra must equal the id stored for the order found by its remark.
        OrderPayActivity pay = OrderScreens.openNext(post, OrderPayActivity.class);
        assertTrue(post.isFinishing());
        JsonObject order = server.store.find("orders", "remark", "Ring twice");
        assertEquals(order.get("order_id").getAsInt(), pay.getIntent().getIntExtra("orderId", 0));
        // Status 1 is the unpaid state the pay tests also expect, and pay_price 118 is 2 × 59 with
        // no discount.
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(118.0, order.get("pay_price").getAsDouble(), 0.001);
        JsonObject goods = order.getAsJsonArray("order_goods_arr").get(0).getAsJsonObject();
        assertEquals(11, goods.get("format_id").getAsInt());
        assertEquals(2, goods.get("num").getAsInt());
        AppTest.waitFor("the order number", () -> text(pay.orderCodeTextView).equals("订单号：" + order.get("ocode").getAsString()));
    }

    @Test
    public void aCouponAboveTheTotalChargesNothingAndIsUsedUp() {
        AppTest.login(server, "13800000001");
        // A ticket worth 200 for user 1, with status 1, is added straight to the store. The final
        // status check reads this same JsonObject, so it relies on the server changing the object
        // in place.
        JsonObject ticket = new JsonObject();
        ticket.addProperty("ticket_id", server.store.nextId("tickets", "ticket_id"));
        ticket.addProperty("user_id", 1);
        ticket.addProperty("price", 200);
        ticket.addProperty("status", 1);
        server.store.table("tickets").add(ticket);
        PostOrderActivity post = openConfirm();
        AppTest.waitFor("the default address", () -> "Demo User".equals(text(post.receiveNameTextView)));

        // The coupon list is not run. The test checks the target of the started intent, then feeds
        // back a RESULT_OK carrying the coupon, as the list would.
        post.findViewById(R.id.couponLayout).performClick();
        Intent couponList = shadowOf(post).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName(), couponList.getComponent().getClassName());
        Coupon coupon = ApiClient.gson.fromJson(ticket, Coupon.class);
        shadowOf(post).receiveResult(couponList, Activity.RESULT_OK, new Intent().putExtra("coupon", coupon));
        // A 200 coupon on a 118 total shows ¥0.00, while the coupon label shows the full -200.0
        // rather than the part used.
        AppTest.waitFor("the total after the coupon", () -> "¥0.00".equals(text(post.priceTextView)));
        assertEquals("-200.0", text(post.couponTextView));

        post.postButton.performClick();
        OrderScreens.openNext(post, OrderPayActivity.class);
        JsonObject order = newOrder();
        // On the server the discount is capped at the total: pay_price is 0 and discount_price is
        // 118, not 200. The ticket's status then moves from 1 to 2.
        assertEquals(0.0, order.get("pay_price").getAsDouble(), 0.001);
        assertEquals(118.0, order.get("discount_price").getAsDouble(), 0.001);
        assertEquals(2, ticket.get("status").getAsInt());
    }

    @Test
    public void anotherAddressIsPickedFromTheListInSelectMode() {
        AppTest.login(server, "13800000001");
        // deepCopy leaves the seeded address untouched. The copy gets id 2, a new name and
        // is_default 2, the value a non-default address carries, so Demo User stays the default.
        JsonObject office = server.store.find("addresses", "addr_id", "1").deepCopy();
        office.addProperty("addr_id", 2);
        office.addProperty("name", "Office Desk");
        office.addProperty("is_default", 2);
        server.store.table("addresses").add(office);
        PostOrderActivity post = openConfirm();
        AppTest.waitFor("the default address", () -> "Demo User".equals(text(post.receiveNameTextView)));

        // Tapping the address row opens the address list. The test waits for both rows and taps
        // row 1, and the list must finish at once.
        post.findViewById(R.id.receiveLayout).performClick();
        ReceiveAddressListActivity list = OrderScreens.openNext(post, ReceiveAddressListActivity.class);
        AppTest.waitFor("both addresses", () -> list.fragment.adapter != null && list.fragment.adapter.getItemCount() == 2);
        OrderScreens.row(list.fragment.recyclerView, 1).performClick();
        assertTrue(list.isFinishing());
        // The list's result is handed back to the confirm page by hand, with its own result code
        // and intent.
        shadowOf(post).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Office Desk", text(post.receiveNameTextView));

        post.postButton.performClick();
        OrderScreens.openNext(post, OrderPayActivity.class);
        // The booked order carries the chosen address in addr_info, so the choice must reach the
        // request and not only the label.
        assertEquals("Office Desk", newOrder().getAsJsonObject("addr_info").get("name").getAsString());
    }

    @Test
    public void withoutAnAddressItPromptsAndBooksNothing() {
        // This second user has no address, so the phone label shows the please-select-an-address
        // placeholder.
        AppTest.login(server, "13900000002");
        int orders = server.store.table("orders").size();
        PostOrderActivity post = openConfirm();
        AppTest.waitFor("the total", () -> "¥118.00".equals(text(post.priceTextView)));
        assertEquals("请选择地址", text(post.receivePhoneTextView));

        // Posting without an address toasts the choose-a-receiving-address prompt. The order table
        // size is compared before and after to show that nothing was booked.
        post.postButton.performClick();
        assertEquals("请选择收货地址", AppTest.latestToast());
        assertEquals(orders, server.store.table("orders").size());
    }
}
