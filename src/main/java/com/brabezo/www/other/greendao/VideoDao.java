/*
 * Maps Video objects to rows of a 52-column SQLite table through the greenDAO AbstractDao base
 * class. createTable and dropTable manage the schema. The two bindValues overloads copy an
 * entity's fields into statement parameters for writing, and the two readEntity overloads rebuild
 * or refresh an entity from a cursor row. One column order ties all of these together: the CREATE
 * TABLE list, the 1-based bind indexes, the 0-based cursor offsets and the Properties ordinals
 * must all agree, so adding or moving a field means editing each of them. Two JSON converter
 * fields turn the partnerArr and userArr objects into TEXT and back.
 */
package com.brabezo.www.other.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.bridge.PartnerJson;
import app.bridge.VideoAccountJson;

import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.app.video.VideoAccount;
import com.brabezo.www.app.video.brief.Video;

import app.db.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by the nullable Long id held in the _id column. A null id means the object has no row yet,
 * and hasKey, getKey and the id step in bindValues all rely on that.
 */
public class VideoDao extends AbstractDao<Video, Long> {

    /**
     * Matches the table name written literally into the createTable and dropTable SQL. Changing
     * one without the others would point DDL and queries at different tables.
     */
    public static final String TABLENAME = "VIDEO";

    /**
     * Turns the Partner held in partnerArr into the TEXT stored in PARTNER_ARR and back. One
     * instance is created per DAO and reused by every bind and read call.
     */
    public final PartnerJson partnerArrConverter = new PartnerJson();
    /**
     * Does the same for the VideoAccount in userArr and the USER_ARR column. A null value never
     * reaches it, because the bind code checks the object and the read code checks cursor.isNull
     * first.
     */
    public final VideoAccountJson userArrConverter = new VideoAccountJson();

