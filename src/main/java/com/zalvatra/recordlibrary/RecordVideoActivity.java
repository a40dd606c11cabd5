/*
 * Records a video with the legacy Camera and MediaRecorder APIs into the path from the
 * "outFilePath" extra, then opens PreviewVideoActivity on it and, if that returns RESULT_OK,
 * finishes with the same path under "path". onCreate requests permissions or calls setupCamera,
 * which wires the buttons. onResume and refreshCameraView then post startBackCamera or
 * startFrontCamera, and each of those rebuilds the camera, the CameraPreview and a configured
 * MediaRecorder. A record click calls startRecorder, and the button's time-over callback calls
 * stopRecording. The camera, mediaRecorder and cameraView fields are shared by all these steps,
 * and configureRecorder must run after cameraView is built because it reads its size.
 */
package com.zalvatra.recordlibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.camera.CameraPreview;
import app.camera.DialogHelper;
import app.camera.record.Layouts;
import app.camera.ViewIds;

import info.cc.view.dp320.Dp320Activity;

public class RecordVideoActivity extends Dp320Activity {

    public MediaRecorder mediaRecorder;
    public Camera camera;

    public CameraPreview cameraView;
    public FrameLayout previewContainer;

    /**
     * Decides which camera refreshCameraView reopens; only startBackCamera and startFrontCamera
     * change it.
     */
    public int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;

    public LinearLayout backLayout;
    public RecordButtonView recordButton;
    public View cameraSwitch;
    /**
     * Set only after a recording has really started; the time-over handler measures the clip
     * length from it.
     */
    public long recordStartTime;
    public String outFilePath;
    public View rootLayout;
    public boolean recording = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFullScreen(false);

        setContentView(Layouts.activity_record_video);

        rootLayout = findViewById(ViewIds.fullLayout);

