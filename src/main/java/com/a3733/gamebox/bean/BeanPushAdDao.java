/*
 * Maps BeanPushAd to the SQLite table BEAN_PUSH_AD as a greenDAO AbstractDao. Properties gives
 * each field an ordinal, and that ordinal is its column position. Each ordinal is one less than
 * the statement parameter that bindValues uses, and it is the offset that readEntity adds to the
 * cursor start. createTable and dropTable issue the DDL. Both bindValues overloads write the 19
 * fields for insert or update, and readEntity rebuilds entities from cursor rows. The key methods
 * treat the String id as the primary key, supplied by the caller rather than generated. Every one
 * of these lists must keep the same column order.
 */
package com.a3733.gamebox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BeanPushAdDao extends AbstractDao {

    /**
     * This must equal the quoted table name used in the SQL strings in createTable and dropTable.
     */
    public static final String TABLENAME = "BEAN_PUSH_AD";

    /**
     * Each Property lists its ordinal, Java type, field name, primary-key flag and column name. Id
     * is the only one flagged true. The ordinals must match the column order in createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property TuiType = new Property(3, String.class, "tuiType", false, "TUI_TYPE");
        public final static Property TuiTypeId = new Property(4, String.class, "tuiTypeId", false, "TUI_TYPE_ID");
        public final static Property CTime = new Property(5, String.class, "cTime", false, "C_TIME");
        public final static Property STime = new Property(6, String.class, "sTime", false, "S_TIME");
        public final static Property Device = new Property(7, String.class, "device", false, "DEVICE");
        public final static Property TuiStatus = new Property(8, String.class, "tuiStatus", false, "TUI_STATUS");
        public final static Property Image = new Property(9, String.class, "image", false, "IMAGE");
        public final static Property ImageLong = new Property(10, String.class, "imageLong", false, "IMAGE_LONG");
        public final static Property Url = new Property(11, String.class, "url", false, "URL");
        public final static Property Action = new Property(12, int.class, "action", false, "ACTION");
        public final static Property ExpirationTime = new Property(13, long.class, "expirationTime", false, "EXPIRATION_TIME");
        public final static Property DisplayTime = new Property(14, long.class, "displayTime", false, "DISPLAY_TIME");
        public final static Property TuiCate = new Property(15, String.class, "tuiCate", false, "TUI_CATE");
        public final static Property IsFullScreen = new Property(16, boolean.class, "isFullScreen", false, "IS_FULL_SCREEN");
        public final static Property IsTest = new Property(17, boolean.class, "isTest", false, "IS_TEST");
        public final static Property UpdatedAt = new Property(18, long.class, "updatedAt", false, "UPDATED_AT");
    }


    public BeanPushAdDao(DaoConfig config) {
        super(config);
    }
    
    public BeanPushAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, this produces CREATE TABLE IF NOT EXISTS "BEAN_PUSH_AD" (...).
        // With false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // String fields become nullable TEXT columns. The int, long and boolean fields become
        // INTEGER NOT NULL, which matches primitives that can never be null. Booleans are stored
        // as 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_PUSH_AD\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"DESC\" TEXT," + // 2: desc
                "\"TUI_TYPE\" TEXT," + // 3: tuiType
                "\"TUI_TYPE_ID\" TEXT," + // 4: tuiTypeId
                "\"C_TIME\" TEXT," + // 5: cTime
                "\"S_TIME\" TEXT," + // 6: sTime
                "\"DEVICE\" TEXT," + // 7: device
                "\"TUI_STATUS\" TEXT," + // 8: tuiStatus
                "\"IMAGE\" TEXT," + // 9: image
                "\"IMAGE_LONG\" TEXT," + // 10: imageLong
                "\"URL\" TEXT," + // 11: url
                "\"ACTION\" INTEGER NOT NULL ," + // 12: action
                "\"EXPIRATION_TIME\" INTEGER NOT NULL ," + // 13: expirationTime
                "\"DISPLAY_TIME\" INTEGER NOT NULL ," + // 14: displayTime
                "\"TUI_CATE\" TEXT," + // 15: tuiCate
                "\"IS_FULL_SCREEN\" INTEGER NOT NULL ," + // 16: isFullScreen
                "\"IS_TEST\" INTEGER NOT NULL ," + // 17: isTest
                "\"UPDATED_AT\" INTEGER NOT NULL );"); // 18: updatedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_PUSH_AD\"";
        db.execSQL(sql);
    }

    /** Binds the entity's values to an Android SQLite statement. */
    @Override
    public void bindValues(SQLiteStatement stmt, Object o) {
        // Any object that is not a BeanPushAd fails here with ClassCastException.
        BeanPushAd entity = (BeanPushAd) o;
        // The statement can be reused. Clearing it stops a value from the previous entity
        // lingering in a parameter that the null checks below leave unbound. SQLite reads an
        // unbound parameter as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Property ordinal: id has ordinal 0 and binds
            // to parameter 1, and url has ordinal 11 and binds to parameter 12.
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String tuiType = entity.getTuiType();
        if (tuiType != null) {
            stmt.bindString(4, tuiType);
        }
 
        String tuiTypeId = entity.getTuiTypeId();
        if (tuiTypeId != null) {
            stmt.bindString(5, tuiTypeId);
        }
 
        String cTime = entity.getCTime();
        if (cTime != null) {
            stmt.bindString(6, cTime);
        }
 
        String sTime = entity.getSTime();
        if (sTime != null) {
            stmt.bindString(7, sTime);
        }
 
        String device = entity.getDevice();
        if (device != null) {
            stmt.bindString(8, device);
        }
 
        String tuiStatus = entity.getTuiStatus();
        if (tuiStatus != null) {
            stmt.bindString(9, tuiStatus);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(10, image);
        }
 
        String imageLong = entity.getImageLong();
        if (imageLong != null) {
            stmt.bindString(11, imageLong);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
        // Primitive fields are always bound, because they cannot be null and their columns are NOT
        // NULL.
        stmt.bindLong(13, entity.getAction());
        stmt.bindLong(14, entity.getExpirationTime());
        stmt.bindLong(15, entity.getDisplayTime());
 
        String tuiCate = entity.getTuiCate();
        if (tuiCate != null) {
            stmt.bindString(16, tuiCate);
        }
        // Booleans are written as 1L or 0L. readEntity turns any non-zero value back into true.
        stmt.bindLong(17, entity.getIsFullScreen() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsTest() ? 1L: 0L);
        // The last parameter, 19, corresponds to ordinal 18 and the final column in createTable.
        stmt.bindLong(19, entity.getUpdatedAt());
    }

    /** Binds the entity's values to a database statement wrapper. */
    @Override
    public void bindValues(DatabaseStatement stmt, Object o) {
        // Same binding sequence on greenDAO's DatabaseStatement wrapper. It must stay identical to
        // the SQLiteStatement overload above, in both order and null handling.
        BeanPushAd entity = (BeanPushAd) o;
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String tuiType = entity.getTuiType();
        if (tuiType != null) {
            stmt.bindString(4, tuiType);
        }
 
        String tuiTypeId = entity.getTuiTypeId();
        if (tuiTypeId != null) {
            stmt.bindString(5, tuiTypeId);
        }
 
        String cTime = entity.getCTime();
        if (cTime != null) {
            stmt.bindString(6, cTime);
        }
 
        String sTime = entity.getSTime();
        if (sTime != null) {
            stmt.bindString(7, sTime);
        }
 
        String device = entity.getDevice();
        if (device != null) {
            stmt.bindString(8, device);
        }
 
        String tuiStatus = entity.getTuiStatus();
        if (tuiStatus != null) {
            stmt.bindString(9, tuiStatus);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(10, image);
        }
 
        String imageLong = entity.getImageLong();
        if (imageLong != null) {
            stmt.bindString(11, imageLong);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
        stmt.bindLong(13, entity.getAction());
        stmt.bindLong(14, entity.getExpirationTime());
        stmt.bindLong(15, entity.getDisplayTime());
 
        String tuiCate = entity.getTuiCate();
        if (tuiCate != null) {
            stmt.bindString(16, tuiCate);
        }
        stmt.bindLong(17, entity.getIsFullScreen() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsTest() ? 1L: 0L);
        stmt.bindLong(19, entity.getUpdatedAt());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 after the offset. A NULL column gives a null key instead of whatever
        // getString would return.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BeanPushAd readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so the row's fields can start anywhere
        // in the cursor. With offset 0, url is read from index 11; with offset 5, from index 16.
        // Text columns go through isNull so that NULL becomes a Java null. The arguments are
        // positional and must follow the constructor's parameter order.
        BeanPushAd entity = new BeanPushAd( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tuiType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tuiTypeId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // device
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tuiStatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // image
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imageLong
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // url
            cursor.getInt(offset + 12), // action
            cursor.getLong(offset + 13), // expirationTime
            cursor.getLong(offset + 14), // displayTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tuiCate
            cursor.getShort(offset + 16) != 0, // isFullScreen
            cursor.getShort(offset + 17) != 0, // isTest
            cursor.getLong(offset + 18) // updatedAt
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object in place instead of allocating a new one. It uses the same
     * offsets and null handling as the constructor-based readEntity.
     */
    public void readEntity(Cursor cursor, BeanPushAd entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTuiType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTuiTypeId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDevice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTuiStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImage(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImageLong(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAction(cursor.getInt(offset + 12));
        entity.setExpirationTime(cursor.getLong(offset + 13));
        entity.setDisplayTime(cursor.getLong(offset + 14));
        entity.setTuiCate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsFullScreen(cursor.getShort(offset + 16) != 0);
        entity.setIsTest(cursor.getShort(offset + 17) != 0);
        entity.setUpdatedAt(cursor.getLong(offset + 18));
     }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        // Bridges greenDAO's untyped call to the typed overload. A different entity type throws
        // ClassCastException.
        readEntity(cursor, (BeanPushAd) entity, offset);
    }
    
    /** Returns the key of a freshly inserted entity; the row id is not used. */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        // The SQLite rowId is ignored because the key is the String id the caller set before
        // inserting. For example, inserting an ad with id "a" returns "a" whatever the rowId is.
        return updateKeyAfterInsert((BeanPushAd) entity);
    }

    public final String updateKeyAfterInsert(BeanPushAd entity) {
        return entity.getId();
    }

    @Override
    public Object getKey(Object entity) {
        return getKey((BeanPushAd) entity);
    }
    
    /**
     * A null entity gives a null key rather than an exception.
     */
    public String getKey(BeanPushAd entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True for any non-null id, including an empty string.
     */
    public boolean hasKey(BeanPushAd entity) {
        return entity.getId() != null;
    }

    @Override
    public boolean hasKey(Object entity) {
        return hasKey((BeanPushAd) entity);
    }

    /** Entities of this table can be updated. */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
