/*
 * Shows a live camera preview on a SurfaceView. The constructor picks a preview size through
 * CameraSizes and writes it into the supplied Camera. It also sets continuous-video focus unless
 * takePhoto is set, then registers this view as its own holder's callback. Once the surface
 * exists, surfaceCreated attaches the camera and starts the preview. Each surfaceChanged stops the
 * preview and restarts it on the current holder.
 */
package app.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	public static String TAG = "dddd";
	public Camera camera;
	/**
	 * getSize returns this same array, so a caller that writes into it changes the stored size.
	 */
	public int[] previewSize;// width height

	public SurfaceHolder holder;

	public CameraPreview(Context context, Camera camera, int width, int height, boolean takePhoto) {
		super(context);
		setKeepScreenOn(true);

		this.camera = camera;

		// The helper compares its second argument with each supported height and its third with
		// each width, and returns the pick as {width, height}.
		previewSize = CameraSizes.getOptimalPreviewSize(camera, width, height);
		//获取照相机参数对象
		Camera.Parameters parameters = camera.getParameters();
		//设置照相机参数
		parameters.setPreviewSize(previewSize[0], previewSize[1]);
		if (!takePhoto) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);//设置相机的聚焦模式
		}
		//用参数设置照相机
		camera.setParameters(parameters);

		// 获得holder，它包含了surface
		holder = getHolder();
		// 注册SurfaceHolder.Callback
		holder.addCallback(this);
		// 设置类型，类型PUSH表示将每一个surface由其他线程和其他进程缓冲
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public int[] getSize() {
		return previewSize;
	}

	// surface的尺寸或大小发生了变化
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.d(TAG, "surfaceChanged");
		// don't set preview display it if we don't have a surface (yet?)  
		if (this.holder.getSurface() == null) {
			return;
		}
		// stop preview before making changes  
		try {
			camera.stopPreview();
		} catch (Throwable err) {
		}
		// restart the preview on the current surface
		try {
			camera.setPreviewDisplay(this.holder);
			camera.startPreview();
		} catch (Throwable err) {
			Log.d(TAG, "Error starting camera preview: " + err.getMessage());
		}
	}

	// surface被创建
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d(TAG, "surfaceCreated");
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Throwable err) {
			Log.d(TAG, "Error setting camera preview: " + err.getMessage());
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only logs; the preview is not stopped here.
		Log.d(TAG, "surfaceDestroyed");
	}
}
