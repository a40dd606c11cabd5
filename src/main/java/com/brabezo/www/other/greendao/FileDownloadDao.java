/*
 * Maps FileDownload entities to the FILE_DOWNLOAD SQLite table through greenDAO. The Properties
 * ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets all follow one
 * column order: writing binds ordinal n at index n+1, and reading uses offset+n. The row id is the
 * key; updateKeyAfterInsert copies the generated id back into the entity, and hasKey tells whether
 * it has one. Static helpers create and drop the table.
 */
package com.brabezo.www.other.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.DaoSession;

import com.brabezo.www.app.video.download.FileDownload;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * 表:文件下载
 */
public class FileDownloadDao extends AbstractDao<FileDownload, Long> {

    /**
     * Must match the table name that createTable and dropTable write out literally.
     */
    public static final String TABLENAME = "FILE_DOWNLOAD";

    /**
     * 属性
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; an
         * ordinal must equal the column position, since readEntity reads at offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SaveFileDir = new Property(1, String.class, "saveFileDir", false, "SAVE_FILE_DIR");
        /**
         * A primitive float, so the column is NOT NULL and always bound; vId, itemType and isPause
         * work the same way.
         */
        public final static Property Progress = new Property(2, float.class, "progress", false, "PROGRESS");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Cover = new Property(5, String.class, "cover", false, "COVER");
        public final static Property VId = new Property(6, int.class, "vId", false, "V_ID");
        public final static Property VideoId = new Property(7, String.class, "videoId", false, "VIDEO_ID");
        public final static Property PlayAuth = new Property(8, String.class, "playAuth", false, "PLAY_AUTH");
        public final static Property Definition = new Property(9, String.class, "definition", false, "DEFINITION");
        public final static Property FilePath = new Property(10, String.class, "filePath", false, "FILE_PATH");
        public final static Property PrivateCode = new Property(11, String.class, "privateCode", false, "PRIVATE_CODE");
        public final static Property ItemType = new Property(12, int.class, "itemType", false, "ITEM_TYPE");
        /**
         * Stored as an INTEGER holding 1 or 0, as written by bindValues.
         */
        public final static Property IsPause = new Property(13, boolean.class, "isPause", false, "IS_PAUSE");
    }

    public FileDownloadDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of making execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_DOWNLOAD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVE_FILE_DIR\" TEXT," + // 1: saveFileDir
                "\"PROGRESS\" REAL NOT NULL ," + // 2: progress
                "\"STATUS\" TEXT," + // 3: status
                "\"TITLE\" TEXT," + // 4: title
                "\"COVER\" TEXT," + // 5: cover
                "\"V_ID\" INTEGER NOT NULL ," + // 6: vId
                "\"VIDEO_ID\" TEXT," + // 7: videoId
                "\"PLAY_AUTH\" TEXT," + // 8: playAuth
                "\"DEFINITION\" TEXT," + // 9: definition
                "\"FILE_PATH\" TEXT," + // 10: filePath
                "\"PRIVATE_CODE\" TEXT," + // 11: privateCode
                "\"ITEM_TYPE\" INTEGER NOT NULL ," + // 12: itemType
                "\"IS_PAUSE\" INTEGER NOT NULL );"); // 13: isPause
    }

    /**
     * 删除表
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_DOWNLOAD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FileDownload entity) {
        // A statement can be reused across entities, and null fields are skipped rather than
        // bound, so without clearing them first a null field would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();

        // A null id leaves index 1 as NULL, so SQLite assigns the next row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String saveFileDir = entity.getSaveFileDir();
        if (saveFileDir != null) {
            stmt.bindString(2, saveFileDir);
        }
        // Bind indexes are 1-based, so progress, ordinal 2, goes to index 3.
        stmt.bindDouble(3, entity.getProgress());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
        stmt.bindLong(7, entity.getVId());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(8, videoId);
        }
 
        String playAuth = entity.getPlayAuth();
        if (playAuth != null) {
            stmt.bindString(9, playAuth);
        }
 
        String definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindString(10, definition);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(11, filePath);
        }
 
        String privateCode = entity.getPrivateCode();
        if (privateCode != null) {
            stmt.bindString(12, privateCode);
        }
        stmt.bindLong(13, entity.getItemType());
        // The boolean becomes 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(14, entity.getIsPause() ? 1L: 0L);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FileDownload entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String saveFileDir = entity.getSaveFileDir();
        if (saveFileDir != null) {
            stmt.bindString(2, saveFileDir);
        }
        stmt.bindDouble(3, entity.getProgress());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
        stmt.bindLong(7, entity.getVId());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(8, videoId);
        }
 
        String playAuth = entity.getPlayAuth();
        if (playAuth != null) {
            stmt.bindString(9, playAuth);
        }
 
        String definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindString(10, definition);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(11, filePath);
        }
 
        String privateCode = entity.getPrivateCode();
        if (privateCode != null) {
            stmt.bindString(12, privateCode);
        }
        stmt.bindLong(13, entity.getItemType());
        stmt.bindLong(14, entity.getIsPause() ? 1L: 0L);
    }

    @Override
    public Long getKey(FileDownload entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public FileDownload readEntity(Cursor cursor, int offset) {
        FileDownload entity = new FileDownload( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // saveFileDir
            cursor.getFloat(offset + 2), // progress
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cover
            cursor.getInt(offset + 6), // vId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // videoId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // playAuth
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // definition
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // filePath
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // privateCode
            cursor.getInt(offset + 12), // itemType
            cursor.getShort(offset + 13) != 0 // isPause
        );
        return entity;
    }

    @Override
    public final Long updateKeyAfterInsert(FileDownload entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public void readEntity(Cursor cursor, FileDownload entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSaveFileDir(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProgress(cursor.getFloat(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVId(cursor.getInt(offset + 6));
        entity.setVideoId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPlayAuth(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDefinition(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFilePath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPrivateCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setItemType(cursor.getInt(offset + 12));
        entity.setIsPause(cursor.getShort(offset + 13) != 0);
    }

    @Override
    public boolean hasKey(FileDownload entity) {
        // False until updateKeyAfterInsert or a caller has set an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
