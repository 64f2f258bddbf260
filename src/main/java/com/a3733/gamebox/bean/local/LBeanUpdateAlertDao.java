/*
 * Maps LBeanUpdateAlert to a four-column SQLite table for greenDAO. The columns run _id,
 * UPDATE_ID, ALERT_COUNT, LAST_ALERT_AT; cursor reads use offsets 0 to 3 and statement binds use
 * indexes 1 to 4. createTable, bindValues, readEntity and the Properties ordinals must change
 * together if that order changes. UPDATE_ID is NOT NULL and UNIQUE, so there can be at most one
 * row per updateId value.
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
 * DAO for table "LBEAN_UPDATE_ALERT".
 */
public class LBeanUpdateAlertDao extends AbstractDao<LBeanUpdateAlert, Long> {

    public static final String TABLENAME = "LBEAN_UPDATE_ALERT";

    /**
     * Properties of entity LBeanUpdateAlert.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared int here and read with getInt, but bound with bindLong, which widens the int
         * without loss.
         */
        public final static Property UpdateId = new Property(1, int.class, "updateId", false, "UPDATE_ID");
        public final static Property AlertCount = new Property(2, int.class, "alertCount", false, "ALERT_COUNT");
        public final static Property LastAlertAt = new Property(3, long.class, "lastAlertAt", false, "LAST_ALERT_AT");
    }


    public LBeanUpdateAlertDao(DaoConfig config) {
        super(config);
    }
    
    public LBeanUpdateAlertDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is NOT NULL, matching the three primitive fields, so only the id
        // can be missing from a row.
        db.execSQL("CREATE TABLE " + constraint + "\"LBEAN_UPDATE_ALERT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UPDATE_ID\" INTEGER NOT NULL UNIQUE ," + // 1: updateId
                "\"ALERT_COUNT\" INTEGER NOT NULL ," + // 2: alertCount
                "\"LAST_ALERT_AT\" INTEGER NOT NULL );"); // 3: lastAlertAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = new StringBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"LBEAN_UPDATE_ALERT\"").toString();
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, LBeanUpdateAlert entity) {
        // Cleared first because the statement is reused; otherwise an entity with a null id would
        // carry over the previous entity's bound id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Without an id, index 1 stays NULL and SQLite assigns the next rowid as _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These three are bound on every call, since the fields are primitives and the columns are
        // NOT NULL.
        stmt.bindLong(2, entity.getUpdateId());
        stmt.bindLong(3, entity.getAlertCount());
        stmt.bindLong(4, entity.getLastAlertAt());
    }

    /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement stmt, LBeanUpdateAlert entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUpdateId());
        stmt.bindLong(3, entity.getAlertCount());
        stmt.bindLong(4, entity.getLastAlertAt());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LBeanUpdateAlert readEntity(Cursor cursor, int offset) {
        // Only the id column is null-checked; the other three are read directly because the schema
        // forbids NULL there. With offset 2, updateId comes from column 3 and lastAlertAt from
        // column 5.
        LBeanUpdateAlert entity = new LBeanUpdateAlert(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // updateId
            cursor.getInt(offset + 2), // alertCount
            cursor.getLong(offset + 3) // lastAlertAt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LBeanUpdateAlert entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUpdateId(cursor.getInt(offset + 1));
        entity.setAlertCount(cursor.getInt(offset + 2));
        entity.setLastAlertAt(cursor.getLong(offset + 3));
     }
    
    /** Stores the inserted row id on the entity. */
    @Override
    public Long updateKeyAfterInsert(LBeanUpdateAlert entity, long rowId) {
        // The rowId returned by the insert is the _id value, because an INTEGER PRIMARY KEY column
        // aliases the SQLite rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LBeanUpdateAlert entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LBeanUpdateAlert entity) {
        // Reports false for an entity not yet inserted, whose id is still null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
