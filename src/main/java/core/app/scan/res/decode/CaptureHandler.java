/*
 * Main-thread Handler that loops one-shot camera preview frames through its own decode thread. The
 * constructor builds the reader's hints and starts the loop. Each frame is posted to the decode
 * thread with the preview size and preview framing rect, decoded there, and reported back as
 * DECODE_SUCCEEDED or DECODE_FAILED. A failure requests the next frame; a success stops the loop
 * and passes the result and a thumbnail to the activity. CameraManager.init must have run, since
 * every step calls CameraManager.get().
 */
package core.app.scan.res.decode;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.cc.qr.zxing.view.MipcaActivityCapture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import core.app.scan.res.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Drives decoding for the scan screen: asks the camera for one preview frame at a time, decodes
 * the part inside the framing rect on a worker thread, and either hands the result to the screen
 * or asks for the next frame. Candidate points go to the viewfinder.
 */
public class CaptureHandler extends Handler {
    public static final int DECODE_SUCCEEDED = 1;
    public static final int DECODE_FAILED = 2;

    public final MipcaActivityCapture activity;
    /**
     * Used only on the decode thread; setHints fixes formats, charset and point callback once, and
     * reset clears per-decode state after each attempt.
     */
    public final MultiFormatReader reader = new MultiFormatReader();
    public final HandlerThread decodeThread;
    public final Handler decodeHandler;
    public boolean running = true;

    public final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(final byte[] data, Camera camera) {
            final int[] size = CameraManager.get().getPreviewSize();
            final Rect rect = CameraManager.get().getFramingRectInPreview();
            // A frame arriving after quit, or before the camera has a preview size and framing
            // rect, is dropped without requesting another, so the loop stops there.
            if (!running || size == null || rect == null) {
                return;
            }
            decodeHandler.post(new Runnable() {
                @Override
                public void run() {
                    decode(data, size[0], size[1], rect);
                }
            });
        }
    };

    public CaptureHandler(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        // Bound to the main looper, so handleMessage and the activity calls it makes run on the UI
        // thread, whichever thread sends the message.
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Without formats every format the reader knows is tried.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // The reader calls this on the decode thread while decodeWithState runs, so the viewfinder
        // receives points from that thread.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ResultPointCallback() {
            @Override
            public void foundPossibleResultPoint(ResultPoint point) {
                // Back from preview pixels to view pixels, relative to the frame.
                float scale = CameraManager.get().getPreviewScale();
                // Skipped when there is no viewfinder or the scale is not positive, which also
                // avoids dividing by zero.
                if (activity.getViewfinderView() != null && scale > 0) {
                    activity.getViewfinderView().addPossibleResultPoint(new ResultPoint(point.getX() / scale, point.getY() / scale));
                }
            }
        });
        reader.setHints(hints);
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // Starts the loop at once. The decode thread is set up just before, because the frame
        // callback posts to decodeHandler.
        requestNextFrame();
    }

    public final void requestNextFrame() {
        if (running) {
            CameraManager.get().requestPreviewFrame(previewCallback);
            activity.drawViewfinder();
        }
    }

    /**
     * Runs on the decode thread. The NV21 frame is landscape; its luminance plane is turned a
     * quarter clockwise to match the portrait screen before the framing rect is cut out.
     */
    public final void decode(byte[] data, int width, int height, Rect rect) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Source pixel (x, y) of the landscape plane goes to row x, column height - 1 - y
                // of a portrait plane that is height wide. With width 4 and height 2, (0, 0) lands
                // at index 1 and (3, 1) at index 6. Only the first width * height bytes, the
                // luminance, are read.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        Result result = null;
        Bitmap barcode = null;
        try {
            // Width and height swap after rotation, and the rect from getFramingRectInPreview is
            // already in portrait coordinates; false means no horizontal flip.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width, rect.left, rect.top, rect.width(), rect.height(), false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // Only reached after a successful decode, because a ReaderException skips the rest of
            // the try.
            int[] pixels = source.renderThumbnail();
            barcode = Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        } catch (ReaderException | IllegalArgumentException e) {
            result = null;
        } finally {
            // reset runs on every path, so no state from this frame carries into the next decode.
            reader.reset();
        }
        if (result != null) {
            // Result and thumbnail travel together in an Object array that handleMessage unpacks
            // in this order.
            obtainMessage(DECODE_SUCCEEDED, new Object[]{result, barcode}).sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Messages that arrive after quit or after a first success are ignored, so the activity
        // gets at most one decode.
        if (!running) {
            return;
        }
        switch (message.what) {
            case DECODE_SUCCEEDED:
                // Cleared before the handoff, so any result from a frame already in flight is
                // ignored and no new frame is requested.
                running = false;
                Object[] decoded = (Object[]) message.obj;
                activity.handleDecode((Result) decoded[0], (Bitmap) decoded[1]);
                break;
            case DECODE_FAILED:
                requestNextFrame();
                break;
            default:
                break;
        }
    }

    public void quit() {
        running = false;
        // HandlerThread.quit drops decodes not yet started; a decode already running still sends a
        // message, which handleMessage ignores because running is false.
        CameraManager.get().requestPreviewFrame(null);
        decodeThread.quit();
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
