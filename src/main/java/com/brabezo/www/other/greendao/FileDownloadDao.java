package com.brabezo.www.other.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.DaoSession;

import com.brabezo.www.app.video.download.FileDownload;

import f.b.b.a_2;
import f.b.b.g_2;
import f.b.b.h.c_2;

/** 
 * 表:文件下载
 */
public class FileDownloadDao extends a_2<FileDownload, Long> {

    /**
     * Maps FileDownload to this table. Property position n, column n of createTable, bind index n
     * + 1 and cursor column offset + n must all match, and reordering one breaks the others.
     */
    public static final String TABLENAME = "FILE_DOWNLOAD";

    /**
     * 属性
     */
    public static class Properties {
        /**
         * The first argument is the column position used by createTable and the read method, and
         * the last string is the SQL column name. Only Id is marked true, matching the one
         * primary-key column.
         */
        public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 SaveFileDir = new g_2(1, String.class, "saveFileDir", false, "SAVE_FILE_DIR");
        public final static g_2 Progress = new g_2(2, float.class, "progress", false, "PROGRESS");
        public final static g_2 Status = new g_2(3, String.class, "status", false, "STATUS");
        public final static g_2 Title = new g_2(4, String.class, "title", false, "TITLE");
        public final static g_2 Cover = new g_2(5, String.class, "cover", false, "COVER");
        public final static g_2 VId = new g_2(6, int.class, "vId", false, "V_ID");
        public final static g_2 VideoId = new g_2(7, String.class, "videoId", false, "VIDEO_ID");
        public final static g_2 PlayAuth = new g_2(8, String.class, "playAuth", false, "PLAY_AUTH");
        public final static g_2 Definition = new g_2(9, String.class, "definition", false, "DEFINITION");
        public final static g_2 FilePath = new g_2(10, String.class, "filePath", false, "FILE_PATH");
        public final static g_2 PrivateCode = new g_2(11, String.class, "privateCode", false, "PRIVATE_CODE");
        public final static g_2 ItemType = new g_2(12, int.class, "itemType", false, "ITEM_TYPE");
        public final static g_2 IsPause = new g_2(13, boolean.class, "isPause", false, "IS_PAUSE");
    }

    public FileDownloadDao(f.b.b.j.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(f.b.b.h.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns are exactly the primitive fields, which are bound without a null
        // check.
        db.a("CREATE TABLE " + constraint + "\"FILE_DOWNLOAD\" (" +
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
    public static void dropTable(f.b.b.h.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_DOWNLOAD\"";
        db.a(sql);
    }

    @Override
    public final void a(SQLiteStatement stmt, FileDownload entity) {
        // Clearing first makes every skipped null field bind as NULL. Without it, a null field
        // would keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves the key NULL, so AUTOINCREMENT picks the row id.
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
        // Stored as 1 or 0, and the read method treats any nonzero value as true.
        stmt.bindLong(14, entity.getIsPause() ? 1L: 0L);
    }

    /**
     * Uses the same indices and null rules as the SQLiteStatement variant, so the two must be
     * changed together.
     */
    @Override
    public final void a(c_2 stmt, FileDownload entity) {
        stmt.a();

        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        String saveFileDir = entity.getSaveFileDir();
        if (saveFileDir != null) {
            stmt.a(2, saveFileDir);
        }
        stmt.a(3, entity.getProgress());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.a(4, status);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.a(5, title);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.a(6, cover);
        }
        stmt.a(7, entity.getVId());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.a(8, videoId);
        }
 
        String playAuth = entity.getPlayAuth();
        if (playAuth != null) {
            stmt.a(9, playAuth);
        }
 
        String definition = entity.getDefinition();
        if (definition != null) {
            stmt.a(10, definition);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.a(11, filePath);
        }
 
        String privateCode = entity.getPrivateCode();
        if (privateCode != null) {
            stmt.a(12, privateCode);
        }
        stmt.a(13, entity.getItemType());
        stmt.a(14, entity.getIsPause() ? 1L: 0L);
    }

    /**
     * Returns null for a null entity or for one with no id yet.
     */
    @Override
    public Long d(FileDownload entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * offset is the entity's first column in the cursor. Nullable columns are checked with isNull,
     * while NOT NULL ones are read directly; with offset 3, progress comes from column 5.
     */
    @Override
    public FileDownload a(Cursor cursor, int offset) {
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

    /**
     * The given row id is written into the entity and also returned as its key.
     */
    @Override
    public final Long a(FileDownload entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Reads only the key column and returns null when it is NULL.
     */
    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
