/*
 * Opens the recording screen with a cache file path and waits for its result. It then registers
 * the recorded file in the media store on a worker thread and reports the resulting Uri or an
 * error to VideoPicker.listener when it finishes. The output path survives recreation through the
 * saved state bundle. The listener is cleared on cancel and when the page finishes for good.
 */
package com.telrovik.video.callinginterface;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import media.picker.VideoPicker;

import com.zalvatra.recordlibrary.RecordVideoActivity;

import app.time.FileUtils;
import app.time.TaskManager;

import info.cc.view.PromptWaitDialog;

import java.io.File;

/**
 * 录制视频并回调结果
 */
public class VideoMakeCallActivity extends Activity {
    public String outputPath;
    public PromptWaitDialog waitDialog;
    @Nullable
    public Uri videoUri;
    @Nullable
    public String errorMessage;

    /**
     * Recording starts right away on first creation. The outcome comes back in onActivityResult
     * under request code 1.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitDialog = new PromptWaitDialog(this);
        // On recreation the recorder is not relaunched; the path is restored so the pending result
        // can still find the file.
        if (savedInstanceState == null) {
            startRecording();
        } else {
            outputPath = savedInstanceState.getString("outputPath");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("outputPath", outputPath);
    }

    /**
     * Clears the static callback so it is not held after this activity is gone, but keeps it for
     * the page recreated after a rotation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            VideoPicker.listener = null;
        }
        waitDialog.dismiss();
    }

    public final void startRecording() {
        // The file name is the current millisecond time, placed in external cache, or internal
        // cache when external is missing.
        outputPath = new FileUtils().getExternalCachePath(this) + File.separator + System.currentTimeMillis() + ".mp4";
        Intent intent = new Intent(this, RecordVideoActivity.class);
        intent.putExtra("outFilePath", outputPath);
        startActivityForResult(intent, 1);
    }

    @Override
    public void finish() {
        // When a listener is set, finish reports the stored Uri if there is one, otherwise
        // errorMessage or a default message.
        if (VideoPicker.listener != null) {
            if (videoUri != null) {
                VideoPicker.listener.onUriReceived(videoUri);
            } else {
                if (errorMessage == null) {
                    errorMessage = "录制失败！";
                }
                VideoPicker.listener.onError(errorMessage);
            }
        }
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; this page starts only one activity for a result.
        if (resultCode == RESULT_OK) {
            waitDialog.show();
            TaskManager.getInstance().runOnWorker(new Runnable() {
                @Override
                public void run() {
                    final Uri uri = new FileUtils().insertVideo(VideoMakeCallActivity.this, "mp4", outputPath);
                    TaskManager.getInstance().runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            // onDestroy dismisses the dialog, so a result arriving after the page
                            // is gone is dropped. A null Uri from a failed insert ends in the
                            // error branch of finish.
                            if (waitDialog.isShowing()) {
                                videoUri = uri;
                                finish();
                            }
                        }
                    });
                }
            });
        } else {
            // Clearing the listener first makes a cancelled recording end without any callback.
            VideoPicker.listener = null;
            finish();
        }
    }
}