    /**
     * Both arguments go to AbstractDao unchanged. The converter fields are set by their
     * initialisers, so they are ready before any bind or read runs.
     */
    public VideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS. Calling it on a
        // database that already has the table then does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in ordinal order 0 to 51, and the trailing numbers match Properties
        // and the readEntity offsets; the bind parameter is always the ordinal plus one. Primitive
        // fields get NOT NULL columns because bindValues binds them on every write, while String
        // and converted-object fields are nullable TEXT. Booleans become INTEGER 0 or 1, and
        // uploadProgress is REAL. _id uses AUTOINCREMENT, so SQLite picks the key when none is
        // bound.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PID\" INTEGER NOT NULL ," + // 1: pid
                "\"IS_PLAY\" INTEGER NOT NULL ," + // 2: isPlay
                "\"PREVIEW_TIME\" INTEGER NOT NULL ," + // 3: previewTime
                "\"UPLOAD_PROGRESS\" REAL NOT NULL ," + // 4: uploadProgress
                "\"MARK_ICO\" INTEGER NOT NULL ," + // 5: markIco
                "\"MARK_ICO_STR\" TEXT," + // 6: markIcoStr
                "\"IS_SELECTOR\" INTEGER NOT NULL ," + // 7: isSelector
                "\"EXPIRY_TIME\" INTEGER NOT NULL ," + // 8: expiryTime
                "\"IS_BUY\" INTEGER NOT NULL ," + // 9: isBuy
                "\"VIDEO_ID\" TEXT," + // 10: videoId
                "\"LAST_BUY_TIME\" INTEGER NOT NULL ," + // 11: lastBuyTime
                "\"SHARE_URL\" TEXT," + // 12: shareUrl
                "\"CONTENT\" TEXT," + // 13: content
                "\"V_ID\" INTEGER NOT NULL ," + // 14: vId
                "\"CATEGORY_PID\" TEXT," + // 15: categoryPid
                "\"PARTNER_ID\" TEXT," + // 16: partnerId
                "\"USER_ID\" INTEGER NOT NULL ," + // 17: userId
                "\"TITLE\" TEXT," + // 18: title
                "\"PIC\" TEXT," + // 19: pic
                "\"STATUS\" INTEGER NOT NULL ," + // 20: status
                "\"TYPE\" INTEGER NOT NULL ," + // 21: type
                "\"IS_DOWNLOAD\" INTEGER NOT NULL ," + // 22: isDownload
                "\"IS_CHARGE\" INTEGER NOT NULL ," + // 23: isCharge
                "\"IS_PRIVATE\" INTEGER NOT NULL ," + // 24: isPrivate
                "\"IS_VIP\" INTEGER NOT NULL ," + // 25: isVip
                "\"IS_HOT\" INTEGER NOT NULL ," + // 26: isHot
                "\"IS_RECOMMEND\" INTEGER NOT NULL ," + // 27: isRecommend
                "\"MARKE_PRICE\" TEXT," + // 28: markePrice
                "\"TRY_TIME\" INTEGER NOT NULL ," + // 29: tryTime
                "\"PV_TOTAL\" INTEGER NOT NULL ," + // 30: pvTotal
                "\"COMMENT_TOTAL\" INTEGER NOT NULL ," + // 31: commentTotal
                "\"GIVE_TOTAL\" INTEGER NOT NULL ," + // 32: giveTotal
                "\"COLLECT_TOTAL\" INTEGER NOT NULL ," + // 33: collectTotal
                "\"YEAR\" TEXT," + // 34: year
                "\"ADD_TIME\" INTEGER NOT NULL ," + // 35: addTime
                "\"CATEGORY_STR\" TEXT," + // 36: categoryStr
                "\"PARTNER_ARR\" TEXT," + // 37: partnerArr
                "\"USER_ARR\" TEXT," + // 38: userArr
                "\"STATUS_STR\" TEXT," + // 39: statusStr
                "\"TYPE_STR\" TEXT," + // 40: typeStr
                "\"IS_DOWNLOAD_STR\" TEXT," + // 41: isDownloadStr
                "\"IS_CHARGE_STR\" TEXT," + // 42: isChargeStr
                "\"IS_PRIVATE_STR\" TEXT," + // 43: isPrivateStr
                "\"IS_VIP_STR\" TEXT," + // 44: isVipStr
                "\"IS_HOT_STR\" TEXT," + // 45: isHotStr
                "\"IS_RECOMMEND_STR\" TEXT," + // 46: isRecommendStr
                "\"ADD_TIME_STR\" TEXT," + // 47: addTimeStr
                "\"META_ARR1\" INTEGER NOT NULL ," + // 48: metaArr1
                "\"META_ARR3\" INTEGER NOT NULL ," + // 49: metaArr3
                "\"META_ARR5\" INTEGER NOT NULL ," + // 50: metaArr5
                "\"ITEM_TYPE\" INTEGER NOT NULL );"); // 51: itemType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, which lets the drop succeed when the table is absent. Without
        // it, dropping a missing table makes execSQL raise an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement whose parameters follow the createTable column order, so
     * parameter n holds ordinal n-1. For example, title is ordinal 18 and is bound at 19. The
     * SQLiteStatement overload below does the same work and must be changed in step with this one.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Video entity) {
        // Clearing comes first because a statement can be bound more than once. Any parameter
        // skipped below for a null value would otherwise keep the previous entity's value instead
        // of becoming SQL NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, i.e. NULL, so an insert lets SQLite assign the
        // next AUTOINCREMENT key. updateKeyAfterInsert then copies that key onto the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPid());
        // Booleans are written as 1 or 0, and readEntity turns any non-zero value back into true.
        // So true round-trips through 1 and false through 0.
        stmt.bindLong(3, entity.getIsPlay() ? 1L : 0L);
        stmt.bindLong(4, entity.getPreviewTime());
        // uploadProgress widens from float to double here and REAL keeps it. readEntity narrows it
        // back with getFloat, so the value returns with float precision.
        stmt.bindDouble(5, entity.getUploadProgress());
        stmt.bindLong(6, entity.getMarkIco());
 
        // Each nullable String follows this pattern: it is bound only when non-null. clearBindings
        // leaves a skipped column NULL, and readEntity maps NULL back to null.
        String markIcoStr = entity.getMarkIcoStr();
        if (markIcoStr != null) {
            stmt.bindString(7, markIcoStr);
        }
        // isSelector uses the same 1/0 encoding as isPlay at parameter 3.
        stmt.bindLong(8, entity.getIsSelector() ? 1L: 0L);
        stmt.bindLong(9, entity.getExpiryTime());
        stmt.bindLong(10, entity.getIsBuy());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(11, videoId);
        }
        stmt.bindLong(12, entity.getLastBuyTime());
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(13, shareUrl);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(14, content);
        }
        stmt.bindLong(15, entity.getVId());
 
        String categoryPid = entity.getCategoryPid();
        if (categoryPid != null) {
            stmt.bindString(16, categoryPid);
        }
 
        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(17, partnerId);
        }
        stmt.bindLong(18, entity.getUserId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(19, title);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(20, pic);
        }
        // The eight int fields at parameters 21 to 28 are stored as plain integers with no 1/0
        // conversion, unlike the two boolean fields. Any int value therefore round-trips
        // unchanged.
        stmt.bindLong(21, entity.getStatus());
        stmt.bindLong(22, entity.getType());
        stmt.bindLong(23, entity.getIsDownload());
        stmt.bindLong(24, entity.getIsCharge());
        stmt.bindLong(25, entity.getIsPrivate());
        stmt.bindLong(26, entity.getIsVip());
        stmt.bindLong(27, entity.getIsHot());
        stmt.bindLong(28, entity.getIsRecommend());
 
        String markePrice = entity.getMarkePrice();
        if (markePrice != null) {
            stmt.bindString(29, markePrice);
        }
        stmt.bindLong(30, entity.getTryTime());
        stmt.bindLong(31, entity.getPvTotal());
        stmt.bindLong(32, entity.getCommentTotal());
        stmt.bindLong(33, entity.getGiveTotal());
        stmt.bindLong(34, entity.getCollectTotal());
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(35, year);
        }
        stmt.bindLong(36, entity.getAddTime());
 
        String categoryStr = entity.getCategoryStr();
        if (categoryStr != null) {
            stmt.bindString(37, categoryStr);
        }
 
        // partnerArr is stored as the JSON text produced by partnerArrConverter. A null Partner
        // leaves PARTNER_ARR NULL and never calls the converter.
        Partner partnerArr = entity.getPartnerArr();
        if (partnerArr != null) {
            stmt.bindString(38, partnerArrConverter.toJson(partnerArr));
        }
 
        // userArr takes the same route through userArrConverter into USER_ARR at parameter 39.
        VideoAccount userArr = entity.getUserArr();
        if (userArr != null) {
            stmt.bindString(39, userArrConverter.toJson(userArr));
        }
 
        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(40, statusStr);
        }
 
        String typeStr = entity.getTypeStr();
        if (typeStr != null) {
            stmt.bindString(41, typeStr);
        }
 
        String isDownloadStr = entity.getIsDownloadStr();
        if (isDownloadStr != null) {
            stmt.bindString(42, isDownloadStr);
        }
 
        String isChargeStr = entity.getIsChargeStr();
        if (isChargeStr != null) {
            stmt.bindString(43, isChargeStr);
        }
 
        String isPrivateStr = entity.getIsPrivateStr();
        if (isPrivateStr != null) {
            stmt.bindString(44, isPrivateStr);
        }
 
        String isVipStr = entity.getIsVipStr();
        if (isVipStr != null) {
            stmt.bindString(45, isVipStr);
        }
 
        String isHotStr = entity.getIsHotStr();
        if (isHotStr != null) {
            stmt.bindString(46, isHotStr);
        }
 
        String isRecommendStr = entity.getIsRecommendStr();
        if (isRecommendStr != null) {
            stmt.bindString(47, isRecommendStr);
        }
 
        String addTimeStr = entity.getAddTimeStr();
        if (addTimeStr != null) {
            stmt.bindString(48, addTimeStr);
        }
        // The last four ints fill the final NOT NULL columns. The last one lands at parameter 52,
        // which is one past the highest ordinal, 51.
        stmt.bindLong(49, entity.getMetaArr1());
        stmt.bindLong(50, entity.getMetaArr3());
        stmt.bindLong(51, entity.getMetaArr5());
        stmt.bindLong(52, entity.getItemType());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, written directly against Android's
     * SQLiteStatement. Parameter numbers, null checks and converter calls are identical. A change
     * to one overload has to be mirrored here, or the two write paths will store different rows
     * for the same entity.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Video entity) {
        // Cleared for the same reason as the other overload: skipped nullable parameters must be
        // NULL, not values left over from an earlier bind.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPid());
        stmt.bindLong(3, entity.getIsPlay() ? 1L : 0L);
        stmt.bindLong(4, entity.getPreviewTime());
        stmt.bindDouble(5, entity.getUploadProgress());
        stmt.bindLong(6, entity.getMarkIco());
 
        String markIcoStr = entity.getMarkIcoStr();
        if (markIcoStr != null) {
            stmt.bindString(7, markIcoStr);
        }
        stmt.bindLong(8, entity.getIsSelector() ? 1L: 0L);
        stmt.bindLong(9, entity.getExpiryTime());
        stmt.bindLong(10, entity.getIsBuy());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(11, videoId);
        }
        stmt.bindLong(12, entity.getLastBuyTime());
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(13, shareUrl);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(14, content);
        }
        stmt.bindLong(15, entity.getVId());
 
        String categoryPid = entity.getCategoryPid();
        if (categoryPid != null) {
            stmt.bindString(16, categoryPid);
        }
 
        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(17, partnerId);
        }
        stmt.bindLong(18, entity.getUserId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(19, title);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(20, pic);
        }
        stmt.bindLong(21, entity.getStatus());
        stmt.bindLong(22, entity.getType());
        stmt.bindLong(23, entity.getIsDownload());
        stmt.bindLong(24, entity.getIsCharge());
        stmt.bindLong(25, entity.getIsPrivate());
        stmt.bindLong(26, entity.getIsVip());
        stmt.bindLong(27, entity.getIsHot());
        stmt.bindLong(28, entity.getIsRecommend());
 
        String markePrice = entity.getMarkePrice();
        if (markePrice != null) {
            stmt.bindString(29, markePrice);
        }
        stmt.bindLong(30, entity.getTryTime());
        stmt.bindLong(31, entity.getPvTotal());
        stmt.bindLong(32, entity.getCommentTotal());
        stmt.bindLong(33, entity.getGiveTotal());
        stmt.bindLong(34, entity.getCollectTotal());
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(35, year);
        }
        stmt.bindLong(36, entity.getAddTime());
 
        String categoryStr = entity.getCategoryStr();
        if (categoryStr != null) {
            stmt.bindString(37, categoryStr);
        }
 
        // Converted to JSON exactly as in the other overload. The null check keeps the converter
        // from ever receiving null.
        Partner partnerArr = entity.getPartnerArr();
        if (partnerArr != null) {
            stmt.bindString(38, partnerArrConverter.toJson(partnerArr));
        }
 
        VideoAccount userArr = entity.getUserArr();
        if (userArr != null) {
            stmt.bindString(39, userArrConverter.toJson(userArr));
        }
 
        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(40, statusStr);
        }
 
        String typeStr = entity.getTypeStr();
        if (typeStr != null) {
            stmt.bindString(41, typeStr);
        }
 
        String isDownloadStr = entity.getIsDownloadStr();
        if (isDownloadStr != null) {
            stmt.bindString(42, isDownloadStr);
        }
 
        String isChargeStr = entity.getIsChargeStr();
        if (isChargeStr != null) {
            stmt.bindString(43, isChargeStr);
        }
 
        String isPrivateStr = entity.getIsPrivateStr();
        if (isPrivateStr != null) {
            stmt.bindString(44, isPrivateStr);
        }
 
        String isVipStr = entity.getIsVipStr();
        if (isVipStr != null) {
            stmt.bindString(45, isVipStr);
        }
 
        String isHotStr = entity.getIsHotStr();
        if (isHotStr != null) {
            stmt.bindString(46, isHotStr);
        }
 
        String isRecommendStr = entity.getIsRecommendStr();
        if (isRecommendStr != null) {
            stmt.bindString(47, isRecommendStr);
        }
 
        String addTimeStr = entity.getAddTimeStr();
        if (addTimeStr != null) {
            stmt.bindString(48, addTimeStr);
        }
        stmt.bindLong(49, entity.getMetaArr1());
        stmt.bindLong(50, entity.getMetaArr3());
        stmt.bindLong(51, entity.getMetaArr5());
        stmt.bindLong(52, entity.getItemType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, so a row from a wider query can start its Video
        // columns at any position. The isNull check returns a NULL _id as null instead of reading
        // it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Video readEntity(Cursor cursor, int offset) {
        // Builds a new Video by passing all 52 columns to its constructor in ordinal order, each
        // read at offset plus ordinal. With offset 0, title comes from column 18; with offset 5,
        // from column 23. The compiler checks only the argument types, so swapping two
        // neighbouring int arguments, such as the flag fields, would go unnoticed. Nullable TEXT
        // columns are checked with isNull so they yield null, and the two JSON columns reach their
        // converters only when non-NULL.
        Video entity = new Video( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // pid
            cursor.getShort(offset + 2) != 0, // isPlay
            cursor.getInt(offset + 3), // previewTime
            cursor.getFloat(offset + 4), // uploadProgress
            cursor.getInt(offset + 5), // markIco
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // markIcoStr
            cursor.getShort(offset + 7) != 0, // isSelector
            cursor.getLong(offset + 8), // expiryTime
            cursor.getInt(offset + 9), // isBuy
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // videoId
            cursor.getLong(offset + 11), // lastBuyTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // shareUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // content
            cursor.getInt(offset + 14), // vId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // categoryPid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // partnerId
            cursor.getInt(offset + 17), // userId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // title
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // pic
            cursor.getInt(offset + 20), // status
            cursor.getInt(offset + 21), // type
            cursor.getInt(offset + 22), // isDownload
            cursor.getInt(offset + 23), // isCharge
            cursor.getInt(offset + 24), // isPrivate
            cursor.getInt(offset + 25), // isVip
            cursor.getInt(offset + 26), // isHot
            cursor.getInt(offset + 27), // isRecommend
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // markePrice
            cursor.getInt(offset + 29), // tryTime
            cursor.getInt(offset + 30), // pvTotal
            cursor.getInt(offset + 31), // commentTotal
            cursor.getInt(offset + 32), // giveTotal
            cursor.getInt(offset + 33), // collectTotal
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // year
            cursor.getLong(offset + 35), // addTime
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // categoryStr
            cursor.isNull(offset + 37) ? null : partnerArrConverter.fromJson(cursor.getString(offset + 37)), // partnerArr
            cursor.isNull(offset + 38) ? null : userArrConverter.fromJson(cursor.getString(offset + 38)), // userArr
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // statusStr
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // typeStr
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // isDownloadStr
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // isChargeStr
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // isPrivateStr
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // isVipStr
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // isHotStr
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // isRecommendStr
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // addTimeStr
            cursor.getInt(offset + 48), // metaArr1
            cursor.getInt(offset + 49), // metaArr3
            cursor.getInt(offset + 50), // metaArr5
            cursor.getInt(offset + 51) // itemType
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Video entity, long rowId) {
        // Receives the rowid SQLite assigned during the insert. Because _id is an INTEGER PRIMARY
        // KEY, the rowid and _id are the same value, so storing it on the entity makes later
        // updates and deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Video entity) {
        // A null entity gives a null key instead of throwing. A non-null entity still returns null
        // until it is inserted or given an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Refreshes an existing Video in place through its setters, using the same offsets and null
     * rules as the constructor form. Every field is overwritten, so a column that is NULL in the
     * row sets its String field to null rather than keeping the old value.
     */
    @Override
    public void readEntity(Cursor cursor, Video entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPid(cursor.getInt(offset + 1));
        // Decoded as in the constructor form: any non-zero short gives true, so a stored 1 becomes
        // true and 0 becomes false.
        entity.setIsPlay(cursor.getShort(offset + 2) != 0);
        entity.setPreviewTime(cursor.getInt(offset + 3));
        // The REAL column is read back as a float to match the field's type.
        entity.setUploadProgress(cursor.getFloat(offset + 4));
        entity.setMarkIco(cursor.getInt(offset + 5));
        entity.setMarkIcoStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsSelector(cursor.getShort(offset + 7) != 0);
        // Apart from _id, only expiryTime, lastBuyTime and addTime are read with getLong, matching
        // their long fields. The remaining INTEGER columns map to int fields and are read with
        // getInt.
        entity.setExpiryTime(cursor.getLong(offset + 8));
        entity.setIsBuy(cursor.getInt(offset + 9));
        entity.setVideoId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLastBuyTime(cursor.getLong(offset + 11));
        entity.setShareUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setContent(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVId(cursor.getInt(offset + 14));
        entity.setCategoryPid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPartnerId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUserId(cursor.getInt(offset + 17));
        entity.setTitle(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPic(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setStatus(cursor.getInt(offset + 20));
        entity.setType(cursor.getInt(offset + 21));
        entity.setIsDownload(cursor.getInt(offset + 22));
        entity.setIsCharge(cursor.getInt(offset + 23));
        entity.setIsPrivate(cursor.getInt(offset + 24));
        entity.setIsVip(cursor.getInt(offset + 25));
        entity.setIsHot(cursor.getInt(offset + 26));
        entity.setIsRecommend(cursor.getInt(offset + 27));
        entity.setMarkePrice(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTryTime(cursor.getInt(offset + 29));
        entity.setPvTotal(cursor.getInt(offset + 30));
        entity.setCommentTotal(cursor.getInt(offset + 31));
        entity.setGiveTotal(cursor.getInt(offset + 32));
        entity.setCollectTotal(cursor.getInt(offset + 33));
        entity.setYear(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setAddTime(cursor.getLong(offset + 35));
        entity.setCategoryStr(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // The JSON text is decoded with the shared converters. A NULL column skips the converter
        // and sets the field to null.
        entity.setPartnerArr(cursor.isNull(offset + 37) ? null : partnerArrConverter.fromJson(cursor.getString(offset + 37)));
        // USER_ARR follows the same rule through userArrConverter.
        entity.setUserArr(cursor.isNull(offset + 38) ? null : userArrConverter.fromJson(cursor.getString(offset + 38)));
        entity.setStatusStr(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setTypeStr(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setIsDownloadStr(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setIsChargeStr(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setIsPrivateStr(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setIsVipStr(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setIsHotStr(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setIsRecommendStr(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setAddTimeStr(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setMetaArr1(cursor.getInt(offset + 48));
        entity.setMetaArr3(cursor.getInt(offset + 49));
        entity.setMetaArr5(cursor.getInt(offset + 50));
        entity.setItemType(cursor.getInt(offset + 51));
    }

    @Override
    public boolean hasKey(Video entity) {
        // True exactly when id is non-null, which is the same test bindValues uses to decide
        // whether to bind parameter 1.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports Video objects as writable after creation. updateKeyAfterInsert
        // and the setter-based readEntity both write into existing objects.
        return true;
    }
    
    /**
     * Properties of entity Video.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property records the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the offset readEntity adds to its cursor start, and only Id is
         * flagged as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pid = new Property(1, int.class, "pid", false, "PID");
        public final static Property IsPlay = new Property(2, boolean.class, "isPlay", false, "IS_PLAY");
        public final static Property PreviewTime = new Property(3, int.class, "previewTime", false, "PREVIEW_TIME");
        /**
         * uploadProgress is declared as float here even though bindValues binds it as a double;
         * the REAL column holds either.
         */
        public final static Property UploadProgress = new Property(4, float.class, "uploadProgress", false, "UPLOAD_PROGRESS");
        public final static Property MarkIco = new Property(5, int.class, "markIco", false, "MARK_ICO");
        public final static Property MarkIcoStr = new Property(6, String.class, "markIcoStr", false, "MARK_ICO_STR");
        public final static Property IsSelector = new Property(7, boolean.class, "isSelector", false, "IS_SELECTOR");
        public final static Property ExpiryTime = new Property(8, long.class, "expiryTime", false, "EXPIRY_TIME");
        public final static Property IsBuy = new Property(9, int.class, "isBuy", false, "IS_BUY");
        public final static Property VideoId = new Property(10, String.class, "videoId", false, "VIDEO_ID");
        public final static Property LastBuyTime = new Property(11, long.class, "lastBuyTime", false, "LAST_BUY_TIME");
        public final static Property ShareUrl = new Property(12, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property Content = new Property(13, String.class, "content", false, "CONTENT");
        public final static Property VId = new Property(14, int.class, "vId", false, "V_ID");
        public final static Property CategoryPid = new Property(15, String.class, "categoryPid", false, "CATEGORY_PID");
        public final static Property PartnerId = new Property(16, String.class, "partnerId", false, "PARTNER_ID");
        public final static Property UserId = new Property(17, int.class, "userId", false, "USER_ID");
        public final static Property Title = new Property(18, String.class, "title", false, "TITLE");
        public final static Property Pic = new Property(19, String.class, "pic", false, "PIC");
        public final static Property Status = new Property(20, int.class, "status", false, "STATUS");
        public final static Property Type = new Property(21, int.class, "type", false, "TYPE");
        public final static Property IsDownload = new Property(22, int.class, "isDownload", false, "IS_DOWNLOAD");
        public final static Property IsCharge = new Property(23, int.class, "isCharge", false, "IS_CHARGE");
        public final static Property IsPrivate = new Property(24, int.class, "isPrivate", false, "IS_PRIVATE");
        public final static Property IsVip = new Property(25, int.class, "isVip", false, "IS_VIP");
        public final static Property IsHot = new Property(26, int.class, "isHot", false, "IS_HOT");
        public final static Property IsRecommend = new Property(27, int.class, "isRecommend", false, "IS_RECOMMEND");
        public final static Property MarkePrice = new Property(28, String.class, "markePrice", false, "MARKE_PRICE");
        public final static Property TryTime = new Property(29, int.class, "tryTime", false, "TRY_TIME");
        public final static Property PvTotal = new Property(30, int.class, "pvTotal", false, "PV_TOTAL");
        public final static Property CommentTotal = new Property(31, int.class, "commentTotal", false, "COMMENT_TOTAL");
        public final static Property GiveTotal = new Property(32, int.class, "giveTotal", false, "GIVE_TOTAL");
        public final static Property CollectTotal = new Property(33, int.class, "collectTotal", false, "COLLECT_TOTAL");
        public final static Property Year = new Property(34, String.class, "year", false, "YEAR");
        public final static Property AddTime = new Property(35, long.class, "addTime", false, "ADD_TIME");
        public final static Property CategoryStr = new Property(36, String.class, "categoryStr", false, "CATEGORY_STR");
        /**
         * partnerArr and userArr are typed String because their columns hold the converters' JSON
         * text, not Partner or VideoAccount objects. Query conditions on these two properties
         * compare against that text.
         */
        public final static Property PartnerArr = new Property(37, String.class, "partnerArr", false, "PARTNER_ARR");
        public final static Property UserArr = new Property(38, String.class, "userArr", false, "USER_ARR");
        public final static Property StatusStr = new Property(39, String.class, "statusStr", false, "STATUS_STR");
        public final static Property TypeStr = new Property(40, String.class, "typeStr", false, "TYPE_STR");
        public final static Property IsDownloadStr = new Property(41, String.class, "isDownloadStr", false, "IS_DOWNLOAD_STR");
        public final static Property IsChargeStr = new Property(42, String.class, "isChargeStr", false, "IS_CHARGE_STR");
        public final static Property IsPrivateStr = new Property(43, String.class, "isPrivateStr", false, "IS_PRIVATE_STR");
        public final static Property IsVipStr = new Property(44, String.class, "isVipStr", false, "IS_VIP_STR");
        public final static Property IsHotStr = new Property(45, String.class, "isHotStr", false, "IS_HOT_STR");
        public final static Property IsRecommendStr = new Property(46, String.class, "isRecommendStr", false, "IS_RECOMMEND_STR");
        public final static Property AddTimeStr = new Property(47, String.class, "addTimeStr", false, "ADD_TIME_STR");
        /**
         * metaArr1, metaArr3 and metaArr5 take ordinals 48 to 50 with no gaps, because ordinals
         * follow column positions and not the digits in the names. itemType closes the list at 51.
         */
        public final static Property MetaArr1 = new Property(48, int.class, "metaArr1", false, "META_ARR1");
        public final static Property MetaArr3 = new Property(49, int.class, "metaArr3", false, "META_ARR3");
        public final static Property MetaArr5 = new Property(50, int.class, "metaArr5", false, "META_ARR5");
        public final static Property ItemType = new Property(51, int.class, "itemType", false, "ITEM_TYPE");
    }

}
