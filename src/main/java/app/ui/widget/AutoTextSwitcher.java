/*
 * Text switcher that cycles through a data list on a timer and leaves how each item is shown to
 * subclasses through setText(index). setTextStillTime creates the main-thread Handler that drives
 * the cycle, so it must be called before startAutoScroll or stopAutoScroll. setAnimTime installs
 * the factory and slide animations. currentIndex grows between setDataList calls and is reduced
 * modulo the list size wherever it is used.
 */
package app.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class AutoTextSwitcher<T> extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private Handler mHandler;
    private int currentIndex = -1;
    private List<T> dataList = new ArrayList<>();

    public AutoTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setText(int index);

    public void setTextStillTime(final long delay) {
        mHandler = new Handler(getContext().getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:// 切换到下一条文字
                        // Each tick advances one item, so with 3 items the index goes 1, 2, 0. The
                        // tick is rescheduled even when the list is empty, so the loop keeps
                        // waiting for data.
                        if (dataList != null && dataList.size() > 0) {
                            currentIndex++;
                            int index = currentIndex % dataList.size();
                            setText(index);
                        }
                        mHandler.sendEmptyMessageDelayed(0, delay);
                        break;
                    case 1:// 停止自动切换
                        // Cancels the pending tick, which ends the self-rescheduling chain.
                        mHandler.removeMessages(0);
                        break;

                }

            }

            ;

        };
    }

    public void setAnimTime(long animTime) {
        // 设置视图工厂
        setFactory(this);
        // 创建显示动画
        TranslateAnimation anim = new TranslateAnimation(0, 0, animTime, 0);
        // The same number is both the duration in ms and the slide distance in pixels: 300 slides
        // in from 300px below over 300ms.
        anim.setDuration(animTime);
        anim.setInterpolator(new AccelerateInterpolator());
        // 创建退出动画 向上滚动
        TranslateAnimation loadAnimation = new TranslateAnimation(0, 0, 0,
                -animTime);
        loadAnimation.setDuration(animTime);
        loadAnimation.setInterpolator(new AccelerateInterpolator());
        // 设置动画
        setInAnimation(anim);
        setOutAnimation(loadAnimation);
    }


    public void startAutoScroll() {
        // Clearing pending ticks first keeps a single chain running. The first tick fires at once,
        // so the shown item advances immediately.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessage(0);
    }

    public void stopAutoScroll() {
        mHandler.sendEmptyMessage(1);
    }

    @Nullable
    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        currentIndex = -1;
        // The first item is shown right away; an empty or null list leaves currentIndex at -1.
        if (dataList != null && dataList.size() > 0) {
            currentIndex = 0;
            setText(currentIndex % dataList.size());
        }
    }

    private ItemClickListener itemClickListener;

    public void notifyItemSelected() {
        if (itemClickListener != null && dataList != null && dataList.size() > 0) {
            if (currentIndex != -1) {
                itemClickListener.onItemClick(currentIndex % dataList.size());
            }
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public interface ItemClickListener {

        void onItemClick(int index);
    }

}
