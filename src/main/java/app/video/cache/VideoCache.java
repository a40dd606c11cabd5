/*
 * Keeps Video rows in the local greenDAO database through one lazily created instance, capped at
 * maxSize rows. init must run before addVideo or loadVideosAsync, because both post onto the
 * worker of the DataManager it creates. addVideo replaces any row with the same VId and drops
 * lowest-Id rows to make room, and both loaders return rows newest Id first, or an empty list on
 * any error.
 */
package app.video.cache;

import android.app.Application;

import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.other.greendao.VideoDao;

import app.db.AppDatabase;
import app.db.data.DataManager;
import app.time.ResultCallback;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频缓存
 */
public class VideoCache {

    public static VideoCache sInstance;
    public DataManager<Video> videos;
    /**
     * The cap kept by addVideo: with 999 rows stored it trims to 998 before inserting, so the
     * table ends at 999.
     */
    public int maxSize = 999;

    public static VideoCache getInstance() {
        if (sInstance == null) {
            sInstance = new VideoCache();
        }
        return sInstance;
    }

    public DataManager<Video> getVideos() {
        return videos;
    }

    // 按类型加载视频
    public List<Video> loadVideosByType(int type) {
        List<Video> list = new ArrayList<>();
        // Any Throwable from the query is swallowed and the empty list is returned.
        try {
            QueryBuilder<Video> q = AppDatabase.getInstance().getDaoSession().getVideoDao().queryBuilder();
            q.orderDesc(VideoDao.Properties.Id);
            q.where(VideoDao.Properties.Type.eq(type));
            list = q.build().list();
        } catch (Throwable e) {
        }
        return list;
    }

    // 初始化
    public void init(Application app) {
        videos = new DataManager<Video>(app, AppDatabase.getInstance().getDaoSession().getVideoDao());
    }

    public void addVideo(final Video v) {
        videos.postWork(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<Video> q = AppDatabase.getInstance().getDaoSession().getVideoDao().queryBuilder();
                q.where(VideoDao.Properties.VId.eq(v.getVId()), new WhereCondition[]{});
                // Deleting by VId first means re-adding a video replaces its old row instead of
                // duplicating it.
                q.buildDelete().executeDeleteWithoutDetachingEntities();

                // Loaded after the delete and newest first, so removals from the end drop the
                // lowest Ids; e.g. with maxSize 3 and Ids 9, 7, 4 stored, Id 4 goes and the insert
                // makes three again.
                List<Video> items = loadAllVideos();
                int lastIdx = items.size() - 1;
                while(items.size() >= maxSize) {
                    Video last = items.remove(lastIdx--);
                    videos.remove(last);
                }
                videos.insert(v);
            }
        });
    }

    public void loadVideosAsync(final ResultCallback<List<Video>> callback, final int type) {
        videos.postWork(new Runnable() {
            @Override
            public void run() {
                final List<Video> items = loadVideosByType(type);
                // The query runs on the worker and the list is handed over on main; a null
                // callback still runs the query.
                videos.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.get(items);
                        }
                    }
                });
            }
        });
    }

    // 读取所有视频
    public List<Video> loadAllVideos() {
        List<Video> list = new ArrayList<>();
        try {
            QueryBuilder<Video> q = AppDatabase.getInstance().getDaoSession().getVideoDao().queryBuilder();
            q.orderDesc(VideoDao.Properties.Id);
            list = q.build().list();
        } catch (Throwable t) {}

        return list;
    }
}
