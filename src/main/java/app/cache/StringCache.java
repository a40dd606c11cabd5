/*
 * Stores strings as files in a stringCache folder under the app's cache directory, one file per
 * key, and reads them back unless they are older than a maximum age. init must run before any read
 * or write, because both call checkInitialized, which throws while cacheDir is null. A read
 * deletes a stale or missing entry and returns null. Read and write errors are swallowed, so a
 * failure shows up only as absent or partial content.
 */
package app.cache;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Calendar;

public class StringCache {

    public static StringCache instance;
    public String cacheDir;

    /**
     * Creates one shared instance on the first call. That instance still needs init before use.
     */
    public static StringCache getInstance() {
        if (instance == null) {
            instance = new StringCache();
        }
        return instance;
    }

    public String readCache(String fileName) {
        // 7 days
        return readCache(fileName, 604800000L);
    }

    /**
     * Age is measured from the file's last-modified time. With the seven-day default, a file
     * written eight days ago is deleted and null comes back. A read that fails midway returns the
     * bytes read so far, which may be an empty string.
     */
    public String readCache(String key,long millisecond) {
        checkInitialized();
        File folder = new File(cacheDir);
        if (!folder.exists()) {
            // mkdir creates only the last folder, so the app cache directory itself must already
            // exist.
            folder.mkdir();
        }
        File file = new File(cacheDir + File.separator + key);
        if (!file.exists() || isExpired(file, millisecond)) {
            file.delete();
            return null;
        } else {
            byte[] b = new byte[4096];
            FileInputStream fis = null;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                fis = new FileInputStream(file);
                int len;
                while (true) {
                    len = fis.read(b);
                    if (len < 0) {
                        break;
                    }
                    bytes.write(b, 0, len);
                }
            } catch (Throwable e) {
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable e) {
                }
            }
            // Decodes with the platform default charset, the same one getBytes uses in writeCache.
            return new String(bytes.toByteArray());
        }
    }

    public final void checkInitialized() {
        if (cacheDir == null) {
            throw new RuntimeException("setTitlePaddingTopAndStatusBarIconColor() ?");
        }
    }

    public void init(Context context) {
        cacheDir = context.getCacheDir().getAbsolutePath() + "/stringCache";
    }

    /**
     * Replaces any existing file for the key. The key is used as the file name as given, so it
     * must be a valid name within the folder.
     */
    public void writeCache(String fileName, String content) {
        checkInitialized();
        File folder = new File(cacheDir);
        if (!folder.exists()) {
            folder.mkdir();
        }
        File file = new File(cacheDir + File.separator + fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(content.getBytes());
        } catch (Throwable e) {
        }
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (Throwable e) {
            }
        }
    }

    public final boolean isExpired(File file,long millisecond) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(file.lastModified());
        long lastModifyTime = cal.getTime().getTime();
        return System.currentTimeMillis() - lastModifyTime > millisecond;
    }


}
