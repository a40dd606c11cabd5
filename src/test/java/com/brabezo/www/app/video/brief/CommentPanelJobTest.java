/*
 * Opens the player on video 18 as a logged-in user and opens the comments panel from the row's
 * menu. It checks the panel's list and the count in its title. It then adds a comment through the
 * input dialog, first with nothing typed and then with text. After that it checks the server
 * count, the reloaded list and the count in the menu, and that back closes only the panel.
 */
package com.brabezo.www.app.video.brief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.list.OperationView;
import com.brabezo.www.app.video.brief.list.PlayListActivity;
import com.brabezo.www.app.video.brief.list.PlayListFragment;

import app.common.account.AccountManager;
import info.cc.view.dialog.TextInputDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;
import stubserver.VideoEndpoints;
import testsupport.AppTest;
import testsupport.VideoTest;

/** The comments panel over the player: list, add after login, count back to the menu. */
@RunWith(RobolectricTestRunner.class)
public class CommentPanelJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AccountManager.getInstance().account = null;
        // Adding a comment needs a logged-in account, so every test here starts logged in.
        AppTest.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCommentIsAddedAndTheCountGoesBackToTheMenu() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayListActivity.class).putExtra("vId", 18);
        PlayListActivity activity = Robolectric.buildActivity(PlayListActivity.class, open).setup().get();
        // The player fragment sits in the activity's fragmentLayout container.
        PlayListFragment player = (PlayListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        AppTest.waitFor("the video", () -> player.videoListView.findViewHolderForAdapterPosition(0) != null);
        OperationView operation = player.videoListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.operationView);
        operation.menuRecyclerView.commentLayout.performClick();
        // Runs pending main-looper work so the panel's fragment transaction has committed before
        // the panel is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        BriefCommentListFragment panel = (BriefCommentListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.commentListFragmentLayout);
        AppTest.waitFor("the comments", () -> panel.getAdapter() != null && panel.getAdapter().getData().size() == 2);
        assertEquals("Slow motion is the best.", panel.getAdapter().getData().get(0).getContent());
        // The title only has to contain the count, 2, which matches the two comments listed.
        assertTrue(panel.titleView.getText().toString().contains("2"));

        panel.getView().findViewById(R.id.addCommentLayout).performClick();
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();
        // Confirming with nothing typed must send nothing, leaving the server's comment_total at
        // 2.
        dialog.findViewById(R.id.confirm_button).performClick();
        assertEquals("an empty comment is not sent", 2, VideoEndpoints.video(server.store, 18).get("comment_total").getAsInt());
        dialog.inputEditText.setText("Great shot");
        dialog.findViewById(R.id.confirm_button).performClick();
        // Once the comment is sent the list is reloaded; the new comment is expected first, making
        // 3.
        VideoTest.waitFor("the reloaded list", () -> panel.getAdapter().getData().size() == 3);
        assertEquals("Great shot", panel.getAdapter().getData().get(0).getContent());
        assertFalse(dialog.isShowing());
        assertEquals(3, VideoEndpoints.video(server.store, 18).get("comment_total").getAsInt());
        // The comment counter in the menu under the video shows the new total as well.
        assertEquals("3", ((TextView) operation.menuRecyclerView.commentLayout.findViewById(R.id.textView)).getText().toString());

        // Back while the panel is open removes the panel fragment and leaves the activity running.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.commentListFragmentLayout));
        assertFalse(activity.isFinishing());
    }
}
