/*
 * Drives evaluation of received order 3, which has two goods, from its details screen against a
 * stub server. The first test fills both forms, adds a picture to the first one through the picker
 * listener, posts, and checks the stored comments and the order's new status. The second makes the
 * server refuse the post and checks that the screen stays open. openEvaluate must run before any
 * form row is read, because the forms appear only once the adapter holds one per goods.
 */
package com.brabezo.www.app.mall.order.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.details.BaseOrderDetailsActivity;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import image.picker.PickerLauncher;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.OrderScreens;

/** Evaluating a received order from its details: grade, text and pictures per goods, posted one by one. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateJobTest {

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
     * Waits for two forms, one per goods of order 3, so row lookups by position are valid.
     */
    private EvaluateActivity openEvaluate(BaseOrderDetailsActivity details) {
        details.operationLayout.findViewById(R.id.nextButton).performClick();
        EvaluateActivity evaluate = OrderScreens.openNext(details, EvaluateActivity.class);
        AppTest.waitFor("a form per goods", () -> evaluate.adapter.getItemCount() == 2);
        return evaluate;
    }

    @Test
    public void eachGoodsIsPostedWithItsTextAndPicturesAndTheOrderIsCompleted() throws Exception {
        BaseOrderDetailsActivity details = OrderScreens.openDetails(3);
        EvaluateActivity evaluate = openEvaluate(details);
        View first = OrderScreens.row(evaluate.recyclerView, 0);
        ((EditText) first.findViewById(R.id.contentEditText)).setText("Fits well");
        OrderScreens.row((RecyclerView) first.findViewById(R.id.selectorPhotoListView), 0).performClick();
        // Tapping the first photo slot starts the picker's grid activity. Only that start is
        // checked; the picker itself never runs.
        assertEquals(ImageGridActivity.class.getName(), shadowOf(evaluate).getNextStartedActivity().getComponent().getClassName());
        // A three-byte file in the cache directory is enough to give the uploaded picture a real
        // path.
        File photo = new File(evaluate.getCacheDir(), "shirt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // what the picker hands back once the user has chosen (see report: nothing routes the
        // picker's activity result to this listener yet)
        PickerLauncher.getInstance().listener.onResult(Collections.singletonList(new ImageItem("shirt.jpg", photo.getPath(), Uri.fromFile(photo))));

        ((EditText) OrderScreens.row(evaluate.recyclerView, 1).findViewById(R.id.contentEditText)).setText("Nice mug");

        evaluate.findViewById(R.id.postTextView).performClick();
        AppTest.waitFor("the evaluation to close", evaluate::isFinishing);
        // Posting closes the details screen as well as the evaluation screen.
        assertTrue(details.isFinishing());
        List<JsonObject> comments = server.store.table("comments");
        // The comments are stored in posting order, so the shirt's comment is second to last and
        // the mug's is last.
        JsonObject shirt = comments.get(comments.size() - 2);
        assertEquals("Fits well", shirt.get("content").getAsString());
        // The test never sets a grade, so 5 is the value posted when the grade is left alone.
        assertEquals(5, shirt.get("grade").getAsInt());
        assertEquals(1, shirt.getAsJsonArray("pics").size());
        assertEquals("Nice mug", comments.get(comments.size() - 1).get("content").getAsString());
        // The order moves to status 5 once both comments are posted.
        assertEquals(5, server.store.find("orders", "order_id", "3").get("status").getAsInt());
    }

    @Test
    public void aRefusedPostShowsTheMessageAndKeepsTheScreen() {
        EvaluateActivity evaluate = openEvaluate(OrderScreens.openDetails(3));
        // The status is changed after the forms loaded, so only the server's reply can stop the
        // post.
        server.store.find("orders", "order_id", "3").addProperty("status", 5); // evaluated elsewhere meanwhile

        evaluate.findViewById(R.id.postTextView).performClick();
        // The dismissed wait dialog signals that the refusal reply has been handled.
        AppTest.waitFor("the refusal", () -> !evaluate.waitDialog.isShowing());
        assertEquals("该订单不能评价", AppTest.latestToast());
        assertFalse(evaluate.isFinishing());
    }
}