        outFilePath = getIntent().getStringExtra("outFilePath");
        backLayout = findViewById(ViewIds.layoutBack);
        cameraSwitch = findViewById(ViewIds.chanageCamera);
        recordButton = findViewById(ViewIds.recordVideo);
        previewContainer = findViewById(ViewIds.camera_preview);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // On API 23 and up with any permission missing, setup waits for
        // onRequestPermissionsResult; otherwise the buttons are wired now and the preview starts
        // from onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermissions()) {
            requestCameraPermissions();
        } else {
            setupCamera();
        }
    }

    /**
     * Camera, external storage write and audio must all be granted; any one missing gives false.
     */
    public final boolean hasPermissions() {
        boolean hasCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        boolean hasWriteExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        boolean hasAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;

        return hasCamera && hasWriteExternalStorage && hasAudio;
    }

    /**
     * Returns null when opening fails, with the exception only printed. setDisplayOrientation(90)
     * rotates the preview by 90 degrees.
     */
    public Camera openFrontCamera() {
        Camera ca = null;
        try {
            ca = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            ca.setDisplayOrientation(90);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ca;
    }

    public Camera openBackCamera() {
        Camera ca = null;
        try {
            ca = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            ca.setDisplayOrientation(90);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ca;
    }

    /**
     * A null camera stops setup before any button listener is attached. A camera opened here is
     * released and reopened by startBackCamera when refreshCameraView runs.
     */
    public final void setupCamera() {
        camera = openBackCamera();
        if (camera == null) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            return;
        }
        updateSwitchVisibility();
        // Recordings shorter than three seconds are discarded and the preview restarts
        recordButton.setOnTimeOverListener(new RecordButtonView.OnTimeOverListener() {
            @Override
            public void onTimeOver() {
                try {
                    // An exception from stopping is ignored here; stopRecording has already
                    // released and cleared the recorder in its finally block.
                    stopRecording();
                } catch (Throwable t) {
                }
                // For example, stopping 2500 ms after the start shows the message and rebuilds the
                // preview, while 3000 ms or more opens the preview screen.
                if (System.currentTimeMillis() - recordStartTime < 3000) {
                    DialogHelper.showMessage(RecordVideoActivity.this, "录制时间小于" + 3 + "秒，请重新录制");
                    refreshCameraView();
                } else {
                    Intent intent = new Intent(RecordVideoActivity.this, PreviewVideoActivity.class);
                    intent.putExtra("filePath", outFilePath);
                    // onActivityResult ignores this request code and acts only on the result code.
                    startActivityForResult(intent, 1);
                }
            }
        });
        recordButton.setRecordTime(300 * 1000);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag only tracks button state; a failed start in startRecorder clears the
                // recorder, so the flag is reset and the camera rebuilt.
                if (recording) {
                    recording = false;
                    recordButton.stopRecord();
                } else {
                    recording = true;
                    startRecorder();
                    if (mediaRecorder == null) {
                        recording = false;
                        refreshCameraView();
                        return;
                    }
                    recordStartTime = System.currentTimeMillis();
                    recordButton.startRecord();
                }
            }
        });
        cameraSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between the two facings; each start method stores the new facing.
                if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    startFrontCamera();
                } else {
                    startBackCamera();
                }
            }
        });
    }

    /**
     * Releases any earlier recorder first, so only one recorder is bound to the camera. The calls
     * follow MediaRecorder's required order: sources, then output format, then encoders and
     * parameters, then output file. prepare is left to startRecorder.
     */
    public final void configureRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        mediaRecorder.reset();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

        // Elements 0 and 1 are swapped between the container and the encoder. A size of {1280,
        // 720} gives a container 720 wide and 1280 tall, while frames are encoded at 1280 by 720
        // and rotated by the orientation hint.
        int[] previewSize = cameraView.getSize();
        ViewGroup.LayoutParams params = previewContainer.getLayoutParams();

        params.width = previewSize[1];
        params.height = previewSize[0];

        previewContainer.setLayoutParams(params);

        mediaRecorder.setVideoSize(previewSize[0], previewSize[1]);

        mediaRecorder.setVideoFrameRate(30);

        // 3 * 1024 * 1024 = 3145728 bits per second.
        mediaRecorder.setVideoEncodingBitRate(3 * 1024 * 1024);

        // 90 degrees for the back camera and 270 for the front camera, stored as a rotation hint
        // in the MP4 for players to apply.
        mediaRecorder.setOrientationHint(cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270);

        mediaRecorder.setPreviewDisplay(cameraView.getHolder().getSurface());

        mediaRecorder.setOutputFile(outFilePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("path", outFilePath);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without permissions nothing is opened; after a grant, onRequestPermissionsResult starts
        // the preview itself.
        if (hasPermissions()) {
            refreshCameraView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootLayout.removeCallbacks(null);
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // camera is already null here if onStop released it.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The camera is released on every stop and reopened by refreshCameraView in onResume.
        // Nulling it keeps onDestroy from releasing it a second time.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (recordButton != null) {
            // Resets the click toggle so the next press starts a fresh recording rather than
            // stopping one.
            recording = false;
            recordButton.stopRecord();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // Stays true only if every entry is granted; an empty result array leaves it false
                // and takes the denial path.
                boolean hasPermission = false;
                for (int i = 0, len = grantResults.length; i < len; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false;
                        break;
                    }
                    hasPermission = true;
                }
                if (hasPermission) {
                    // The preview is started here as well, because the onResume check may have run
                    // before the grant arrived.
                    setupCamera();
                    refreshCameraView();
                } else {
                    // Permission was denied: show a message that closes the screen
                    DialogHelper.showMessage(this, "该功能需要授权方可使用", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    public final void updateSwitchVisibility() {
        // Shown only when exactly two cameras exist; one camera, or any other count, hides the
        // switch.
        cameraSwitch.setVisibility(Camera.getNumberOfCameras() == 2
                ? View.VISIBLE : View.GONE);
    }

    public final void refreshCameraView() {
        if (rootLayout != null) {
            // Posting defers the rebuild until the root view has been laid out, so the width and
            // height passed to CameraPreview are measured values.
            rootLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        startBackCamera();
                    } else {
                        startFrontCamera();
                    }
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void requestCameraPermissions() {
        requestPermissions(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        }, 0);
    }

    /**
     * The current camera must be released before opening again, or the open can fail. The recorder
     * is configured against the new camera before the preview view is swapped in.
     */
    public final void startBackCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
        }
        camera = openBackCamera();
        cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;

        cameraView = new CameraPreview(this, camera, rootLayout.getWidth(), rootLayout.getHeight(), false);
        configureRecorder();
        previewContainer.removeAllViews();
        previewContainer.addView(cameraView);
    }

    public final void startFrontCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
        }
        camera = openFrontCamera();
        cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

        cameraView = new CameraPreview(this, camera, rootLayout.getWidth(), rootLayout.getHeight(), true);
        configureRecorder();
        previewContainer.removeAllViews();
        previewContainer.addView(cameraView);
    }

    /**
     * The caller detects failure only by mediaRecorder becoming null, since nothing is returned or
     * thrown.
     */
    public final void startRecorder() {
        if (mediaRecorder != null) {
            try {
                // The camera must be unlocked before prepare so MediaRecorder can take it over.
                // On failure the recorder is released and cleared.
                camera.unlock();
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (Throwable t) {
                t.printStackTrace();
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }

    /**
     * finally releases and clears the recorder even when stop throws; the exception still reaches
     * the caller.
     */
    public final void stopRecording() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } finally {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }
}
