/*
 * Draws a vertical picker wheel with the selected item at the centre and every other item above or
 * below it, shrinking and fading with distance. Dragging changes offset, and once it passes half a
 * row height the selection shifts by one. In loop mode this rotates the item list, otherwise it
 * moves selectedIndex. On release a Timer task ticks every 10 ms and posts to handler, which eases
 * offset back to zero and then reports the index. Subclasses supply each position's text through
 * formatItem.
 */
package app.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class WheelView<T> extends View {

    // 是否循环滚动
    public boolean isLoop = true;
    // 文字大小
    public float maxTextSize = 80;
    public float minTextSize = 40;
    // 透明度
    public float maxAlpha = 255;
    public float minAlpha = 120;
    // 文字颜色
    public int textColor = 0x00333333;

    // 中间选中行的index
    public int selectedIndex;

    // 滚动偏移量
    public float offset = 0;


    public Paint selectedPaint;
    public Paint itemPaint;
    public List<T> items;

    // 控件宽高
    public int viewWidth;
    public int viewHeight;

    public boolean measured = false;
    public boolean autoTextSize = true;

    public ScrollTask scrollTask;
    public Timer timer;
    // 每次回弹 10 像素，直到偏移量归零
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // An offset of 35 goes to 25, 15 and 5, then snaps to 0 here, which stops the task and
            // reports the selection. The listener fires only when a task was running.
            if (Math.abs(offset) < 10) {
                offset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelectListener();
                }
            } else {
                offset -= offset / Math.abs(offset) * 10;
            }

            invalidate();
        }
    };
    public float lastTouchY;
    public OnSelectListener<T> selectListener;

    public boolean canScroll = true;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Returns 1 - (offset/div)², floored at 0, so scale falls from 1 at the centre to 0 at div
     * pixels away. With div 100, an offset of 50 gives 0.75. Callers map the result linearly onto
     * text size and alpha between their min and max.
     */
    public final float computeScale(float div, float offset) {
        float value = (float) (1.0 - Math.pow(offset / div, 2));
        if (value < 0) {
            value = 0;
        }
        return value;
    }


    public abstract String formatItem(int position);

    /**
     * 初始化
     */
    public final void initView() {
        timer = new Timer();
        items = new ArrayList<>();
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(textColor);
        selectedPaint.setTypeface(Typeface.MONOSPACE);

        itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemPaint.setStyle(Paint.Style.FILL);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        itemPaint.setColor(textColor);
        itemPaint.setTypeface(Typeface.MONOSPACE);

    }

    /**
     * 绘制居中的文字以及部分文字
     */
    public final void drawCenterItem(Canvas canvas) {

        float scale;
        scale = computeScale(viewHeight / 4.0f, offset);
        selectedPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);

        selectedPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + offset);

        Paint.FontMetricsInt fmi = selectedPaint.getFontMetricsInt();
        // A font's top is negative, so subtracting the midpoint of top and bottom places the
        // text's vertical centre on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        canvas.drawText(formatItem(selectedIndex), x, baseline, selectedPaint);

        // These loops draw every item before and after the selection, however far off screen.
        // Distant items get scale 0, so they are drawn at minimum size and alpha.
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    public final void drawItem(Canvas canvas, int rawOffset, int direction) {

        // Rows are minTextSize * 2.8 apart. With minTextSize 40 and offset 0, the item one above
        // the centre is drawn 112 px above it. Offset shifts every row by the same amount in the
        // same direction.
        float itemOffset = offset * direction + minTextSize * 2.8f * rawOffset;

        float scale = computeScale(viewHeight / 4.0f, itemOffset);

        itemPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        itemPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));


        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + direction * itemOffset);
        Paint.FontMetricsInt fmi = itemPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));


        canvas.drawText(formatItem(selectedIndex + direction * rawOffset), x, baseline, itemPaint);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When canScroll is false, returning false drops the whole gesture, so onTouchEvent never
        // runs.
        if (canScroll) {
            return super.dispatchTouchEvent(event);
        }
        return false;
    }

    public final void onActionDown(MotionEvent event) {
        // Touching again stops a running settle animation, so the finger takes over from the
        // current offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    public final void moveFirstToEnd() {
        // In loop mode this rotates the list one step, so selectedIndex now refers to the item
        // that followed it. Otherwise it does nothing.
        if (isLoop) {
            T t = items.get(0);
            items.remove(0);
            items.add(t);
        }
    }

    public final void onActionUp(MotionEvent event) {
        // A release with no drift snaps to zero without starting a task or notifying the listener.
        if (Math.abs(offset) < 0.0001) {
            offset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(handler);
        timer.schedule(scrollTask, 0, 10);
    }

    public final void moveLastToStart() {
        if (isLoop) {
            T t = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, t);
        }
    }

    public final void notifySelectListener() {
        if (selectListener != null) {
            selectListener.onItemSelected(selectedIndex);
        }
    }

    /**
     * Returns the live list in its current rotated order, which is the order selectedIndex and
     * listener indices refer to.
     */
    public List<T> getDataList() {
        return items;
    }

    public int getSelectIndex() {
        return selectedIndex;
    }

    public OnSelectListener<T> getSelectListener() {
        return selectListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow cancels and clears the timer, and a cancelled Timer cannot schedule
        // again, so a new one is needed when the view is reattached.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (measured && items != null && items.size() > 0) {
            drawCenterItem(canvas);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // Text size follows height: a 700 px view gives a max of 100 and a min of about 45.5.
        if (autoTextSize) {
            maxTextSize = viewHeight / 7.0f;
            minTextSize = maxTextSize / 2.2f;
        }
        measured = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_UP:
                onActionUp(event);
                break;
            case MotionEvent.ACTION_MOVE:

                offset += event.getY() - lastTouchY;

                // Half a row height is the switch point. With minTextSize 40 the row is 112 px, so
                // dragging down to offset 60 brings the previous item to the centre and leaves
                // offset at 60 - 112 = -52, which keeps the drawing continuous.
                if (offset > minTextSize * 2.8f / 2) {
                    if (isLoop || (!isLoop && selectedIndex != 0)) {
                        if (!isLoop) {
                            selectedIndex--;
                        }
                        moveLastToStart();
                        offset = offset - minTextSize * 2.8f;
                    } else {
                        // At the start of a non-looping list the drag still moves the offset but
                        // the selection stays, and release eases it back.
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                } else if (offset < -2.8f * minTextSize / 2) {
                    // In loop mode selectedIndex stays fixed while the list rotates, so this test
                    // passes unless the index sits on the last position.
                    if (selectedIndex != items.size() - 1) {
                        if (!isLoop) {
                            selectedIndex++;
                        }
                        moveFirstToEnd();
                        offset = offset + minTextSize * 2.8f;
                    } else {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                }
                lastTouchY = event.getY();

                invalidate();
                break;
        }
        return true;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * Keeps the caller's list itself, so later loop rotations reorder that same list. The initial
     * selection is a quarter of the way in, for example index 3 for 12 items.
     */
    public void setData(List<T> datas) {
        items = datas;
        selectedIndex = datas.size() / 4;
        invalidate();
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * Turns off auto sizing so onMeasure no longer overwrites these sizes. The minimum keeps the
     * same 2.2 ratio.
     */
    public void setMaxTextSize(float size) {
        autoTextSize = false;
        this.maxTextSize = size;
        this.minTextSize = size / 2.2f;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener<T> listener) {
        selectListener = listener;
    }

    /**
     * In loop mode this rotates the list so the chosen item sits at size/2. With 10 items,
     * choosing 2 makes three moveLastToStart steps and ends at index 5, while choosing 8 makes
     * three moveFirstToEnd steps and reaches the same index.
     */
    public void setSelected(int i) {
        selectedIndex = i;
        if (isLoop) {
            // 循环移动，使选中项位于列表中间
            int distance = items.size() / 2 - selectedIndex;
            if (distance < 0) {
                for (int j = 0; j < -distance; j++) {
                    moveFirstToEnd();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int j = 0; j < distance; j++) {
                    moveLastToStart();
                    selectedIndex++;
                }
            }
        }

        invalidate();
    }

    public interface OnSelectListener<T> {
        void onItemSelected(int selectIndex);
    }

    public class ScrollTask extends TimerTask {

        public Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Runs on the Timer thread and only posts a message, so the offset changes and
            // invalidate happen on the handler's thread.
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
