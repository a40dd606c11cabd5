/*
 * Covers feedback in two parts. One is a logged-in user's list with its reply. The other is the
 * add form, checked once with a picked picture and once logged out, where a contact is required.
 * Results are checked in the server's feedback table through lastFeedback, and the list is checked
 * to show the new entry after the form returns. The add form is built from the intent the list
 * starts. The picker's answer is fed back with receiveResult in the shape ImagePicker sends.
 */
package com.brabezo.www.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brabezo.app.R;
import com.brabezo.www.app.feedback.add.FeedbackAddActivity;
import com.brabezo.www.app.feedback.list.FeedbackListActivity;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MyScreens;
import testsupport.OrderScreens;

/** Feedback: the own list with replies, and the add form (content, contact when logged out, pictures). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = MyScreens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the newest feedback row, the last one in the table, read under the store's lock.
     */
    private JsonObject lastFeedback() {
        synchronized (server.store) {
            List<JsonObject> rows = server.store.table("feedback");
            return rows.get(rows.size() - 1);
        }
    }

    @Test
    public void feedbackWithAPictureIsSentAndTheListShowsIt() throws Exception {
        AppTest.login(server, "13800000031");
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        AppTest.waitFor("the list", () -> list.feedbackListFragment.isDataLoaded());
        View seeded = OrderScreens.row(list.feedbackListFragment.recyclerView, 0);
        assertEquals("Thanks, it is faster now.", OrderScreens.text(seeded, R.id.replyContent_textView));
        // Times are shown through Store.format, so the expected texts are built the same way from
        // the seconds stamps.
        assertEquals(stubserver.Store.format("1579000000"), OrderScreens.text(seeded, R.id.addTimeTextView));
        assertEquals(stubserver.Store.format("1580000000"), OrderScreens.text(seeded, R.id.replyTimeTextView));

        // The add button starts FeedbackAddActivity; the test builds the form from that same
        // intent so the result can be routed back to the list later.
        OrderScreens.click(list.findViewById(R.id.addImageView));
        Intent form = shadowOf(list).getNextStartedActivity();
        FeedbackAddActivity add = Robolectric.buildActivity(FeedbackAddActivity.class, form).setup().get();
        // Logged in, the contact field is hidden.
        assertEquals(View.GONE, add.contactInformationEditText.getVisibility());
        add.contentEditText.setText("Please add dark mode.");
        // Row 0 of the photo list starts the picker, whose intent is kept to answer it.
        OrderScreens.click(OrderScreens.row(add.selectorPhotoListView, 0));
        Intent picker = shadowOf(add).getNextStartedActivity();
        // The picked picture is a small file written to the cache dir, so the upload has a real
        // path to read.
        File photo = new File(add.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(add).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS,
                new ArrayList<>(Collections.singletonList(new ImageItem("shot.png", photo.getPath(), Uri.fromFile(photo))))));
        OrderScreens.click(add.postButton);

        // Waits until the form closes, then checks the stored row has the typed content and
        // exactly one picture.
        AppTest.waitFor("the form to close", add::isFinishing);
        assertEquals("Please add dark mode.", lastFeedback().get("content").getAsString());
        assertEquals(1, lastFeedback().getAsJsonArray("pics").size());
        // Even with RESULT_CANCELED the list reloads, and the new feedback comes first of two
        // rows.
        shadowOf(list).receiveResult(form, Activity.RESULT_CANCELED, null);
        AppTest.waitFor("the new feedback", () -> list.feedbackListFragment.adapter.getData().size() == 2);
        assertEquals("Please add dark mode.", list.feedbackListFragment.adapter.getItem(0).getContent());
    }

    @Test
    public void loggedOutTheContactOfElevenCharactersIsNeededAndSentWithTheContent() {
        // Built with no login, so the contact field shows.
        FeedbackAddActivity add = Robolectric.buildActivity(FeedbackAddActivity.class).setup().get();
        assertEquals(View.VISIBLE, add.contactInformationEditText.getVisibility());
        add.contentEditText.setText("The app is great.");
        // A 7-character contact keeps the post button disabled; 11 characters enable it.
        add.contactInformationEditText.setText("1380000");
        assertFalse(add.postButton.isEnabled());

        add.contactInformationEditText.setText("13800000099");
        assertTrue(add.postButton.isEnabled());
        OrderScreens.click(add.postButton);

        AppTest.waitFor("the form to close", add::isFinishing);
        // The stored content has the contact in brackets before the text, and user_id is 0 because
        // no user is logged in.
        assertEquals("(13800000099)The app is great.", lastFeedback().get("content").getAsString());
        assertEquals(0, lastFeedback().get("user_id").getAsInt());
    }
}
