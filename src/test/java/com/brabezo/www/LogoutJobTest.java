/*
 * Logs in against the stub server and then logs out, checking the push settings and the local
 * state that MyApplication's account hooks update. Push alias and tags are read from a shared
 * preferences file. The test subscribes to EventBus for AccountHolder events so it can check that
 * the last event after logout carries no account. Registration happens in setUp and is undone in
 * tearDown, because the default bus is shared across tests.
 */
package com.brabezo.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.download.FileDownload;
import com.brabezo.www.app.video.release.UploadFile;
import com.cc.jzlibrary.login.Account;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.common.account.AccountHolder;
import app.common.account.AccountManager;
import app.db.AppDatabase;
import app.db.DaoSession;
import app.navigation.NotificationHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.StartSupport;

/** MyApplication's account hooks: the push alias and tags follow the account; logout empties the local state. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    private StubServer server;
    /**
     * Each AccountHolder posted while the test is registered; only the last one is checked.
     */
    private final List<AccountHolder> events = new ArrayList<>();

    @Subscribe
    public void onAccount(AccountHolder holder) {
        events.add(holder);
    }

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        // Starts logged out, so the login below produces the account change.
        AccountManager.getInstance().account = null;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Test
    public void loginSetsAliasAndTagsAndLogoutEmptiesTablesNotificationsAndPushTargets() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences push = app.getSharedPreferences("jpush_stand_in", 0);
        synchronized (server.store) {
            // Gives the test user partner_id 7 before login; it should come back as the tag
            // partner_7.
            server.store.find("users", "phone", "13800000001").addProperty("partner_id", 7);
        }
        Account account = AppTest.login(server, "13800000001");
        // Lets login work settle before the push settings are read.
        StartSupport.settle();
        // The alias is user_ followed by the user id, for example user_5 for a user id of 5.
        assertEquals("user_" + account.getUserId(), push.getString("alias", null));
        assertEquals(new HashSet<>(Arrays.asList("all", "partner_7")), push.getStringSet("tags", null));

        DaoSession db = AppDatabase.getInstance().getDaoSession();
        // One row in each of the three tables plus one notification, so logout has something to
        // clear.
        db.getVideoDao().insert(new Video());
        db.getFileDownloadDao().insert(new FileDownload());
        db.getUploadFileDao().insert(new UploadFile());
        NotificationHelper.getInstance().showNotification("Shipped", "Your order is on its way", "pushMessageId",
                NotificationHelper.getInstance().nextId(), null, 0);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Exactly one notification is present before logout.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        boolean[] done = new boolean[1];
        AccountManager.getInstance().logout(() -> done[0] = true);
        AppTest.waitFor("the logout", () -> done[0]);
        StartSupport.settle();

        assertNull(AccountManager.getInstance().getAccount());
        // The sum over the three tables is 0 only if every table was emptied.
        assertEquals(0, db.getVideoDao().count() + db.getFileDownloadDao().count() + db.getUploadFileDao().count());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertNull(events.get(events.size() - 1).getAccount());
        // After logout the alias is an empty string rather than removed, and the tags fall back to
        // all alone.
        assertEquals("", push.getString("alias", null));
        assertEquals(new HashSet<>(Arrays.asList("all")), push.getStringSet("tags", null));
    }
}
