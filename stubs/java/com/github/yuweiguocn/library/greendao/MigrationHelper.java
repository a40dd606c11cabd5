// Stand-in for GreenDaoUpgradeHelper's MigrationHelper (not served here): recreates the tables through the caller's listener, keeping the rows of the DAO classes given.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    /**
     * Copies each given DAO's table aside, drops and recreates all tables through the listener,
     * then copies back the columns the old and new tables share. With no DAO classes the tables
     * are only recreated, empty.
     */
    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            if (tableExists(db, config.tablename)) {
                db.execSQL("DROP TABLE IF EXISTS " + tempName(config));
                db.execSQL("CREATE TEMPORARY TABLE " + tempName(config) + " AS SELECT * FROM \"" + config.tablename + "\"");
                configs.add(config);
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (DaoConfig config : configs) {
            List<String> oldColumns = columns(db, tempName(config));
            List<String> shared = new ArrayList<>();
            for (String column : Arrays.asList(config.allColumns)) {
                if (oldColumns.contains(column)) shared.add("\"" + column + "\"");
            }
            if (!shared.isEmpty()) {
                String list = TextUtils.join(", ", shared);
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + list + ") SELECT " + list + " FROM " + tempName(config));
            }
            db.execSQL("DROP TABLE " + tempName(config));
        }
    }

    private static String tempName(DaoConfig config) {
        return "\"" + config.tablename + "_TEMP\"";
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
            return Arrays.asList(cursor.getColumnNames());
        }
    }
}
