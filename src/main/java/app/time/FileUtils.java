/*
 * Helpers for shared-storage media entries, cache paths, copying content from a Uri into a file,
 * and deleting file trees. The methods keep no state and do not depend on each other.
 */
package app.time;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * 新建图片
     */
    @Nullable
    public Uri insertImage(Context context) {
        // The name is the current time in milliseconds plus .jpg; only a row is created and no
        // bytes are written, so the caller writes the image to the returned Uri, which is null if
        // the insert fails.
        String fileName = System.currentTimeMillis() + ".jpg";
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, fileName);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        return uri;
    }

    /**
     * 新建视频
     */
    @Nullable
    public Uri insertVideo(Context context, String ext, String path) {
        String fileName = System.currentTimeMillis() + "." + ext;
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/" + ext);
        // DATA points the new row at the existing file at path; the MIME type is built from ext,
        // so mp4 gives video/mp4.
        contentValues.put(MediaStore.Video.Media.DATA, path);
        Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        return uri;
    }

    public String getCameraDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera";
    }

    //获取应用缓存目录下的文件路径
    public String getCachePath(Context context, String name) {
        return context.getCacheDir().getAbsolutePath() + File.separator + name;
    }

    public void copyUriToFile(Context context, Uri uri, String outPath) {
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            // The output file is created or truncated before the input is opened; any failure is
            // caught and ignored, and the method returns normally either way.
            outputStream = new FileOutputStream(new File(outPath));
            inputStream = context.getContentResolver().openInputStream(uri);
            byte[] bytes = new byte[4 * 1024];
            // Copies in 4 KB chunks until read returns -1 at end of stream.
            for (int len = 0; (len = inputStream.read(bytes)) > 0; ) {
                outputStream.write(bytes, 0, len);
            }
        } catch (Throwable ignored) {
            // no-op
        }
        // Each stream is closed in its own try, so a null or failing input does not skip closing
        // the output.
        try {
            inputStream.close();
        } catch (Throwable ignored) {
            // no-op
        }
        try {
            outputStream.close();
        } catch (Throwable ignored) {
            // no-op
        }
    }

    public void deleteRecursively(File file) {
        // Entries that are not both readable and writable are left alone; such a child keeps its
        // directory non-empty, so that directory's delete fails too.
        if (file.canWrite() && file.canRead()) {
            if (file.isFile() || file.isDirectory()) {
                if (file.isDirectory()) {
                    File[] fileArr = file.listFiles();
                    if (fileArr != null && fileArr.length > 0) {
                        for (File child : fileArr) {
                            deleteRecursively(child);
                        }
                    }
                }
                // Children go first because a directory can be deleted only once empty; the result
                // of delete is not checked.
                file.delete();
            }
        }
    }

    public String getExternalCachePath(Context context) {
        // Falls back to the internal cache when external storage is unavailable.
        File cacheFile = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return cacheFile.getAbsolutePath();
    }

    public String getTempFilePath(Context context, String fileExt) {
        File dir = context.getExternalCacheDir();
        String dirPath = dir != null ? dir.getAbsolutePath() : null;
        return dirPath + File.separator + System.currentTimeMillis() + "." + fileExt;
    }
}
