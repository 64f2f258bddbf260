/*
 * Maps BeanServer to the SQLite table BEAN_SERVER through greenDAO, with eleven columns keyed by
 * the entity's long id stored as "_id". Properties lists each column with an ordinal, and that
 * ordinal is used in three places: it is one less than the bind index in bindValues, it is the
 * cursor offset in both readEntity methods, and it is the position in createTable. Writes go
 * entity → getters → bindValues, reads go cursor → readEntity → constructor or setters, and after
 * an insert updateKeyAfterInsert writes the row id back into the entity. Adding or moving a column
 * therefore means changing Properties, createTable, both bindValues and both readEntity methods
 * together.
 */
package com.a3733.gamebox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BeanServerDao extends AbstractDao<BeanServer, Long> {

    public static final String TABLENAME = "BEAN_SERVER";

    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, entity field name, primary-key flag and
         * column name; Id is the only column flagged as the primary key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Newstime = new Property(1, long.class, "newstime", false, "NEWSTIME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property DownA = new Property(3, String.class, "downA", false, "DOWN_A");
        public final static Property State = new Property(4, String.class, "state", false, "STATE");
        public final static Property CountdownSecond = new Property(5, int.class, "countdownSecond", false, "COUNTDOWN_SECOND");
        public final static Property InitTimeMillis = new Property(6, long.class, "initTimeMillis", false, "INIT_TIME_MILLIS");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property RemindTime = new Property(8, long.class, "remindTime", false, "REMIND_TIME");
        public final static Property CreatedAt = new Property(9, long.class, "createdAt", false, "CREATED_AT");
        public final static Property Reminded = new Property(10, boolean.class, "reminded", false, "REMINDED");
    }


    public BeanServerDao(DaoConfig config) {
        super(config);
    }

    public BeanServerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The flag only adds "IF NOT EXISTS". Columns backed by primitives are NOT NULL, and the four
     * text columns accept NULL, which matches the null checks in bindValues and readEntity.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE "
                + constraint
                + "\"BEAN_SERVER\" (" +
                        "\"_id\" INTEGER PRIMARY KEY NOT NULL ," +
                        "\"NEWSTIME\" INTEGER NOT NULL ," +
                        "\"TITLE\" TEXT," +
                        "\"DOWN_A\" TEXT," +
                        "\"STATE\" TEXT," +
                        "\"COUNTDOWN_SECOND\" INTEGER NOT NULL ," +
                        "\"INIT_TIME_MILLIS\" INTEGER NOT NULL ," +
                        "\"CONTENT\" TEXT," +
                        "\"REMIND_TIME\" INTEGER NOT NULL ," +
                        "\"CREATED_AT\" INTEGER NOT NULL ," +
                        "\"REMINDED\" INTEGER NOT NULL );");
    }

    /**
     * The flag adds "IF EXISTS", so dropping a table that is absent does not fail when it is true.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE "
                + (ifExists ? "IF EXISTS " : "")
                + "\"BEAN_SERVER\"";
        db.execSQL(sql);
    }

    /**
     * SQLite bind indexes start at 1, so the column with ordinal n binds at n + 1. A null string
     * is skipped, which leaves that parameter NULL. reminded is written as 1 or 0.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, BeanServer entity) {
        // The statement is reused across entities, so this reset is what keeps a skipped null
        // title, downA, state or content from carrying over the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getNewstime());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String downA = entity.getDownA();
        if (downA != null) {
            stmt.bindString(4, downA);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }
        stmt.bindLong(6, entity.getCountdownSecond());
        stmt.bindLong(7, entity.getInitTimeMillis());
 
        String CONTENT = entity.getContent();
        if (CONTENT != null) {
            stmt.bindString(8, CONTENT);
        }
        stmt.bindLong(9, entity.getRemindTime());
        stmt.bindLong(10, entity.getCreatedAt());
        stmt.bindLong(11, entity.getReminded() ? 1L: 0L);
    }

    /**
     * Same binding as the SQLiteStatement overload, but through greenDAO's DatabaseStatement
     * wrapper; the two overloads must stay identical.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, BeanServer entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getNewstime());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String downA = entity.getDownA();
        if (downA != null) {
            stmt.bindString(4, downA);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }
        stmt.bindLong(6, entity.getCountdownSecond());
        stmt.bindLong(7, entity.getInitTimeMillis());
 
        String CONTENT = entity.getContent();
        if (CONTENT != null) {
            stmt.bindString(8, CONTENT);
        }
        stmt.bindLong(9, entity.getRemindTime());
        stmt.bindLong(10, entity.getCreatedAt());
        stmt.bindLong(11, entity.getReminded() ? 1L: 0L);
    }

    /**
     * The key is the first column of the row, read at the offset the caller passes.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    
    
    /**
     * Each offset + i matches Properties ordinal i. The isNull checks turn NULL text columns back
     * into null instead of a string, and reminded is true for any non-zero stored value.
     */
    @SuppressWarnings("unchecked")
    @Override
    public BeanServer readEntity(Cursor cursor, int offset) {
        BeanServer entity = new BeanServer( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // newstime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // downA
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // state
            cursor.getInt(offset + 5), // countdownSecond
            cursor.getLong(offset + 6), // initTimeMillis
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.getLong(offset + 8), // remindTime
            cursor.getLong(offset + 9), // createdAt
            cursor.getShort(offset + 10) != 0 // reminded
        );
        return entity;
    }
     
    /**
     * Fills an existing entity in place with the same column-to-field mapping as the
     * constructor-based readEntity; game and today are left untouched.
     */
    @Override
    public void readEntity(Cursor cursor, BeanServer entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setNewstime(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownA(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCountdownSecond(cursor.getInt(offset + 5));
        entity.setInitTimeMillis(cursor.getLong(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemindTime(cursor.getLong(offset + 8));
        entity.setCreatedAt(cursor.getLong(offset + 9));
        entity.setReminded(cursor.getShort(offset + 10) != 0);
     }
    
    /**
     * "_id" is declared INTEGER PRIMARY KEY, so SQLite's row id is that column's value, and
     * copying it into the entity keeps the entity in step with its row.
     */
    @Override
    public Long updateKeyAfterInsert(BeanServer entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null only for a null entity; otherwise it boxes the primitive id, so an id of 0 is
     * still a key.
     */
    @Override
    public Long getKey(BeanServer entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The key is a primitive long that every entity holds, and this method throws
     * UnsupportedOperationException instead of answering.
     */
    @Override
    public boolean hasKey(BeanServer entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true tells greenDAO that rows of this entity may be updated in place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
