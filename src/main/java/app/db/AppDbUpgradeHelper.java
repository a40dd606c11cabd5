package app.db;

import android.content.Context;

public class AppDbUpgradeHelper extends DaoMaster.DaoOpenHelper {
    public AppDbUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
        c.j.a.a.a.a_2.a(db, new c.j.a.a.a.a_2.a_3() {
            @Override
            public void a(f.b.b.h.a_2 db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void b(f.b.b.h.a_2 db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, new Class[]{});
    }
}
