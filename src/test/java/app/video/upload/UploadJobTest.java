/*
 * Exercises UploadManager's upload queue against the stub server. Rows enter the queue either
 * through a video release or by direct insert, the file is sent using an auth fetched from the
 * server, and the row then leaves the queue. The tests treat current being null as no upload
 * running. The listener registered in setUp records every row update, so a test can check the last
 * reported progress. VideoEndpoints.authSeconds is static and shared, and the upload_auths object
 * counts every auth the server hands out, which the tests use to count upload attempts.
 */
package app.video.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brabezo.www.app.video.release.ReleaseVideoJobTest;
import com.brabezo.www.app.video.release.ReleaseVideoPresenter;
import com.brabezo.www.app.video.release.UploadFile;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.account.AccountManager;
import app.db.data.DataListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;
import stubserver.VideoEndpoints;
import testsupport.AppTest;
import testsupport.VideoTest;

/** The background upload of a released video through the VOD upload client to the address the server hands out. */
@RunWith(RobolectricTestRunner.class)
public class UploadJobTest {

    private StubServer server;
    /**
     * Progress of each row update in call order; only the last entry is checked.
     */
    private final List<Float> progress = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        // Static and shared by all tests, so it is reset here and in tearDown because the
        // expired-auth test sets it to 0.
        VideoEndpoints.authSeconds = 3000;
        AccountManager.getInstance().account = null;
        AppTest.login(server, "13800000001");
        // Empties the upload queue so rows from an earlier test are neither uploaded nor counted
        // here.
        VideoTest.clearUploads();
        UploadManager.getInstance().getQueue().addListener(new DataListener<UploadFile>() {
            @Override
            public void onInserted(UploadFile m) {
            }

            @Override
            public void onRemoved(UploadFile m) {
            }

            @Override
            public void onUpdated(UploadFile m) {
                // Records each update's progress; after a finished upload the last value should be
                // 1.
                progress.add(m.getProgress());
            }
        });
    }

    @After
    public void tearDown() {
        VideoTest.clearUploads();
        VideoEndpoints.authSeconds = 3000;
        server.stop();
    }

    /**
     * Number of rows still in the persisted queue; 0 once every upload has finished and been
     * removed.
     */
    private static int queued() {
        return UploadManager.getInstance().getQueue().loadAll().size();
    }

    @Test
    public void aReleasedClipIsUploadedAndLeavesTheQueue() throws Exception {
        JsonObject video = ReleaseVideoJobTest.release(server, "Upload me");
        // Polls the released video record until the server has attached a media key to it.
        VideoTest.waitFor("the upload", () -> video.has("media"));
        assertEquals(5, video.get("vod_status").getAsInt());
        // Both conditions are needed: the row must be gone from the queue and no upload may still
        // be current.
        VideoTest.waitFor("the queue to empty", () -> queued() == 0 && UploadManager.getInstance().current == null);
        assertEquals(1f, progress.get(progress.size() - 1), 0f);
        // The stored file named by media must hold at least one byte.
        assertTrue(server.store.files.get(video.get("media").getAsString()).bytes.length > 0);
    }

    @Test
    public void twoClipsQueuedTogetherAreEachUploadedOnce() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "together.mp4");
        // Both queued rows point at this one small file.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        List<JsonObject> videos = new ArrayList<>();
        List<UploadFile> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            JsonObject video = new JsonObject();
            video.addProperty("v_id", 900 + i);
            video.addProperty("user_id", 1);
            video.addProperty("videoId", "together" + i);
            // Writes to the store under its lock, as the other store accesses in these tests do.
            synchronized (server.store) {
                // Seeds one server video per clip, with v_id 900 and 901 and videoIds together0
                // and together1, so each upload has a record to attach media to.
                server.store.table("videos").add(video);
            }
            videos.add(video);
            UploadFile row = new UploadFile();
            row.setStatus("UPLOAD");
            row.setFilePath(clip.getPath());
            row.setTitle("Together " + i);
            row.setVideoId("together" + i);
            row.setVId(900 + i);
            rows.add(row);
        }
        // As two releases whose answers land together queue their rows.
        UploadManager.getInstance().getQueue().insert(rows.get(0));
        // The second insert follows at once, so the test checks that both rows are taken and that
        // neither is uploaded twice.
        UploadManager.getInstance().getQueue().insert(rows.get(1));
        VideoTest.waitFor("both uploads", () -> videos.get(0).has("media") && videos.get(1).has("media")
                && queued() == 0 && UploadManager.getInstance().current == null);
        // one fresh auth for each clip
        assertEquals(2, server.store.object("upload_auths").size());
    }

    @Test
    public void anExpiredAuthIsRefreshedAndTheUploadRetried() {
        // With an auth lifetime of 0, each upload attempt is refused.
        VideoEndpoints.authSeconds = 0;
        JsonObject video = ReleaseVideoJobTest.release(server, "Expired auth");
        // At least two auths, the release's and the upload's own, with nothing current, means a
        // refused try has finished.
        VideoTest.waitFor("the refused upload", () -> server.store.object("upload_auths").size() >= 2 && UploadManager.getInstance().current == null);
        assertTrue(!video.has("media"));
        // Restoring the lifetime lets a later retry fetch a fresh auth and succeed.
        VideoEndpoints.authSeconds = 3000;
        VideoTest.waitFor("the retried upload", () -> video.has("media"));
        VideoTest.waitFor("the queue to empty", () -> queued() == 0);
    }

    @Test
    public void aFailedUploadIsRetriedUntilTheFileIsThere() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "later.mp4");
        // Makes sure the clip does not exist, so the first tries fail.
        clip.delete();
        // Submits with a null constructor argument; the release adds a video titled Later and
        // queues its upload.
        new ReleaseVideoPresenter(null).submitVideo("Later", clip.getPath());
        VideoTest.waitFor("two failed tries", () -> server.store.object("upload_auths").size() >= 2 && UploadManager.getInstance().current == null);
        JsonObject video = server.store.find("videos", "title", "Later");
        assertTrue(!video.has("media"));
        byte[] bytes = {0, 0, 0, 8, 'f', 'r', 'e', 'e'};
        // Once the file exists a retry uploads it, and the stored bytes must match exactly.
        Files.write(clip.toPath(), bytes);
        VideoTest.waitFor("the upload", () -> video.has("media"));
        assertArrayEquals(bytes, server.store.files.get(video.get("media").getAsString()).bytes);
        VideoTest.waitFor("the queue to empty", () -> queued() == 0);
    }

    @Test
    public void logoutStopsTheUploads() {
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.mp4");
        missing.delete();
        new ReleaseVideoPresenter(null).submitVideo("Never", missing.getPath());
        // the release's auth comes before the row is queued; the upload's own one after
        VideoTest.waitFor("a failed try", () -> server.store.object("upload_auths").size() >= 2 && UploadManager.getInstance().current == null);
        boolean[] out = new boolean[1];
        // The callback sets the flag; the queue must also be empty before the test goes on.
        AccountManager.getInstance().logout(() -> out[0] = true);
        VideoTest.waitFor("the logout", () -> out[0] && queued() == 0);
        // Auth count at logout; any later upload attempt would raise it.
        int tries = server.store.object("upload_auths").size();
        // Runs 30 s of virtual main-looper time, so any retry scheduled within that time would
        // have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Goes through waitFor once more with an always-true condition before the counts are
        // compared.
        VideoTest.waitFor("the worker", () -> true);
        assertEquals(tries, server.store.object("upload_auths").size());
    }
}
