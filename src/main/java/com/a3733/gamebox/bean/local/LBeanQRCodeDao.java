/*
 * Maps saved QR code entities to and from the LBEAN_QRCODE table for the greenDAO base class,
 * which calls these methods when it inserts, loads or updates rows. Every column except the key
 * accepts NULL, so each bind step skips a null field and each read step checks isNull before
 * reading. The Properties ordinals, the 1-based bind indexes and the cursor offsets must stay
 * aligned. After an insert, the row id SQLite assigned is copied into the entity.
 */
package com.a3733.gamebox.bean.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.a3733.gamebox.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LBEAN_QRCODE".
*/
public class LBeanQRCodeDao extends AbstractDao {

    public static final String TABLENAME = "LBEAN_QRCODE";

    /**
     * Properties of entity LBeanQRCode.
    */
    public static class Properties {
        /**
         * Ordinal n is cursor offset n and statement index n + 1; timestamp is typed as a boxed
         * Long so it can hold null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        public final static Property Format = new Property(2, String.class, "format", false, "FORMAT");
        public final static Property Display = new Property(3, String.class, "display", false, "DISPLAY");
        public final static Property Details = new Property(4, String.class, "details", false, "DETAILS");
        public final static Property Timestamp = new Property(5, Long.class, "timestamp", false, "TIMESTAMP");
    }


    public LBeanQRCodeDao(DaoConfig config) {
        super(config);
    }
    
    public LBeanQRCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT. SQLite therefore picks a new id when
        // none is bound, and may reuse the id of a deleted highest row. No other column has a NOT
        // NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"LBEAN_QRCODE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEXT\" TEXT," + // 1: text
                "\"FORMAT\" TEXT," + // 2: format
                "\"DISPLAY\" TEXT," + // 3: display
                "\"DETAILS\" TEXT," + // 4: details
                "\"TIMESTAMP\" INTEGER);"); // 5: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LBEAN_QRCODE\"";
        db.execSQL(sql);
    }

    /** Binds the entity's values to a library database statement. */
    @Override
    public void bindValues(DatabaseStatement stmt, Object o) {
        LBeanQRCode entity = (LBeanQRCode) o;
        // Skipped fields rely on this reset. Because clearBindings sets all indexes back to NULL,
        // a null text bound after an entity that had text stores NULL and not the earlier string.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Null fields are skipped rather than bound, in the same pattern as the SQLiteStatement bindValues. Index n carries
        // the property at position n - 1.
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(3, format);
        }
 
        String display = entity.getDisplay();
        if (display != null) {
            stmt.bindString(4, display);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(5, details);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            // timestamp goes to index 6, one past its ordinal 5.
            stmt.bindLong(6, timestamp);
        }
    }

    /** Binds the entity's values to an SQLite statement. */
    @Override
    public void bindValues(SQLiteStatement stmt, Object o) {
        LBeanQRCode entity = (LBeanQRCode) o;
        // Runs on the platform SQLiteStatement instead of the library wrapper; the index layout is
        // identical, so both versions must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(3, format);
        }
 
        String display = entity.getDisplay();
        if (display != null) {
            stmt.bindString(4, display);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(5, details);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(6, timestamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 the key is column 0; a NULL there yields null, not a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LBeanQRCode readEntity(Cursor cursor, int offset) {
        // The isNull guards keep NULL columns as null, since getLong returns a primitive long and
        // cannot express null for the timestamp. With offset 3, text is read from column 4 and
        // timestamp from column 8.
        LBeanQRCode entity = new LBeanQRCode(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // format
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // display
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // details
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // timestamp
        );
        return entity;
    }
     
    /**
     * Overwrites every field of the given instance, setting fields back to null for NULL columns,
     * so no value from its earlier state survives.
     */
    public void readEntity(Cursor cursor, LBeanQRCode entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFormat(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisplay(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDetails(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimestamp(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Object o, int offset) {
        readEntity(cursor, (LBeanQRCode) o, offset);
    }
    
    /** Stores the row id assigned on insert as the entity's key. */
    @Override
    public Object updateKeyAfterInsert(Object o, long rowId) {
        LBeanQRCode entity = (LBeanQRCode) o;
        // Sets the key so later getKey and hasKey calls see the inserted row; the return value is
        // that same row id.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(LBeanQRCode entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object o) {
        return getKey((LBeanQRCode) o);
    }

    public boolean hasKey(LBeanQRCode entity) {
        // The entity must be non-null here, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Object o) {
        return hasKey((LBeanQRCode) o);
    }

    /** Entities of this table can be updated. */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on these entities.
        return true;
    }
    
}
