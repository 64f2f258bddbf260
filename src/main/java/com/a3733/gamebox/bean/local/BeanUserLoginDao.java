/*
 * Maps login entities to and from the BEAN_USER_LOGIN table through the greenDAO base class, which
 * drives the insert, load and update paths by calling back into these methods. Column positions
 * are fixed: the Properties ordinals, the 1-based statement indexes in the bind methods and the
 * cursor offsets in the read methods must all agree. Adding a column therefore means changing all
 * three. On insert the id may be left unbound so SQLite assigns it, and the new row id is then
 * written back into the entity.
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
 * DAO for table "BEAN_USER_LOGIN".
*/
public class BeanUserLoginDao extends AbstractDao {

    public static final String TABLENAME = "BEAN_USER_LOGIN";

    /**
     * Properties of entity BeanUserLogin.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key mapped to the _id column; ordinal n matches cursor offset n
         * and statement index n + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property IvAvatar = new Property(3, String.class, "ivAvatar", false, "IV_AVATAR");
        public final static Property LoginMillis = new Property(4, long.class, "loginMillis", false, "LOGIN_MILLIS");
    }


    public BeanUserLoginDao(DaoConfig config) {
        super(config);
    }
    
    public BeanUserLoginDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse ids of deleted rows. The three text columns and
        // the time column are NOT NULL, so an entity must have all of them set before insert.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_USER_LOGIN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERNAME\" TEXT NOT NULL ," + // 1: username
                "\"PASSWORD\" TEXT NOT NULL ," + // 2: password
                "\"IV_AVATAR\" TEXT NOT NULL ," + // 3: ivAvatar
                "\"LOGIN_MILLIS\" INTEGER NOT NULL );"); // 4: loginMillis
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_USER_LOGIN\"";
        db.execSQL(sql);
    }

    /** Binds the entity's values to a library database statement. */
    @Override
    public void bindValues(DatabaseStatement stmt, Object o) {
        BeanUserLogin entity = (BeanUserLogin) o;
        // Clearing first resets every index to NULL, so an unbound id for this entity cannot carry
        // over a value bound for the previous one when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check, matching the NOT NULL columns; the entity must hold non-null
        // values here.
        stmt.bindString(2, entity.getUsername());
        stmt.bindString(3, entity.getPassword());
        stmt.bindString(4, entity.getIvAvatar());
        stmt.bindLong(5, entity.getLoginMillis());
    }

    /** Binds the entity's values to an SQLite statement. */
    @Override
    public void bindValues(SQLiteStatement stmt, Object o) {
        BeanUserLogin entity = (BeanUserLogin) o;
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUsername());
        stmt.bindString(3, entity.getPassword());
        stmt.bindString(4, entity.getIvAvatar());
        stmt.bindLong(5, entity.getLoginMillis());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 0. With offset 2, as when the entity's columns start third
        // in a query, the id is cursor column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BeanUserLogin readEntity(Cursor cursor, int offset) {
        // String columns are read without isNull checks because the schema forbids nulls in them;
        // only the id can come back null.
        BeanUserLogin entity = new BeanUserLogin(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // username
            cursor.getString(offset + 2), // password
            cursor.getString(offset + 3), // ivAvatar
            cursor.getLong(offset + 4) // loginMillis
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, BeanUserLogin entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.getString(offset + 1));
        entity.setPassword(cursor.getString(offset + 2));
        entity.setIvAvatar(cursor.getString(offset + 3));
        entity.setLoginMillis(cursor.getLong(offset + 4));
     }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Object o, int offset) {
        readEntity(cursor, (BeanUserLogin) o, offset);
    }
    
    /** Stores the row id assigned on insert as the entity's key. */
    @Override
    public Object updateKeyAfterInsert(Object o, long rowId) {
        // rowId is the value SQLite returned for the insert; storing it makes hasKey true for this
        // entity afterwards.
        BeanUserLogin entity = (BeanUserLogin) o;
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(BeanUserLogin entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object o) {
        return getKey((BeanUserLogin) o);
    }

    /**
     * Unlike getKey, this dereferences the entity, so the entity must not be null.
     */
    public boolean hasKey(BeanUserLogin entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Object o) {
        return hasKey((BeanUserLogin) o);
    }

    /** Entities of this table can be updated. */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
