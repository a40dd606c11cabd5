/*
 * Ties the Video, FileDownload and UploadFile tables to a single schema version, 19. The
 * constructor registers each DAO class so that its config lands in daoConfigMap, which newSession
 * hands to every DaoSession. createAllTables and dropAllTables act on the same three tables;
 * DaoOpenHelper uses them on a fresh database and the upgrade helper uses them during migration.
 * The version given to the parent class and the one given to the open helper must match, because
 * the helper compares it with the stored version to decide whether onUpgrade runs.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brabezo.www.other.greendao.FileDownloadDao;
import com.brabezo.www.other.greendao.UploadFileDao;
import com.brabezo.www.other.greendao.VideoDao;

public class DaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, 19);
        registerDaoClass(VideoDao.class);
        registerDaoClass(FileDownloadDao.class);
        registerDaoClass(UploadFileDao.class);
    }
    public DaoMaster(SQLiteDatabase db) {
        this(new org.greenrobot.greendao.database.StandardDatabase(db));
    }

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        VideoDao.createTable(db, ifNotExists);

        FileDownloadDao.createTable(db, ifNotExists);

        UploadFileDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        VideoDao.dropTable(db, ifExists);

        FileDownloadDao.dropTable(db, ifExists);

        UploadFileDao.dropTable(db, ifExists);
    }

    public DaoSession newSession() {
        // Session scope keeps one entity object per key within the session, so loading the same
        // row twice returns the same instance.
        return new DaoSession(db, org.greenrobot.greendao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(org.greenrobot.greendao.identityscope.IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class DaoOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public DaoOpenHelper(Context context, String name) {
            super(context, name, 19);
        }

        // Creates all tables for a fresh database
        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version 19");
            // Passing false omits IF NOT EXISTS, because a fresh database has no tables yet.
            createAllTables(db, false);
        }
    }
}
