/*
 * Draws the scan overlay: a mask around the framing rectangle from CameraManager, green corner
 * marks, a laser line sweeping downward, a hint text and reported result points. While
 * resultBitmap is null, each onDraw schedules a redraw of the frame area 30 ms later, which drives
 * the animation. Once a bitmap is set, the mask changes color, the bitmap fills the frame and the
 * redraw loop stops. Points from addPossibleResultPoint appear large on the next frame, then small
 * and faded on the one after.
 */
package com.cc.qr.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import app.scan.res.ColorRes;
import core.app.scan.res.camera.CameraManager;
import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

public class ViewfinderView extends View {

    /**
     * 刷新界面的时间
     */
    private static final long ANIMATION_DELAY = 30L;
    private static final int OPAQUE = 255;
    /**
     * 四个绿色边角对应的长度
     */
    public int cornerLength;
    /**
     * 四个绿色边角对应的宽度
     */
    public static int cornerThickness = 1;
    /**
     * 扫描线对应的宽度
     */
    public static int laserThickness = 6;
    /**
     * Static like the other sizes set in the constructor, so all instances share the most recently
     * constructed view's values.
     */
    public static float density;

    public static int scrollStep = 5;

    public Paint paint;
    public Bitmap resultBitmap;
    public final int maskColor;
    public final int resultColor;
    public final int possibleResultColor;
    public Collection<ResultPoint> possibleResultPoints;
    public Collection<ResultPoint> lastPossibleResultPoints;
    public boolean laserInitialized;
    public int laserY;
    public boolean scanning = true;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Sizes are dp times density; at density 3, corners are 60 px long and 9 px thick, the
        // laser 12 px thick, moving 6 px per frame.
        density = context.getResources().getDisplayMetrics().density;
        //将dp转换成像素
        cornerLength = (int) (20 * density);
        cornerThickness = (int) (3 * density);
        laserThickness = (int) (4 * density);
        scrollStep = (int) (2 * density);
        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(ColorRes.viewfinder_mask);
        resultColor = resources.getColor(ColorRes.result_view);
        possibleResultColor = resources.getColor(ColorRes.possible_result_points);
        possibleResultPoints = new HashSet<>(5);
    }

    public void clearResultBitmap() {
        resultBitmap = null;
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraManager.get().getFramingRect();
        // Without a framing rectangle nothing is drawn and no redraw is scheduled.
        if (frame == null) {
            return;
        }

        if (!laserInitialized) {
            laserInitialized = true;
            laserY = frame.top;
            int laserBottom = frame.bottom;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0.0f, 0.0f, width, frame.top, paint);// 扫描框上方阴影
        // The +1 starts the right and bottom strips just past the frame's edges.
        canvas.drawRect(0.0f, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0.0f, frame.bottom + 1, width, height, paint);// 扫描框下方阴影

        if (resultBitmap != null) {
            paint.setAlpha(OPAQUE);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);// 扫描成功图片
        } else {

            paint.setColor(Color.GREEN);
            // Eight strips, two per corner, each cornerLength long and cornerThickness thick along
            // the frame edges.
            canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerThickness, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + cornerThickness, frame.top + cornerLength, paint);
            canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerThickness, paint);
            canvas.drawRect(frame.right - cornerThickness, frame.top, frame.right, frame.top + cornerLength, paint);
            canvas.drawRect(frame.left, frame.bottom - cornerThickness, frame.left + cornerLength, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerThickness, frame.bottom, paint);
            canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerThickness, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - cornerThickness, frame.bottom - cornerLength, frame.right, frame.bottom, paint);
            // 绘制中间的扫描线
            if (scanning) {
                // E.g. a 600 px frame with step 6 takes 100 frames, about 3 s at 30 ms each, to
                // sweep.
                laserY += scrollStep;

                if (laserY >= frame.bottom) {

                    // The line jumps back to the top and stays hidden for 1000 ms until the posted
                    // runnable sets scanning again; redraws keep running meanwhile.
                    laserY = frame.top;
                    // 延时一秒开始绘制下次扫描线
                    scanning = false;
                    Handler handler = new Handler(getContext().getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scanning = true;
                        }
                    }, 1000);
                } else {
                    canvas.drawRect(frame.left + 5, laserY - laserThickness / 2, frame.right - 5, laserY + laserThickness / 2, paint);//绘制扫描线
                }
            }
            paint.setColor(Color.WHITE);
            paint.setTextSize(16 * density);
            paint.setAlpha(64);
            paint.setTypeface(Typeface.create("System", Typeface.BOLD));

            String text = "请将二维码放入框中";

            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Centered using half the text bounds' right edge, with the baseline 30 dp below the
            // frame.
            canvas.drawText(text, getWidth() / 2 - bounds.right / 2, (float) frame.bottom + (float) 30 * density, paint);

            Collection<ResultPoint> currentPossible = possibleResultPoints;
            Collection<ResultPoint> currentLast = lastPossibleResultPoints;
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                // New points go into a fresh set, and the drawn batch becomes the faded set for
                // the next frame; with no new points the faded set is dropped.
                possibleResultPoints = new HashSet<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(OPAQUE);
                paint.setColor(possibleResultColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
                }
            }

            if (currentLast != null) {
                paint.setAlpha(OPAQUE / 2);
                paint.setColor(possibleResultColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
                }
            }

            // Only the frame rectangle is redrawn, since the mask and text around it stay fixed.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

}
