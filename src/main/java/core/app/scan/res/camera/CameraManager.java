package core.app.scan.res.camera;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import app.scan.CameraUtils;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of the scan screen, shown in portrait, and the square framing rect the
 * viewfinder draws and the decoder reads. One instance for the app, made by init.
 */
public class CameraManager {
    public static CameraManager cameraManager;

    public final Context context;
    public Camera camera;
    public boolean previewing;
    /**
     * Camera preview width and height, in the sensor's landscape orientation.
     */
    public int[] previewSize;
    /**
     * Width and height of the view the preview is shown in.
     */
    public Point viewSize;
    public Rect framingRect;

    public CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Application application) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(application);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Opens the camera (once), starts its preview on the holder with the supported size closest
     * to the view, and returns the size the preview surface should take to keep the camera's
     * aspect: as wide as the view.
     */
    public Point openCamera(SurfaceHolder holder, int width, int height) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
        }
        // Portrait: the view's width lies along the sensor's height.
        previewSize = CameraUtils.getPreviewSize(camera, width, height);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(previewSize[0], previewSize[1]);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        previewing = true;
        viewSize = new Point(width, height);
        framingRect = null;
        return new Point(width, width * previewSize[0] / previewSize[1]);
    }

    public void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            if (previewing) {
                camera.stopPreview();
            }
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    /**
     * Centred square of five eighths of the view's width, in view pixels; null before the camera
     * has been opened once.
     */
    public Rect getFramingRect() {
        if (framingRect == null && viewSize != null) {
            int side = Math.min(viewSize.x, viewSize.y) * 5 / 8;
            int left = (viewSize.x - side) / 2;
            int top = (viewSize.y - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /**
     * Preview pixels per view pixel; the same on both axes, as the surface keeps the aspect.
     */
    public float getPreviewScale() {
        return previewSize[1] / (float) viewSize.x;
    }

    /**
     * The framing rect in the portrait (rotated) preview frame, kept inside the frame.
     */
    public Rect getFramingRectInPreview() {
        Rect frame = getFramingRect();
        if (frame == null || previewSize == null) {
            return null;
        }
        float scale = getPreviewScale();
        Rect rect = new Rect((int) (frame.left * scale), (int) (frame.top * scale), (int) (frame.right * scale), (int) (frame.bottom * scale));
        rect.intersect(0, 0, previewSize[1], previewSize[0]);
        return rect;
    }

    public int[] getPreviewSize() {
        return previewSize;
    }

    /**
     * The next preview frame goes to the callback once.
     */
    public void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(callback);
        }
    }
}
