/*
 * Chooses, from the camera's supported preview sizes, the one closest to a requested size and
 * returns it as {width, height}.
 */
package app.camera;

import android.hardware.Camera;

import java.util.List;

public class CameraSizes {
    static public int[] getOptimalPreviewSize(Camera camera, int previewHeight, int previewWidth) {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size mSelect = null;
        if (sizes != null && sizes.size() > 0) {
            mSelect = sizes.get(0);
            int mHeightGap = Math.abs(previewHeight - mSelect.height);
            int mWidthGap = Math.abs(previewWidth - mSelect.width);
            for (Camera.Size size : sizes) {
                int mGap = Math.abs(previewHeight - size.height);
                int fWidthgap = Math.abs(previewWidth - size.width);
                // A size replaces the current pick only if both gaps are strictly smaller, so ties
                // keep the earlier entry. Example: asking (720, 1280) against 1920x1080 then
                // 1280x720 gives gaps 360/640 for the first and 0/0 for the second, so [1280, 720]
                // is returned.
                if (mGap < mHeightGap && fWidthgap < mWidthGap) {
                    mHeightGap = mGap;
                    mWidthGap = fWidthgap;
                    mSelect = size;
                }
            }
        }
        // without supported sizes the arguments are returned in their given order
        int width = mSelect != null ? mSelect.width : previewHeight;
        int height = mSelect != null ? mSelect.height : previewWidth;
        return new int[]{width, height};
    }
}
