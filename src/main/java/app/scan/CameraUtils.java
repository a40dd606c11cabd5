/*
 * Picks a camera preview size near a target canvas size and returns it as {width, height}.
 */
package app.scan;

import android.hardware.Camera;

import java.util.List;

public class CameraUtils {

  /**
   * 从相机支持的预览尺寸中选取与给定尺寸最接近的一个.
   */
  public static int[] getPreviewSize(Camera camera, int canvasHeight, int canvasWidth) {
    Camera.Size previewSize = null;
    List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();

    if (sizes != null && sizes.size() > 0) {
      previewSize = sizes.get(0);
      int heightDidOld = Math.abs(canvasHeight - previewSize.height);
      int widthDidOld = Math.abs(canvasWidth - previewSize.width);
      for (Camera.Size size : sizes) {
        int heightDid = Math.abs(canvasHeight - size.height);
        int widthDid = Math.abs(canvasWidth - size.width);
        // A size replaces the pick only when it is no farther off in both dimensions, and ties go
        // to the later size. For height 720, width 1280 and sizes 1920x1080, 1280x720, 640x480,
        // the 1280x720 entry (both gaps 0) wins, so {1280, 720} is returned.
        if (heightDid <= heightDidOld && widthDid <= widthDidOld) {
          previewSize = size;
          heightDidOld = heightDid;
          widthDidOld = widthDid;
        }
      }
    }
    // 没有可用的预览尺寸时按传入顺序返回两个参数
    return new int[]{(previewSize != null) ? previewSize.width : canvasHeight,
        (previewSize != null) ? previewSize.height : canvasWidth};
  }

}
