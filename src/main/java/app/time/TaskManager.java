/*
 * Runs work on one background HandlerThread or on the main thread. init must run before posting;
 * until then both handlers are null.
 */
package app.time;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.UiThread;

/**
 * 任务管理器，分派任务到对应的线程
 */
public class TaskManager {

    public static TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public static TaskManager instance;
    public Handler mainHandler;
    public Handler workHandler;

    //避免反复创建线程
    @UiThread
    public void init(Context context) {
        // A second call returns at once, so only one worker thread is started.
        if (workHandler != null) {
            return;
        }
        HandlerThread thread = new HandlerThread("TaskManager:workHandler");
        thread.start();
        workHandler = new Handler(thread.getLooper());
        mainHandler = new Handler(context.getMainLooper());
    }

    public void runOnWorker(Runnable r) {
        // All worker tasks share one thread, so they run one at a time in posting order.
        workHandler.post(r);
    }

    public void runOnMain(Runnable r) {
        mainHandler.post(r);
    }
}
