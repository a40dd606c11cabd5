/*
 * Mirrors data change events into a backing list and into a list adapter. Each event is handled on
 * this object's own background thread, which edits the list under a lock on this object and then
 * posts the matching adapter change to the main thread. Updates and removals find their item by a
 * non-null key equal to the event's key, while inserts append to both lists. Call quitWorker when
 * done, because the constructor starts a thread that runs until then.
 */
package app.db.data;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.www.other.greendao.data.Data;

import app.time.TaskManager;

import java.util.List;

public class DataListenerImpl<T extends Data> implements DataListener {
    /**
     * The worker thread reads and writes this list only inside synchronized(this), so code
     * elsewhere that touches it needs the same lock to see consistent contents.
     */
    public List<Data> data;
    public BaseQuickAdapter<Data, BaseViewHolder> adapter;
    public Handler workerHandler;

    public DataListenerImpl(BaseQuickAdapter<Data, BaseViewHolder> adapter, List<Data> data) {
        this.adapter = adapter;
        this.data = data;

        // Each instance starts its own thread, and that thread lives until quitWorker stops its
        // looper.
        HandlerThread handlerThread = new HandlerThread("OnDataStatusListenerImpl");
        handlerThread.start();

        this.workerHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * 退出
     */
    public void quitWorker() {
        if (workerHandler != null) {
            // Once the looper has quit, runnables posted later are not run, so events that arrive
            // afterwards are dropped.
            workerHandler.getLooper().quit();
        }
    }

    /**
     * Called on the main thread after an item has been removed from the adapter. It is empty here
     * so that subclasses can react.
     */
    public void refresh() { }

    public final void postWork(Runnable runnable) {
        try {
            workerHandler.post(runnable);
        } catch (Throwable e) {

        }
    }

    @Override
    public void onUpdated(final Data update) {
        postWork(new Runnable() {
            @Override
            public void run() {
                // -1 means no key matched, and the main-thread step then leaves the adapter
                // untouched.
                int findAt = -1;
                synchronized (DataListenerImpl.this) {
                    for (int i=0; i<data.size(); i++) {
                        Data exists = data.get(i);
                        String key = exists.getKey();
                        if (exists.getKey() != null && TextUtils.equals(update.getKey(), exists.getKey())) {
                            findAt = i;
                            data.set(i, update);
                            break;
                        }
                    }
                }

                // The index comes from the backing list but is applied to the adapter, so the two
                // lists must hold their items in the same order.
                final int useIndex = findAt;
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // A reload may have emptied the list since the index was found.
                        if (useIndex >= 0 && useIndex < adapter.getData().size()) {
                            adapter.setData(useIndex, update);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onInserted(final Data data) {
        postWork(new Runnable() {
            @Override
            public void run() {
                synchronized (DataListenerImpl.this) {
                    // New data goes at the end, matching adapter.addData, which also appends.
                    DataListenerImpl.this.data.add(data);
                }
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        adapter.addData(data);
                    }
                });
            }
        });
    }

    @Override
    public void onRemoved(final Data data) {
        postWork(new Runnable() {
            @Override
            public void run() {
                int findAt = -1;
                synchronized (DataListenerImpl.this) {
                    for (int i=0; i<DataListenerImpl.this.data.size(); i++) {
                        Data exists = DataListenerImpl.this.data.get(i);
                        if (exists.getKey() != null && TextUtils.equals(data.getKey(), exists.getKey())) {
                            findAt = i;
                            // The loop breaks right after the removal, so no shifted index is
                            // visited, and only the first item with that key is removed.
                            DataListenerImpl.this.data.remove(i);
                            break;
                        }
                    }
                }

                final int useIndex = findAt;
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // A reload may have emptied the list since the index was found.
                        if (useIndex >= 0 && useIndex < adapter.getData().size()) {
                            adapter.remove(useIndex);
                            // refresh runs only when an item was actually removed from the
                            // adapter.
                            refresh();
                        }
                    }
                });
            }
        });
    }
}
