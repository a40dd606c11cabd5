/*
 * Covers the after-sale flow for order goods: choosing a request type, posting a refund or an
 * exchange, the request's details page in its review states, entering a return parcel number, and
 * the review history. Each test starts a stub server logged in as the demo user. goods reads an
 * order's first goods row straight from the store so results can be checked on the server side.
 * requested seeds an earlier request and the seller's review by calling the server's endpoint code
 * directly. openRetreatDetails opens the details page and waits until it has an operation object,
 * whose class the tests compare with the review state.
 */
package com.brabezo.www.app.mall.order.retreat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.OrderScreens.text;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.details.BaseOrderDetailsActivity;
import com.brabezo.www.app.mall.order.retreat.apply.ExchangeGoodsActivity;
import com.brabezo.www.app.mall.order.retreat.apply.RefundActivity;
import com.brabezo.www.app.mall.order.retreat.apply.SelectTypeActivity;
import com.brabezo.www.app.mall.order.retreat.details.DetailsActivity;
import com.brabezo.www.app.mall.order.retreat.details.operation.Adopt;
import com.brabezo.www.app.mall.order.retreat.details.operation.ToBeReviewed;
import com.brabezo.www.app.mall.order.retreat.history.HistoryActivity;
import com.brabezo.www.app.mall.order.retreat.history.HistoryListFragment;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import app.navigation.OrderRetreatRouter;
import image.picker.PickerLauncher;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.ApiRequest;
import stubserver.OrderEndpoints;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.OrderScreens;

/** After-sale: type by goods status, refund or exchange request, its details by status, return parcel, history. */
@RunWith(RobolectricTestRunner.class)
public class RetreatJobTest {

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

    private JsonObject goods(int orderId) {
        // Only element 0 of order_goods_arr is read, so these checks look at the first goods row
        // of the order.
        return server.store.find("orders", "order_id", String.valueOf(orderId)).getAsJsonArray("order_goods_arr").get(0).getAsJsonObject();
    }

    /** An earlier request of the demo user, as the app would post it, then the seller's review. */
    private void requested(int orderGoodsId, int type, boolean approved, String note) {
        ApiRequest request = new ApiRequest();
        // The body carries the fields the refund form posts: the goods id, the type and a fixed
        // reason.
        request.body.addProperty("order_goods_id", orderGoodsId);
        request.body.addProperty("refund_type", type);
        request.body.addProperty("refund_reason", "Cracked");
        // The add and the review run under one lock on the store object, so other code that locks
        // the same object sees both writes or neither.
        synchronized (server.store) {
            OrderEndpoints.refundAdd(server.store, server.store.find("users", "user_id", "1"), request);
            // approved sets the review outcome, and note becomes the seller's opinion that the
            // details and history pages show.
            OrderEndpoints.reviewRefund(server.store, orderGoodsId, approved, note);
        }
    }

    private DetailsActivity openRetreatDetails(int orderGoodsId) {
        Activity host = OrderScreens.host();
        OrderRetreatRouter.openRetreatDetails(host, orderGoodsId);
        DetailsActivity details = OrderScreens.openNext(host, DetailsActivity.class);
        // A non-null operation means the request has loaded before a test inspects the page.
        AppTest.waitFor("the request", () -> details.operation != null);
        return details;
    }

    @Test
    public void aPaidOrdersGoodsOffersOnlyARefundWhichBecomesARequestToReview() throws Exception {
        // The goods sit in row 1 of order 1's details list, and their after-sale button reads 退款
        // (refund).
        BaseOrderDetailsActivity order = OrderScreens.openDetails(1);
        View retreat = OrderScreens.row(order.recyclerView, 1).findViewById(R.id.retreatTextView);
        assertEquals("退款", text(retreat));
        retreat.performClick();
        SelectTypeActivity select = OrderScreens.openNext(order, SelectTypeActivity.class);
        AppTest.waitFor("the goods", () -> select.orderGoods != null);
        // For this paid order only the refund-only option is visible; the all and exchange layouts
        // are gone.
        assertEquals(View.VISIBLE, select.onlyRefundLayout.getVisibility());
        assertEquals(View.GONE, select.allLayout.getVisibility());
        assertEquals(View.GONE, select.exchangeGoodsLayout.getVisibility());

        select.onlyRefundLayout.performClick();
        RefundActivity refund = OrderScreens.openNext(select, RefundActivity.class);
        // Type 1 is refund only, which the details page later shows as 仅退款. The price ¥59.0 is the
        // single unit price.
        assertEquals(1, refund.getIntent().getIntExtra("refundType", 0));
        assertEquals("¥59.0", text(refund.priceTextView));
        // Posting with an empty reason must be refused with the fill-in-a-reason toast.
        OrderScreens.click(refund.postTextView);
        AppTest.waitFor("the refusal", () -> "请填写原因".equals(AppTest.latestToast()));
        refund.reasonEditText.setText("Wrong size");
        // Tapping the first photo slot must start the image grid picker. The test checks the
        // started activity, then writes a three-byte file in the cache dir to hand back as the
        // chosen photo.
        OrderScreens.row(refund.selectPhotoListView, 0).performClick();
        assertEquals(ImageGridActivity.class.getName(), shadowOf(refund).getNextStartedActivity().getComponent().getClassName());
        File photo = new File(refund.getCacheDir(), "label.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{4, 5, 6});
        }
        // what the picker hands back (nothing routes the picker's activity result to this listener yet)
        PickerLauncher.getInstance().listener.onResult(Collections.singletonList(new ImageItem("label.jpg", photo.getPath(), Uri.fromFile(photo))));
        // Once the listener has the photo, posting succeeds: the page finishes with a submitted
        // toast, refund_status becomes 1, and refund_pics holds one picture.
        refund.postTextView.performClick();
        AppTest.waitFor("the request", refund::isFinishing);
        assertEquals("提交成功", AppTest.latestToast());
        assertEquals(1, goods(1).get("refund_status").getAsInt());
        assertEquals(1, goods(1).getAsJsonArray("refund_pics").size());

        // The same retreat button now opens the request's details instead of the type choice. The
        // request is in the to-be-reviewed state, with the reason and the first image shown.
        OrderScreens.click(retreat);
        DetailsActivity details = OrderScreens.openNext(order, DetailsActivity.class);
        AppTest.waitFor("the request", () -> details.operation instanceof ToBeReviewed);
        assertEquals("仅退款", text(details.typeTextView));
        assertEquals("Wrong size", text(details.reasonTextView));
        assertEquals(View.VISIBLE, details.image0.getVisibility());
    }

