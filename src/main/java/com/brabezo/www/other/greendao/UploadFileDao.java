/*
 * Maps UploadFile entities to the UPLOAD_FILE table through greenDAO, in the same pattern as the
 * download DAO: one column order ties the Properties ordinals, the DDL, the 1-based bind indexes
 * and the cursor offsets together. Inserts leave _id unbound when the entity has none, so SQLite
 * generates it, and updateKeyAfterInsert writes it back. Only vId and progress are primitive, so
 * they are the only NOT NULL columns.
 */
package com.brabezo.www.other.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.DaoSession;

import com.brabezo.www.app.video.release.UploadFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class UploadFileDao extends AbstractDao<UploadFile, Long> {

    /**
     * Must match the name spelled out in createTable and dropTable.
     */
    public static final String TABLENAME = "UPLOAD_FILE";

    /**
     * 属性
     */
    public static class Properties {
        /**
         * Ordinal, Java type, field name, primary-key flag and column name; each ordinal is the
         * column's position and its offset when reading.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UploadAddress = new Property(1, String.class, "uploadAddress", false, "UPLOAD_ADDRESS");
        public final static Property VideoId = new Property(2, String.class, "videoId", false, "VIDEO_ID");
        public final static Property RequestId = new Property(3, String.class, "requestId", false, "REQUEST_ID");
        public final static Property UploadAuth = new Property(4, String.class, "uploadAuth", false, "UPLOAD_AUTH");
        public final static Property VId = new Property(5, int.class, "vId", false, "V_ID");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property FilePath = new Property(7, String.class, "filePath", false, "FILE_PATH");
        public final static Property Status = new Property(8, String.class, "status", false, "STATUS");
        /**
         * The last ordinal is 9: progress is read at offset plus 9 and bound at index 10.
         */
        public final static Property Progress = new Property(9, float.class, "progress", false, "PROGRESS");
    }


    public UploadFileDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched rather than making execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL constraints mirror the primitive fields that bindValues always binds; the
        // float progress is kept in a REAL column.
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOAD_FILE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UPLOAD_ADDRESS\" TEXT," + // 1: uploadAddress
                "\"VIDEO_ID\" TEXT," + // 2: videoId
                "\"REQUEST_ID\" TEXT," + // 3: requestId
                "\"UPLOAD_AUTH\" TEXT," + // 4: uploadAuth
                "\"V_ID\" INTEGER NOT NULL ," + // 5: vId
                "\"TITLE\" TEXT," + // 6: title
                "\"FILE_PATH\" TEXT," + // 7: filePath
                "\"STATUS\" TEXT," + // 8: status
                "\"PROGRESS\" REAL NOT NULL );"); // 9: progress
    }

    /**
     * 删除表
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without IF EXISTS, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOAD_FILE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UploadFile entity) {
        // Null strings are skipped rather than bound, so clearing first is what turns them into
        // NULL instead of leftovers from an earlier use of the statement.
        stmt.clearBindings();
 
        // A null id leaves index 1 unbound, so SQLite picks the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uploadAddress = entity.getUploadAddress();
        if (uploadAddress != null) {
            stmt.bindString(2, uploadAddress);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(3, videoId);
        }
 
        String requestId = entity.getRequestId();
        if (requestId != null) {
            stmt.bindString(4, requestId);
        }
 
        String uploadAuth = entity.getUploadAuth();
        if (uploadAuth != null) {
            stmt.bindString(5, uploadAuth);
        }
        // vId is primitive and always bound, at index 6 for ordinal 5.
        stmt.bindLong(6, entity.getVId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
        // Progress, ordinal 9, is last at index 10; adding a column means extending every bind
        // list, read and the DDL in the same order.
        stmt.bindDouble(10, entity.getProgress());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UploadFile entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uploadAddress = entity.getUploadAddress();
        if (uploadAddress != null) {
            stmt.bindString(2, uploadAddress);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(3, videoId);
        }
 
        String requestId = entity.getRequestId();
        if (requestId != null) {
            stmt.bindString(4, requestId);
        }
 
        String uploadAuth = entity.getUploadAuth();
        if (uploadAuth != null) {
            stmt.bindString(5, uploadAuth);
        }
        stmt.bindLong(6, entity.getVId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
        stmt.bindDouble(10, entity.getProgress());
    }

    @Override
    public Long getKey(UploadFile entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public UploadFile readEntity(Cursor cursor, int offset) {
        UploadFile entity = new UploadFile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uploadAddress
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // requestId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uploadAuth
            cursor.getInt(offset + 5), // vId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // filePath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // status
            cursor.getFloat(offset + 9) // progress
        );
        return entity;
    }

    @Override
    public final Long updateKeyAfterInsert(UploadFile entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public void readEntity(Cursor cursor, UploadFile entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUploadAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRequestId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUploadAuth(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVId(cursor.getInt(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProgress(cursor.getFloat(offset + 9));
    }

    @Override
    public boolean hasKey(UploadFile entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
