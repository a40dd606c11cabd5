/*
 * Plays back the video file named by the "filePath" intent extra and lets the user accept or
 * reject it. Finishing with the finish button sets RESULT_OK, which the recording screen reads in
 * onActivityResult. The back button closes without a result. After the first completion the clip
 * loops, and a playback error shows a message dialog.
 */
package com.zalvatra.recordlibrary;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import app.camera.DialogHelper;
import app.camera.record.Layouts;
import app.camera.ViewIds;

import info.cc.view.dp320.Dp320Activity;

public class PreviewVideoActivity extends Dp320Activity {

    public ImageView finishButton;
    public ImageView backButton;

    public VideoView videoView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFullScreen(false);

        // getStringExtra yields null when the caller did not put this key; RecordVideoActivity
        // supplies its output path here.
        String filePath = getIntent().getStringExtra("filePath");

        setContentView(Layouts.activity_preview_video);

        finishButton = findViewById(ViewIds.imgFinish);
        backButton = findViewById(ViewIds.imgBack);
        videoView = findViewById(ViewIds.videoView);
        videoView.setVideoPath(filePath);
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Returning true marks the error as handled, so the player does not go on to call
                // the completion listener for this failure.
                DialogHelper.showMessage(PreviewVideoActivity.this, "无法播放此视频");
                return true;
            }
        });

        videoView.start();

        // Keep replaying the recorded clip
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Once looping is turned on here, later passes repeat inside the player and this
                // listener is not reached again.
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RecordVideoActivity checks only for this RESULT_OK before returning its file
                // path to its own caller.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No setResult here, so the caller gets Android's default canceled result and
                // keeps the recording screen open for another take.
                finish();
            }
        });
    }
}
