/*
 * Plays one video whose address comes from the "filePath" intent extra. onCreate builds an
 * AliPlayerImpl player, gives it a URL source and attaches it to the bound VideoPlayController
 * with a control view that hides three of its controls, then starts playback. The lifecycle
 * callbacks pass pause, resume and destroy on to the controller. Key-up events go to the
 * controller before the default handling.
 */
package com.brabezo.www.app.video.play;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.gesture.LongVideoControlView;
import app.player.core.PlayerApi;
import app.player.aliyun.AliPlayerImpl;
import app.player.aliyun.UrlPlayerSetup;

import com.cc.videoplay.controller.VideoPlayController;
import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.StatusBarUtils;

public class PlayVideoActivity extends BaseActivity {

    @BindView(R.id.videoPlayController)
    public VideoPlayController videoPlayController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_play_layout);
        StatusBarUtils statusBarUtils = new StatusBarUtils();
        statusBarUtils.setStatusBarColor(this, R.id.titleLayoutParent);
        // Binding has to follow setContentView so that videoPlayController can be found in the
        // inflated layout; every later use of the field depends on it.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The extra is read as it is, with no empty or null check, and passed straight to the
        // player source.
        String url = intent.getStringExtra("filePath");

        PlayerApi playSdk = new AliPlayerImpl(getApplicationContext());

            UrlPlayerSetup urlPlayerSetup = new UrlPlayerSetup();
            urlPlayerSetup.setUrl(url);
            playSdk.applySource(urlPlayerSetup);

        // The anonymous LongVideoControlView returns false for the selection-index, next and
        // definition visibility checks.
        videoPlayController.setupControls(new LongVideoControlView(this){
            @Override
            public boolean isSelectIndexVisible() {
                return false;
            }
            @Override
            public boolean isNextVisible() {
                return false;
            }
            @Override
            public boolean isDefinitionVisible() {
                return false;
            }
        });
        videoPlayController.setVideoPlaySdk(playSdk);
        videoPlayController.startPlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoPlayController.destroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When the controller reports the key as handled, the activity returns true and skips the
        // default key-up handling.
        if(videoPlayController.onKeyUp(keyCode, event)){
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayController.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayController.resume();
    }
}
