package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brabezo.www.other.greendao.FileDownloadDao;
import com.brabezo.www.other.greendao.UploadFileDao;
import com.brabezo.www.other.greendao.VideoDao;

public class DaoMaster extends f.b.b.b_2 {
    public DaoMaster(f.b.b.h.a_2 db) {
        super(db, 19);
        a(VideoDao.class);
        a(FileDownloadDao.class);
        a(UploadFileDao.class);
    }
    public DaoMaster(SQLiteDatabase db) {
        this(new f.b.b.h.d_2(db));
    }

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(f.b.b.h.a_2 db, boolean ifNotExists) {
        VideoDao.createTable(db, ifNotExists);

        FileDownloadDao.createTable(db, ifNotExists);

        UploadFileDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(f.b.b.h.a_2 db, boolean ifExists) {
        VideoDao.dropTable(db, ifExists);

        FileDownloadDao.dropTable(db, ifExists);

        UploadFileDao.dropTable(db, ifExists);
    }

    public DaoSession newSession() {
        return new DaoSession(a, f.b.b.i.d_2.Session, b);
    }

    public static abstract class DaoOpenHelper extends f.b.b.h.b_2 {
        public DaoOpenHelper(Context context, String name) {
            super(context, name, 19);
        }

        // Creates all tables for a fresh database
        @Override
        public void a(f.b.b.h.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version 19");
            createAllTables(db, false);
        }
    }
}
