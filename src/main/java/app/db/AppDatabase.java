/*
 * Holds the one greenDAO session for the appData.db file for the whole process. init opens the
 * database through AppDbUpgradeHelper, so schema creation or migration happens there.
 * getDaoSession returns null until init has run.
 */
package app.db;

import android.app.Application;

import androidx.annotation.NonNull;

public class AppDatabase {
    public static AppDatabase instance;
    public DaoMaster daoMaster;
    public DaoSession daoSession;
    public DaoMaster.DaoOpenHelper helper;

    public static AppDatabase getInstance() {
        if (instance == null) {
            instance = new AppDatabase();
        }

        return instance;
    }

    @NonNull
    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void init(Application application) {
        // Later init calls keep the first session and ignore the Application they are given.
        if (daoSession != null) return;
        this.helper = new AppDbUpgradeHelper(application, "appData.db");
        this.daoMaster = new DaoMaster(helper.getWritableDatabase());
        this.daoSession = daoMaster.newSession();
    }
}
