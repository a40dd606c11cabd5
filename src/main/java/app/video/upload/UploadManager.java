/*
 * Runs a queue of UploadFile records one upload at a time; the records are stored through a
 * DataManager whose worker thread runs most of the steps. init must come first: it sets context
 * and queue and listens for changes, so an insert schedules work and removing the file in progress
 * stops its client and schedules again. scheduleNext builds a client on main, and then on the
 * worker startUpload takes one pending record and asks for upload auth with an UploadSession.
 * current is the flag scheduleNext checks so that a second upload does not start.
 */
package app.video.upload;

import android.app.Application;
import android.content.Context;

import com.vendor.sdk.android.vod.upload.VODUploadClientImpl;
import com.vendor.sdk.android.vod.upload.VodUploadClient;

import com.brabezo.www.app.video.release.UploadFile;
import com.brabezo.www.other.AppPresenter;
import com.brabezo.www.other.greendao.UploadFileDao;

import app.db.AppDatabase;
import app.db.data.DataListener;
import app.db.data.DataManager;
import app.time.Tracker;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * 上传逻辑管理
 */
public class UploadManager {
    public static UploadManager sInstance;
    public DataManager<UploadFile> queue;
    /**
     * The simple class name, used as the log tag by the upload tasks and the callback too.
     */
    public String tag = UploadManager.class.getSimpleName();
    /**
     * The application context, set in init and needed by scheduleNext to build each upload client.
     */
    public Context context;

    // 获取全局实例
    public static UploadManager getInstance() {
        if (sInstance == null) {
            sInstance = new UploadManager();
        }
        return sInstance;
    }

    // 初始化
    public UploadManager init(Application application) {
        this.context = application;
        queue = new DataManager<>(application, AppDatabase.getInstance().getDaoSession().getUploadFileDao());

        // 监听数据库更新
        queue.addListener(new DataListener<UploadFile>() {
            @Override
            public void onInserted(UploadFile m) {
                Tracker.log(tag, "onAdd()");
                // While an upload runs, this scheduleNext only logs on the worker and starts
                // nothing.
                scheduleNext();
            }

            @Override
            public void onRemoved(final UploadFile m) {
                getQueue().postWork(new Runnable() {
                    @Override
                    public void run() {
                        Tracker.log(tag, "onRemove()");
                        // Runs on the worker, the thread that startUpload and the result tasks
                        // also use to read and set current; removing any other record changes
                        // nothing here.
                        if (current != null && current.getId().equals(m.getId())) {  // 停止当前上传
                            current.getVodUploadClient().stop();
                            Tracker.log(tag, "删除了一条：" + current.getTitle());
                            current = null;
                            scheduleNext();
                        }
                    }
                });
            }

            @Override
            public void onUpdated(UploadFile m) {
            }
        });
        return this;
    }

    public DataManager<UploadFile> getQueue() {
        return queue;
    }

    // 删除指定视频的上传任务
    public void uploadByVId(final int vId) {
        queue.postWork(new Runnable() {
            @Override
            public void run() {
                // Picks the lowest-Id record for this VId and removes only that one; e.g. records
                // 3 and 8 for VId 5 lose record 3. With no match nothing happens.
                QueryBuilder<UploadFile> q = getQueue().getDao().queryBuilder();
                q.where(UploadFileDao.Properties.VId.eq(vId), new WhereCondition[]{});
                q.orderAsc(UploadFileDao.Properties.Id);
                q.limit(1);
                Query<UploadFile> r = q.build();
                UploadFile f = null;
                try {
                    List<UploadFile> items = r.list();
                    if(items != null  && items.size() > 0) {
                        f = items.get(0);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                if (f != null) {
                    getQueue().remove(f);
                }
            }
        });
    }

    /**
     * File being uploaded, or null when idle. Set in startUpload and UploadSession.get and cleared
     * by the success, failure and token-expired tasks and by onRemoved.
     */
    public UploadFile current;
    /**
     * Called on the worker thread from scheduleNext. It takes at most one record, and with none it
     * only logs. current is set before refreshUploadAuth is asked, and again in UploadSession.get.
     */
    public final void startUpload(VodUploadClient uploader) {
        // 获取要执行的任务
        queue.getDao().detachAll();
        QueryBuilder<UploadFile> q = queue.getDao().queryBuilder();
        // The newest Id wins among records not marked UPLOAD_SUCCESS, so failed records are picked
        // again; e.g. Ids 2 (UPLOAD_FAIL) and 5 (UPLOAD) give 5. Rows with a NULL status never
        // match, since SQL's <> is not true against NULL.
        q.where(UploadFileDao.Properties.Status.notEq("UPLOAD_SUCCESS"), new WhereCondition[]{});
        q.orderDesc(UploadFileDao.Properties.Id);
        q.limit(1);
        Query<UploadFile> r = q.build();
        UploadFile f = null;
        try {
            List<UploadFile> items = r.list();
            if(items != null  && items.size() > 0) {
                f = items.get(0);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (f != null) {
            // Taken now, so a second scheduleNext before the auth answers does not start it again.
            f.setVodUploadClient(uploader);
            current = f;
            final UploadSession session = new UploadSession(this, uploader, f);
            // The session is the callback handed in, and its get starts the transfer with the
            // returned Vod.
            AppPresenter.get().refreshUploadAuth(f.getVideoId(), session);
        } else {
            Tracker.log(tag, "无可执行任务");
        }
    }

    // 安排下一个任务
    public void scheduleNext() {
        // Creates the client on the main thread, then checks current back on the worker. The
        // client is created even when no upload starts.
        queue.postMain(new Runnable() {
            @Override
            public void run() {
                final VodUploadClient uploader = new VODUploadClientImpl(context);
                getQueue().postWork(new Runnable() {
                    @Override
                    public void run() {
                        if (current != null) {
                            Tracker.log(tag, "current != null，不开始执行");
                            return;
                        }

                        startUpload(uploader);
                    }
                });
            }
        });
    }
}
