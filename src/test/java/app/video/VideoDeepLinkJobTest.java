/*
 * Drives a deep link through the launcher and main screens under Robolectric and checks which
 * player activity the link finally starts. Each test calls follow, which builds LauncherActivity
 * with the link as its intent data, lets the main looper run for 800 ms, builds the MainActivity
 * the launcher started and returns the next intent that activity started. A stub server is started
 * for each test and the shared account is cleared, so every link is followed logged out.
 */
package app.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.brabezo.app.R;
import com.brabezo.www.app.launcher.LauncherActivity;
import com.brabezo.www.app.main.MainActivity;
import com.brabezo.www.app.video.brief.list.PlayListActivity;
import com.brabezo.www.app.video.brief.list.PlayListFragment;
import com.brabezo.www.app.video.vip.play.VipVideoPlayActivity;

import java.time.Duration;

import app.common.account.AccountManager;
import media.player.control.PlayState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;
import testsupport.AppTest;

/** A video link opens the app on the player its type names: 1 the short-video player, otherwise the VIP one. */
@RunWith(RobolectricTestRunner.class)
public class VideoDeepLinkJobTest {

    /**
     * Stub backend for one test, started in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        // Clears any account an earlier test left in the shared singleton, so the link is followed
        // while logged out.
        AccountManager.getInstance().account = null;
        // Grants storage and phone-state permissions up front, so the launch does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the app with the link and returns the screen MainActivity opens for it. */
    private static Intent follow(String link) {
        Intent start = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), LauncherActivity.class).setData(Uri.parse(link));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, start).setup().get();
        // Advances the main looper by 800 ms of virtual time so work the launcher posted in that
        // time has run before its started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent main = shadowOf(launcher).getNextStartedActivity();
        // MainActivity is built from the intent the launcher started, and the screen it starts in
        // turn is what each test inspects.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aShortVideoLinkPlaysThatVideo() {
        Intent open = follow("brabezo://open?module=video&type=1&id=18");
        assertEquals(PlayListActivity.class.getName(), open.getComponent().getClassName());
        PlayListActivity player = Robolectric.buildActivity(PlayListActivity.class, open).setup().get();
        PlayListFragment pages = (PlayListFragment) player.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        // Waits until the list holds at least one item and the player reports PLAY_ING, so the
        // title check runs against loaded data.
        AppTest.waitFor("the video", () -> pages.adapter.getItemCount() > 0 && pages.player.getPlayState().getValue() == PlayState.PLAY_ING);
        assertEquals("Balloon pop slow motion", pages.adapter.getItem(0).getTitle());
    }

    @Test
    public void anyOtherTypeOpensTheVipPlayer() {
        Intent open = follow("brabezo://open?module=video&type=2&id=4");
        assertEquals(VipVideoPlayActivity.class.getName(), open.getComponent().getClassName());
        // The link's id=4 must arrive as the int extra vId; the default of 0 would show if it were
        // missing.
        assertEquals(4, open.getIntExtra("vId", 0));
    }
}
