package testsupport;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.transition.Transition;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Helpers for the video tests: what the host's window does that Robolectric leaves out. */
public final class VideoTest {

    private VideoTest() {
    }

    /** Runs the window's shared-element enter transition to its end, as a device does after the opening animation. */
    public static void finishEnterTransition(Activity activity) throws Exception {
        Transition transition = activity.getWindow().getSharedElementEnterTransition();
        Method start = Transition.class.getDeclaredMethod("start");
        Method end = Transition.class.getDeclaredMethod("end");
        start.setAccessible(true);
        end.setAccessible(true);
        start.invoke(transition);
        end.invoke(transition);
    }

    /** Drops what is left in the upload queue, so no upload of one test runs on into the next. */
    /** Asks the app's picker for a video, recorded or from the device; [0] then holds the Uri it delivers. */
    public static Uri[] pickVideo(Activity from, boolean record) {
        Uri[] picked = new Uri[1];
        media.picker.VideoPickCallback callback = new media.picker.VideoPickCallback() {
            @Override
            public void onUriReceived(Uri uri) {
                picked[0] = uri;
            }

            @Override
            public void onError(String errorMessage) {
            }
        };
        if (record) {
            new media.picker.VideoPicker().recordVideo(from, callback);
        } else {
            new media.picker.VideoPicker().pickVideo(from, callback);
        }
        return picked;
    }

    public static void clearUploads() {
        app.video.upload.UploadManager.getInstance().getQueue().refresh();
        waitFor("the upload queue to clear", () -> app.video.upload.UploadManager.getInstance().getQueue().loadAll().isEmpty());
    }

    /** Taps the list row (a RecyclerView child) that shows this text. */
    public static void clickRowWithText(android.view.View root, String text) {
        android.view.View view = findText(root, text);
        if (view == null) {
            fail("no view shows " + text);
        }
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
    }

    public static android.view.View findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Like AppTest.waitFor, but the main looper's clock moves on too, so delayed posts (auto-hide, reload, snapping) run. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's media store (the host's): video rows that can be listed and added. */
    public static class MediaStoreProvider extends ContentProvider {

        public static final List<ContentValues> videos = new ArrayList<>();

        /** Installs it under the "media" authority with no videos. */
        public static void install() {
            videos.clear();
            Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = videos.size() - 1; i >= 0; i--) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    row[c] = MediaStore.Video.Media._ID.equals(projection[c]) ? i + 1 : videos.get(i).get(projection[c]);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            videos.add(new ContentValues(values));
            return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videos.size());
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
