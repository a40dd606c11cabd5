/*
 * Logs in user 31 against the MyScreens stub server, opens MyArchivesActivity through AppRouter
 * from a host activity, and edits profile fields through each row's dialog. A test checks that
 * three places agree: the row's displayed value, the server's users record read by stored, and the
 * account held by AccountManager. value and editNickname find rows by their position in
 * infoRecyclerView, so they depend on the row order described on value.
 */
package com.brabezo.www.app.archives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brabezo.app.R;
import com.brabezo.www.other.dialog.selector.area.AreaSelectorDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.common.account.AccountManager;
import app.navigation.AppRouter;
import info.cc.view.dialog.TextInputDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MyScreens;
import testsupport.OrderScreens;

/** Profile edit: MyArchivesActivity rows, their dialogs, userEditUrl and the refreshed account. */
@RunWith(RobolectricTestRunner.class)
public class MyArchivesJobTest {

    private StubServer server;
    private MyArchivesActivity archives;

    @Before
    public void setUp() throws Exception {
        server = MyScreens.startServer();
        AppTest.login(server, "13800000031");
        // openArchives starts the screen from this host, and openNext builds the activity that was
        // started.
        Activity host = OrderScreens.host();
        AppRouter.openArchives(host);
        archives = OrderScreens.openNext(host, MyArchivesActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The row's value text; row 0 is the avatar header, then nickname, sex, phone, birth, area, address. */
    private String value(int row) {
        return OrderScreens.text(OrderScreens.row(archives.infoRecyclerView, row), R.id.infoTextView);
    }

    private String stored(String key) {
        synchronized (server.store) {
            // Reads a field of user 31's record; it fails if the key is absent, because get then
            // returns null.
            return server.store.find("users", "user_id", "31").get(key).getAsString();
        }
    }

    private TextInputDialog editNickname(String text) {
        // Row 1 is the nickname; clicking it opens a TextInputDialog, which is taken as the latest
        // dialog.
        OrderScreens.click(OrderScreens.row(archives.infoRecyclerView, 1));
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();
        dialog.inputEditText.setText(text);
        OrderScreens.click(dialog.findViewById(R.id.confirm_button));
        // Returns the dialog so callers can check whether confirm closed it.
        return dialog;
    }

    @Test
    public void aNewNicknameIsSavedShownAndKeptInTheAccount() {
        assertEquals("Tab Tester", value(1));
        TextInputDialog dialog = editNickname("Tabby");

        // Waits for the dialog to close before checking the row, the server and the account.
        AppTest.waitFor("the save", () -> !dialog.isShowing());
        assertEquals("Tabby", value(1));
        assertEquals("Tabby", stored("nickName"));
        assertEquals("Tabby", AccountManager.getInstance().getAccount().getNickname());
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        TextInputDialog dialog = editNickname("");

        // An empty name leaves the dialog open and the stored nickname unchanged.
        assertTrue(dialog.isShowing());
        assertEquals("Tab Tester", stored("nickName"));
    }

    @Test
    public void anAreaPickedInTheThreeColumnsIsSavedByIdAndShownByName() {
        OrderScreens.click(OrderScreens.row(archives.infoRecyclerView, 5));
        AreaSelectorDialog dialog = (AreaSelectorDialog) ShadowDialog.getLatestDialog();
        // Picks the first row of the province, city and area columns in that order, waiting for
        // each column to fill before clicking it.
        for (int column : new int[]{R.id.province_recyclerView, R.id.city_recyclerView, R.id.area_recyclerView}) {
            RecyclerView list = dialog.findViewById(column);
            AppTest.waitFor("the column", () -> list.getAdapter().getItemCount() > 0);
            OrderScreens.click(OrderScreens.row(list, 0));
        }
        OrderScreens.click(dialog.findViewById(R.id.confirm_button));

        // Done once the wait dialog is gone and the area row shows text.
        AppTest.waitFor("the save", () -> !archives.waitDialog.isShowing() && !value(5).isEmpty());
        // The server keeps the area as an id, and the row shows the area_str stored beside it.
        assertEquals("3", stored("area_id"));
        assertEquals(stored("area_str"), value(5));
        // The account holds the area id as a string, so it is parsed before the numeric
        // comparison.
        assertEquals(3, Integer.parseInt(AccountManager.getInstance().getAccount().getAreaId()));
    }

    @Test
    public void aPickedAvatarIsUploadedAndLoadedFromTheServer() throws Exception {
        // The avatar row is the image's parent view; clicking it starts the picker.
        OrderScreens.click((View) archives.headIconImageView.getParent());
        Intent picker = shadowOf(archives).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(archives.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a small file for the picker to return.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Answers the picker with the file as its single selected item, in the extra ImagePicker
        // uses for results.
        shadowOf(archives).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS,
                new ArrayList<>(Collections.singletonList(new ImageItem("me.png", photo.getPath(), Uri.fromFile(photo))))));

        AppTest.waitFor("the upload", () -> !archives.waitDialog.isShowing());
        // The stored avatar is a URL under the stub server's /files/ path, which is where the
        // uploaded file lives.
        assertTrue(stored("avatar").startsWith(server.getBaseUrl() + "/files/"));
        assertEquals(stored("avatar"), AccountManager.getInstance().getAccount().getAvatar());
        assertEquals(View.VISIBLE, archives.headIconImageView.getVisibility());
    }
}
