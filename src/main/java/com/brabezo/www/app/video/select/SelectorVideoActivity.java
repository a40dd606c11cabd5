/*
 * Lets the user pick one video from the device. A background scan reads up to 50 videos from the
 * media store, newest first, and caches a JPEG thumbnail for each. It then fills a four-column
 * grid on the UI thread while a wait dialog covers the scan. Tapping a cell passes that video's
 * content Uri to the static VideoPicker listener and closes the page. The grid shows the same
 * videos list that the scan fills, so cell positions index it directly.
 */
package com.brabezo.www.app.video.select;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ToastUtil;
import ui.TitleBar;
import core.media.select.video.VideoItem;
import media.picker.VideoPickCallback;
import media.picker.VideoPicker;

import app.time.FileUtils;
import app.time.StatusBarUtils;
import app.time.Tracker;
import app.picker.dialog.DialogCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

import info.cc.view.GridSpacingItemDecoration;
import info.cc.view.PromptWaitDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SelectorVideoActivity extends BaseActivity {

    public String tag = SelectorVideoActivity.class.getSimpleName();

    /**
     * Upper bound on scanned items; the loop checks it after each add, so the list never holds
     * more than this.
     */
    public int maxCount = 50;

    /**
     * Replaced by a new list at the start of each scan and filled by the scan thread; the UI reads
     * it only once the scan's callback has run.
     */
    public List<VideoItem> videos;

    public PromptWaitDialog waitDialog;

    public SelectorVideoListAdapter adapter;

    /**
     * Queries the media store on a new thread and, when runnable is not null, posts it to the UI
     * thread after the loop ends. The loop ends at the end of the cursor, at maxCount, or when the
     * activity is destroyed; a null cursor gives an empty list.
     */
    public final void loadVideos(final Runnable runnable) {
        videos = new ArrayList<>();

        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_MODIFIED
                }, null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");

                if (cursor != null) {
                    FileUtils fileUtils = new FileUtils();

                    // Thumbnails live in this cache folder under the video's id, so a later scan
                    // reuses a file written earlier instead of decoding the video again.
                    String imagePath = fileUtils.getCachePath(SelectorVideoActivity.this, "selectVideo");
                    File cacheDir = new File(imagePath);

                    while (cursor.moveToNext()) {
                        // 视频id
                        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));

                        // 视频Uri
                        Uri videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);

                        // 视频路径
                        String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        // 视频大小
                        long videoSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)) / 1024;
                        // 视频名称
                        String videoName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));

                        // 视频缩略图
                        File thumbnail = new File(cacheDir + File.separator + id);
                        if (!thumbnail.exists()) {
                            // 创建目录
                            if (!cacheDir.exists()) {
                                try {
                                    cacheDir.mkdir();
                                } catch (Throwable e) {
                                }
                            }

                            // A null bitmap writes no file, so the next scan tries this video
                            // again.
                            Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Video.Thumbnails.MINI_KIND, null);
                            if (bitmap != null) {
                                FileOutputStream thumbnailFos = null;

                                try {
                                    thumbnailFos = new FileOutputStream(thumbnail);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, thumbnailFos);
                                } catch (Throwable e) {
                                }

                                try {
                                    thumbnailFos.close();
                                } catch (Throwable e) {
                                }

                                bitmap.recycle();
                            }
                        }

                        String thumbnailPath = thumbnail.getAbsolutePath();

                        // Size is in kilobytes from the integer division above: 5,242,880 bytes
                        // gives 5120. The item gets the thumbnail path whether or not a file was
                        // written.
                        VideoItem info = new VideoItem(0, videoSize, videoName, videoUri, null, thumbnailPath);
                        videos.add(info);

                        Tracker.log(tag, "list size = " + videos.size());

                        // With maxCount 50 the loop stops right after the 50th item is added.
                        if (videos.size() >= maxCount) {
                            break;
                        }

                        // Leaves the loop once the activity is gone. The callback is still posted
                        // afterwards, and then does nothing.
                        if (isDestroyed()) {
                            break;
                        }
                    }

                    cursor.close();
                }

                if (runnable != null) {
                    // The callback may touch views, so it is posted from the worker thread to the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            runnable.run();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_video_layout);

        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);

        new TitleBar().setTitle(this, "选择视频");

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(SelectorVideoActivity.this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);

        final float density = getResources().getDisplayMetrics().density;
        // 2 dp converted to pixels and truncated: at density 2.75 this gives 5.5, so 5 px.
        int spacing = (int) (2 * density);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(gridLayoutManager.getSpanCount(), spacing, false));

        // Starts with no data; cells appear only after the scan callback calls setNewData.
        adapter = new SelectorVideoListAdapter(null);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final VideoItem selected = videos.get(position);

                // Read from a static field at click time; if no listener is set, the page still
                // closes without passing anything on.
                VideoPickCallback selectedListener = VideoPicker.listener;
                if (selectedListener != null) {
                    selectedListener.onUriReceived(selected.getUri());
                }

                finish();
            }
        });

        // Started before waitDialog is created below. This works because the callback is posted
        // from the worker thread and cannot run until onCreate has returned and the field is set.
        loadVideos(new Runnable() {
            @Override
            public void run() {
                // A page destroyed during the scan, its wait dialog gone with its window, takes no
                // result.
                if (isDestroyed()) {
                    return;
                }
                waitDialog.dismiss();

                if (videos.size() <= 0) {
                    ToastUtil.getInstance().show("没有从当前设备中扫描到视频文件！");
                    return;
                }

                adapter.setNewData(videos);
            }
        });

        waitDialog = new PromptWaitDialog(this);
        waitDialog.show();

        // Cancelling finishes the page, and the scan loop then stops at its next isDestroyed
        // check.
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the static listener when the page closes, but not when it is only recreated, as
        // after a rotation. Backing out without a pick delivers nothing.
        if (isFinishing()) {
            VideoPicker.listener = null;
        }
    }
}