    @Test
    public void anApprovedReturnTakesTheParcelNumberAndTheHistoryShowsTheReview() {
        // Goods 2 gets a type 2 request that is approved with a note. Type 2 shows in the history
        // as 退货退款 (return and refund).
        requested(2, 2, true, "Please send it back");
        DetailsActivity details = openRetreatDetails(2);
        assertTrue(details.operation instanceof Adopt);
        // The parcel number entry is visible in the approved state and hidden again once a number
        // is saved.
        View outLogistics = details.headRelativeLayout.findViewById(R.id.outLogisticsNoLayout);
        assertEquals(View.VISIBLE, outLogistics.getVisibility());

        outLogistics.performClick();
        OutLogisticsNoActivity parcel = OrderScreens.openNext(details, OutLogisticsNoActivity.class);
        parcel.noEditText.setText("YT123456");
        parcel.remarkEditText.setText("Sent today");
        // Saving stores the number on the goods row as refund_user_logistics_number and finishes
        // the page.
        parcel.findViewById(R.id.postTextView).performClick();
        AppTest.waitFor("the parcel number", parcel::isFinishing);
        assertEquals("YT123456", goods(2).get("refund_user_logistics_number").getAsString());
        // The result is handed back by hand with a null intent, after which the details page
        // reloads and shows the number.
        shadowOf(details).receiveResult(parcel.getIntent(), shadowOf(parcel).getResultCode(), null);
        AppTest.waitFor("the reload", () -> "YT123456".equals(text(details.logisticsNoTextView)));
        assertEquals(View.GONE, details.headRelativeLayout.findViewById(R.id.outLogisticsNoLayout).getVisibility());

        details.headRelativeLayout.findViewById(R.id.negotiationHistoryLayout).performClick();
        HistoryActivity history = OrderScreens.openNext(details, HistoryActivity.class);
        // The history list lives in a fragment inside fragmentLayout, so it is taken from the
        // fragment manager and its adapter is waited on.
        Fragment fragment = history.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        HistoryListFragment list = (HistoryListFragment) fragment;
        AppTest.waitFor("the history", () -> list.adapter != null && list.adapter.getItemCount() == 1);
        View row = OrderScreens.row(list.recyclerView, 0);
        assertEquals("退货退款", text(row, R.id.typeTextView));
        assertEquals("已同意", text(row, R.id.auditStatusTextView));
        assertEquals("Please send it back", text(row, R.id.auditOpinionTextView));
    }

    @Test
    public void aRejectedRequestCanBeMadeAgainAsAnExchange() {
        // A type 1 request is rejected with an opinion, which the details head shows after the
        // 审核意见： prefix.
        requested(2, 1, false, "Used item");
        DetailsActivity details = openRetreatDetails(2);
        assertEquals("审核意见：Used item", text(details.headRelativeLayout, R.id.opinionTextView));

        // Asking again finishes the details page and reopens type selection. This time all options
        // are visible, so the exchange option can be chosen.
        details.footRelativeLayout.findViewById(R.id.rePostTextView).performClick();
        assertTrue(details.isFinishing());
        SelectTypeActivity select = OrderScreens.openNext(details, SelectTypeActivity.class);
        AppTest.waitFor("the goods", () -> select.orderGoods != null);
        assertEquals(View.VISIBLE, select.allLayout.getVisibility());

        select.exchangeGoodsLayout.performClick();
        ExchangeGoodsActivity exchange = OrderScreens.openNext(select, ExchangeGoodsActivity.class);
        exchange.reasonEditText.setText("Wrong colour");
        exchange.findViewById(R.id.postTextView).performClick();
        AppTest.waitFor("the request", exchange::isFinishing);
        // The exchange writes type 3 with status 1 back onto the same goods row. refund_logs then
        // holds two entries, the rejected request and the new one.
        assertEquals(3, goods(2).get("refund_type").getAsInt());
        assertEquals(1, goods(2).get("refund_status").getAsInt());
        assertEquals(2, server.store.table("refund_logs").size());
    }
}
