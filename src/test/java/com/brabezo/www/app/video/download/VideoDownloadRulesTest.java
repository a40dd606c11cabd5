/*
 * Checks the download queue's rules one at a time. Each test inserts FileDownload rows straight
 * into DownloadManager's queue and watches what the queue and the download list do with them.
 * Every test starts from an empty queue with no running download, and tearDown turns mobile-data
 * downloading back on so a test that disables it does not affect the next. The cases cover a
 * mobile network with the setting off, a server outage and retry, deleting or removing rows while
 * the list reloads, the list's listener threads, and logout.
 */
package com.brabezo.www.app.video.download;

import static com.brabezo.www.app.video.download.VideoDownloadJobTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.brabezo.app.R;
import com.brabezo.www.other.LocalSetting;

import java.io.File;

import app.common.account.AccountManager;
import app.navigation.LocalSettingManager;
import app.time.FileUtils;
import app.video.download.DownloadManager;
import info.cc.view.dialog.app.MessageDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MyScreens;
import testsupport.VipTest;

/** The download queue's rules: mobile data, retry with a fresh play auth, logout, deleting a row while another reports progress. */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadRulesTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AccountManager.getInstance().account = null;
        DownloadManager.getInstance().currentDownload = null;
        DownloadManager.getInstance().getQueue().getDao().deleteAll();
    }

    @After
    public void tearDown() {
        server.stop();
        setDownloadOnMobileData(true);
    }

    /**
     * Reads the stored setting, changes the mobile-data flag and saves it back.
     */
    private static void setDownloadOnMobileData(boolean allowed) {
        LocalSetting setting = LocalSettingManager.getInstance().getSetting();
        setting.setNonWiFiNetworkCanDownLoadVideo(allowed);
        LocalSettingManager.getInstance().saveSetting(setting, null);
    }

    /** Queues video 31 in FD as the definition sheet does. */
    private static void queue() {
        // Gives the row the values a new download gets from the definition sheet: status DOWNLOAD,
        // progress 0 and the FD definition.
        FileDownload download = new FileDownload();
        download.setVideoId("video_31");
        download.setVId(31);
        download.setTitle("Summer Garden");
        download.setProgress(0);
        download.setStatus("DOWNLOAD");
        download.setSaveFileDir(new FileUtils().getCameraDirectory());
        download.setDefinition("FD");
        DownloadManager.getInstance().getQueue().insert(download);
    }

    @Test
    public void onMobileDataADownloadWaitsUntilTheSettingAllowsIt() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports the active network as a connected mobile network, so with the setting off the
        // queue pauses the row instead of fetching it.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        setDownloadOnMobileData(false);
        queue();
        AppTest.waitFor("the pause", () -> rows().size() == 1 && rows().get(0).getIsPause());
        VideoDownloadListActivity list = Robolectric.buildActivity(VideoDownloadListActivity.class).setup().get();
        VideoDownloadListFragment fragment = (VideoDownloadListFragment) list.getSupportFragmentManager().getFragments().get(0);
        AppTest.waitFor("the row", () -> fragment.adapter.getData().size() == 1);
        // The paused row's prompt shows the paused label and the reason, and no file path has been
        // set yet.
        assertEquals("已暂停\n非WIFI网络下不允许下载", ((TextView) fragment.recyclerView.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.promptTextView)).getText().toString());
        assertNull(rows().get(0).getFilePath());

        // Saving the setting again with downloads allowed is all it takes for the paused row to
        // resume and finish.
        setDownloadOnMobileData(true);
        VipTest.waitAdvancing("the download", () -> "SUCCESS".equals(rows().get(0).getStatus()));
        assertFalse(rows().get(0).getIsPause());
        assertTrue(new File(rows().get(0).getFilePath()).isFile());
    }

    @Test
    public void aFailedDownloadIsRetriedWithAFreshPlayAuth() throws Exception {
        // Keeps the port so the server can come back at the same address when the download is
        // retried.
        int port = server.getPort();
        server.stop();
        queue();
        DownloadManager downloads = DownloadManager.getInstance();
        // With the server down, the first attempt fails, the queue posts restartTask on its worker
        // handler, and the row stays in DOWNLOAD status.
        AppTest.waitFor("the retry to be scheduled", () -> downloads.getQueue().getWorkerHandler().hasCallbacks(downloads.restartTask));
        assertEquals("DOWNLOAD", rows().get(0).getStatus());
        server.start(port);
        VipTest.waitAdvancing("the retry", () -> "SUCCESS".equals(rows().get(0).getStatus()));
    }

    /** Lists two saved rows and deletes the first through its swipe menu; returns once the reload has emptied the list. */
    private static VideoDownloadListFragment deleteTheFirstOf(FileDownload[] saved) {
        // Fills the caller's array so the test can still reach the surviving row after the first
        // is deleted; both rows are finished, with progress 1.
        for (int i = 0; i < 2; i++) {
            saved[i] = new FileDownload();
            saved[i].setTitle("Clip " + i);
            saved[i].setStatus("SUCCESS");
            saved[i].setProgress(1f);
            DownloadManager.getInstance().getQueue().insert(saved[i]);
        }
        VideoDownloadListActivity list = Robolectric.buildActivity(VideoDownloadListActivity.class).setup().get();
        VideoDownloadListFragment fragment = (VideoDownloadListFragment) list.getSupportFragmentManager().getFragments().get(0);
        AppTest.waitFor("the rows", () -> fragment.adapter.getData().size() == 2);

        MyScreens.swipeMenu(fragment.recyclerView, 0); // the swipe menu's "删除"
        ((MessageDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        // The reload after the delete empties the list even though one stored row remains, and
        // callers start from that state.
        AppTest.waitFor("the list to reload", () -> fragment.adapter.getData().isEmpty());
        return fragment;
    }

    @Test
    public void aRowDeletedWhileAnotherReportsProgressLeavesTheOtherListed() {
        FileDownload[] saved = new FileDownload[2];
        VideoDownloadListFragment fragment = deleteTheFirstOf(saved);
        // A progress update on the surviving row makes the list show it again. The list then holds
        // Clip 1 alone, and the queue holds one row.
        saved[1].setProgress(0.5f);
        DownloadManager.getInstance().getQueue().update(saved[1]);
        VipTest.waitAdvancing("the other row", () -> fragment.adapter.getData().size() == 1);
        assertEquals("Clip 1", fragment.adapter.getData().get(0).getTitle());
        assertEquals(1, rows().size());
    }

    @Test
    public void aRowRemovedWhileTheListReloadsLeavesItEmpty() {
        FileDownload[] saved = new FileDownload[2];
        VideoDownloadListFragment fragment = deleteTheFirstOf(saved);
        // Keeps the current subscription so the wait can tell when a new one replaces it.
        Object before = fragment.subscription;
        DownloadManager.getInstance().getQueue().remove(saved[1]);
        // Removing the last row must bring a new subscription and an empty list, with no row left
        // stored.
        VipTest.waitAdvancing("the reloaded list", () -> fragment.subscription != before && fragment.adapter.getData().isEmpty());
        assertTrue(rows().isEmpty());
    }

    /**
     * Counts live threads named OnDataStatusListenerImpl.
     */
    private static long listWorkers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && "OnDataStatusListenerImpl".equals(t.getName())).count();
    }

    @Test
    public void eachReloadOfTheListEndsThePreviousListenersWorker() {
        long before = listWorkers();
        VideoDownloadListActivity list = Robolectric.buildActivity(VideoDownloadListActivity.class).setup().get();
        VideoDownloadListFragment fragment = (VideoDownloadListFragment) list.getSupportFragmentManager().getFragments().get(0);
        VipTest.waitAdvancing("the list", () -> fragment.subscription != null);
        // Three reloads, each waiting until the subscription object changes.
        for (int i = 0; i < 3; i++) {
            Object previous = fragment.subscription;
            fragment.reload();
            VipTest.waitAdvancing("the reload", () -> fragment.subscription != previous);
        }
        // For example, with 0 such threads before, four subscriptions have existed, but at most 1
        // thread may still be alive.
        AppTest.waitFor("one worker", () -> listWorkers() <= before + 1);
    }

    @Test
    public void loggingOutStopsTheDownloadAndEmptiesTheQueue() {
        AppTest.login(server, "13800000001");
        // Stopping the server keeps the download from finishing, so a task is still running when
        // the account logs out.
        server.stop();
        queue();
        AppTest.waitFor("the running task", () -> DownloadManager.getInstance().currentDownload != null);
        AccountManager.getInstance().logout(null);
        // Logout must clear the running download and every queued row.
        AppTest.waitFor("the stop", () -> DownloadManager.getInstance().currentDownload == null && rows().isEmpty());
    }
}
