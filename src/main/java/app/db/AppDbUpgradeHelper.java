/*
 * Opens the app database and, when the stored schema version is older than the code's, migrates
 * the tables so their rows are kept. MigrationHelper calls back into the listener to drop and
 * recreate every table through DaoMaster. The three DAO classes passed last are the tables whose
 * rows it carries across.
 */
package app.db;

import android.content.Context;

public class AppDbUpgradeHelper extends DaoMaster.DaoOpenHelper {
    public AppDbUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
        com.github.yuweiguocn.library.greendao.MigrationHelper.migrate(db, new com.github.yuweiguocn.library.greendao.MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, com.brabezo.www.other.greendao.VideoDao.class, com.brabezo.www.other.greendao.FileDownloadDao.class, com.brabezo.www.other.greendao.UploadFileDao.class);
    }
}
