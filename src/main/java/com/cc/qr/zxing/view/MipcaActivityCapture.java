/*
 * Runs a camera barcode scan screen. It requests camera and vibrate permissions on create, and
 * builds the layout, viewfinder and camera only after all are granted. A non-null viewfinderView
 * marks that setup, and the pause, resume and destroy handlers return early until then. The camera
 * opens once the preview surface exists, and a CaptureHandler is created for decoding.
 * handleDecode beeps, vibrates, returns the text as a "data" extra and through the static
 * scanCallback, then finishes. onPause stops the handler and camera, and onResume restarts them.
 */
package com.cc.qr.zxing.view;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import app.scan.ScanLauncher;
import app.scan.res.IdRes2;
import core.app.scan.res.LayoutRes;
import app.scan.res.SoundRes;
import core.app.scan.res.camera.CameraManager;
import core.app.scan.res.decode.CaptureHandler;
import core.app.scan.res.decode.InactivityTimer;
import app.time.StatusBarUtils;

import com.google.zxing.Result;
import com.google.zxing.BarcodeFormat;

import info.cc.view.dp320.Dp320Activity;

import java.io.IOException;
import java.util.Vector;

public class MipcaActivityCapture extends Dp320Activity implements SurfaceHolder.Callback {

    /**
     * Static, so shared across instances; cleared after a delivery and in onDestroy, so a set
     * callback fires at most once.
     */
    public static ScanLauncher.ScanCallback scanCallback;

    public InactivityTimer inactivityTimer;
    public MediaPlayer mediaPlayer;
    public CaptureHandler captureHandler;
    public ViewfinderView viewfinderView;
    /**
     * True while the preview surface exists; it decides whether initCameraPreview opens the camera
     * at once or waits for surfaceCreated.
     */
    public boolean hasSurface;
    public Vector<BarcodeFormat> decodeFormats;
    public String characterSet;
    public SurfaceView surfaceView;
    public boolean playBeep;
    public boolean vibrate;
    public StatusBarUtils windowHelper = new StatusBarUtils();

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowHelper.makeStatusBarTransparent(this);

        String[] needPermission = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE};
        ActivityCompat.requestPermissions(this, needPermission, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scanCallback = null;
        // Before permissions are granted there is no timer or player to release.
        if (viewfinderView == null) {
            return;
        }
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewfinderView == null) {
            return;
        }
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        CameraManager.get().stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result other than 0, which is PERMISSION_GRANTED, closes the screen; an empty
        // results array passes the loop and setup continues.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != 0) {
                finish();
                return;
            }
        }
        setContentView(LayoutRes.activity_capture);
        View contentView = findViewById(android.R.id.content);
        windowHelper.applyStatusBarPadding(contentView, IdRes2.backLayout);

        // Must run before initCameraPreview, since initCamera goes through CameraManager.get().
        CameraManager.init(getApplication());

        viewfinderView = findViewById(IdRes2.viewfinder_view);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        initCameraPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewfinderView == null) {
            return;
        }
        initCameraPreview();
    }

    public void initCameraPreview() {
        surfaceView = findViewById(IdRes2.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();

        // A surface still alive after a pause lets the camera reopen now; otherwise surfaceCreated
        // opens it later.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off, so initBeepSound builds no player.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int i, int i2, int i3) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The flag stops a second camera open for the same surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(surfaceHolder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        hasSurface = false;
    }

    public final void initCamera(SurfaceHolder surfaceHolder) {
        Point relativeBest;
        try {
            relativeBest = CameraManager.get().openCamera(surfaceHolder, surfaceView.getWidth(), surfaceView.getHeight());
        } catch (IOException | RuntimeException e) {
            // A failed open returns before the CaptureHandler is built, so no decoding starts.
            return;
        }
        if (relativeBest != null) {
            ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
            params.width = relativeBest.x;
            params.height = relativeBest.y;
            surfaceView.setLayoutParams(params);
        }

        // One handler at a time; onPause quits and clears it, so the next initCamera builds a new
        // one.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this, decodeFormats, characterSet);
        }
    }

    public void handleDecode(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String resultString = rawResult.getText();
        // Empty text shows a failure toast without setting a result; both branches then finish the
        // screen.
        if (resultString.equals("")) {
            Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("data", resultString);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);

            if (null != scanCallback) {
                scanCallback.onResult(resultString);
                scanCallback = null;
            }
        }
        MipcaActivityCapture.this.finish();
    }

    public final void initBeepSound() {
        // An IOException while loading the raw beep leaves mediaPlayer null, and
        // playBeepAndVibrate then skips the sound.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(SoundRes.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private static final long VIBRATE_DURATION = 200L;

    public final void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * Rewinds after each play so the same prepared player can beep again.
     */
    public final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * Closes without setResult, so the caller sees the default canceled result.
     */
    public void back(View v) {
        finish();
    }
}
