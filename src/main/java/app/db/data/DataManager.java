/*
 * Wraps a greenDAO DAO so that inserts, updates, deletes and loads run on one background thread
 * shared by every instance, with results and change notices delivered on the main thread. Each
 * write posts to the worker, calls the DAO, and then posts a loop over the registered listeners to
 * the main thread, whether or not the DAO call threw. Because there is a single worker thread and
 * a single main looper, tasks and notices run in the order they were posted. Listeners are added,
 * removed and iterated on the main thread.
 */
package app.db.data;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.brabezo.www.other.greendao.data.Data;

import app.time.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class DataManager<T extends Data> {
    public org.greenrobot.greendao.AbstractDao<T, Long> dao;
    /**
     * These handlers are static, so the first instance constructed creates them and later
     * instances reuse them, including the main looper of the first Application passed in.
     */
    public static Handler mainHandler;
    public static Handler workerHandler;
    public List<DataListener<T>> listeners;

    public DataManager(Application context, org.greenrobot.greendao.AbstractDao<T, Long> dao) {
        this.dao = dao;

        listeners = new ArrayList<>();

        if (mainHandler == null) {
            mainHandler = new Handler(context.getMainLooper());
        }

        if (workerHandler == null) {
            // Nothing here quits this thread; it serves every DataManager instance.
            HandlerThread handlerThread = new HandlerThread("DataManager");
            handlerThread.start();
            workerHandler = new Handler(handlerThread.getLooper());
        }
    }

    public org.greenrobot.greendao.AbstractDao<T, Long> getDao() {
        return dao;
    }

    public Handler getWorkerHandler() {
        return workerHandler;
    }

    @UiThread
    public void addListener(DataListener<T> onDataStatusListener) {
        // Duplicates are allowed, so a listener added twice receives each event twice.
        listeners.add(onDataStatusListener);
    }

    @UiThread
    public void removeListener(DataListener<T> onDataStatusListener) {
        listeners.remove(onDataStatusListener);
    }

    public void insert(T data) {
        postWork(new Runnable() {
            @Override
            public void run() {
                try {
                    // Errors are printed and swallowed, and the listeners below still get
                    // onInserted.
                    dao.insert(data);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                postMain(new Runnable() {
                    @Override
                    public void run() {
                        for (DataListener dataListener : listeners) {
                            dataListener.onInserted(data);
                        }
                    }
                });
            }
        });
    }

    public void countAsync(ResultCallback<Integer> callback) {
        postWork(new Runnable() {
            @Override
            public void run() {

                // The count is taken by loading every row, so its cost grows with the size of the
                // table.
                final List<T> allLoads = loadAll();

                postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The callback runs on the main thread.
                        callback.get(allLoads.size());
                    }
                });
            }
        });
    }

    @UiThread
    public void queryAllAsync(ResultCallback<List<T>> callback) {
        postWork(new Runnable() {
            @Override
            public void run() {

                final List<T> allLoads = loadAll();

                postMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.get(allLoads);
                    }
                });
            }
        });
    }

    /**
     * Builds a task that loads every row, deletes each row separately and posts one onRemoved
     * notice per row, so listeners see the table emptied item by item. The task does no thread
     * switching itself; whoever runs it decides the thread.
     */
    public final Runnable createRefreshTask() {
        return new Runnable() {
            @Override
            public void run() {
                final List<T> allLoads = loadAll();

                for (final T data : allLoads) {
                    try {
                        dao.delete(data);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    postMain(new Runnable() {
                        @Override
                        public void run() {
                            for (DataListener dataListener : listeners) {
                                dataListener.onRemoved(data);
                            }
                        }
                    });
                }
            }
        };
    }

    public void refresh() {
        // Runs the task synchronously on the calling thread, DAO calls included, while its notices
        // still go to the main thread.
        createRefreshTask().run();
    }

    public void runAsync(final Runnable task) {
        postWork(new Runnable() {
            @Override
            public void run() {
                // The table is cleared first. The task then runs on the main thread after the
                // delete notices, because those were posted to the same looper before it.
                createRefreshTask().run();
                postMain(new Runnable() {
                    @Override
                    public void run() {
                        // A null task is allowed and only skips this step.
                        if (task != null) task.run();
                    }
                });
            }
        });
    }

    public void remove(final T data) {
        postWork(new Runnable() {
            @Override
            public void run() {

                try {
                    dao.delete(data);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                postMain(new Runnable() {
                    @Override
                    public void run() {
                        for (DataListener dataListener : listeners) {
                            dataListener.onRemoved(data);
                        }
                    }
                });
            }
        });
    }

    public void update(final T data) {
        postWork(new Runnable() {
            @Override
            public void run() {

                try {
                    // update finds the row by its key. Exceptions are swallowed and onUpdated is
                    // sent anyway.
                    dao.update(data);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                postMain(new Runnable() {
                    @Override
                    public void run() {
                        for (DataListener dataListener : listeners) {
                            dataListener.onUpdated(data);
                        }
                    }
                });
            }
        });
    }

    public void postMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void postWork(Runnable runnable) {
        workerHandler.post(runnable);
    }

    @NonNull
    @WorkerThread
    public List<T> loadAll() {
        // Any failure returns this empty list, so the result is never null.
        List<T> all = new ArrayList<>();
        try {
            // detachAll clears the DAO's identity scope, so loadAll builds fresh entity objects
            // from the database instead of returning cached ones that were changed in memory.
            dao.detachAll();
            all = dao.loadAll();
        } catch (Throwable e) {
        }

        return all;
    }
}
