/*
 * Maps LocalBeanNewsTime onto LOCAL_BEAN_NEWS_TIME for greenDAO, with columns _id, BEAN_NEWS_ID
 * and USER_CLICK_TIME at cursor offsets 0 to 2 and bind indexes 1 to 3. bindValues prepares
 * inserts and updates, readKey and readEntity turn cursor rows back into entities, and
 * updateKeyAfterInsert stores the new row id on the entity. Because BEAN_NEWS_ID is UNIQUE,
 * inserting a second row with the same non-null beanNewsId violates the constraint.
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
 * DAO for table "LOCAL_BEAN_NEWS_TIME".
 */
public class LocalBeanNewsTimeDao extends AbstractDao<LocalBeanNewsTime, Long> {

    /**
     * Has to stay equal to the table name spelled out in createTable and dropTable.
     */
    public static final String TABLENAME = "LOCAL_BEAN_NEWS_TIME";

    /**
     * Properties of entity LocalBeanNewsTime.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BeanNewsId = new Property(1, String.class, "beanNewsId", false, "BEAN_NEWS_ID");
        public final static Property UserClickTime = new Property(2, long.class, "userClickTime", false, "USER_CLICK_TIME");
    }


    public LocalBeanNewsTimeDao(DaoConfig config) {
        super(config);
    }
    
    public LocalBeanNewsTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column aliases the SQLite rowid, so a row inserted without an id receives the
        // next one. The UNIQUE check skips NULL values, so several rows may have a null
        // BEAN_NEWS_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_BEAN_NEWS_TIME\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BEAN_NEWS_ID\" TEXT UNIQUE ," + // 1: beanNewsId
                "\"USER_CLICK_TIME\" INTEGER NOT NULL );"); // 2: userClickTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = new StringBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"LOCAL_BEAN_NEWS_TIME\"").toString();
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, LocalBeanNewsTime entity) {
        // Clears bindings left on this reused statement by the previous entity, so skipped indexes
        // bind as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null beanNewsId is not bound and goes in as NULL.
        String beanNewsId = entity.getBeanNewsId();
        if (beanNewsId != null) {
            stmt.bindString(2, beanNewsId);
        }
        stmt.bindLong(3, entity.getUserClickTime());
    }

    /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement stmt, LocalBeanNewsTime entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String beanNewsId = entity.getBeanNewsId();
        if (beanNewsId != null) {
            stmt.bindString(2, beanNewsId);
        }
        stmt.bindLong(3, entity.getUserClickTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalBeanNewsTime readEntity(Cursor cursor, int offset) {
        // With offset 0, the three values come from columns 0, 1 and 2; a larger offset shifts all
        // of them, as when the entity's columns do not start the row.
        LocalBeanNewsTime entity = new LocalBeanNewsTime(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // beanNewsId
            cursor.getLong(offset + 2) // userClickTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalBeanNewsTime entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBeanNewsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The NOT NULL column is read without an isNull check.
        entity.setUserClickTime(cursor.getLong(offset + 2));
     }
    
    /** Stores the inserted row id on the entity. */
    @Override
    public Long updateKeyAfterInsert(LocalBeanNewsTime entity, long rowId) {
        // The insert's rowId equals _id, so it becomes the entity's key and is also returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalBeanNewsTime entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LocalBeanNewsTime entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
