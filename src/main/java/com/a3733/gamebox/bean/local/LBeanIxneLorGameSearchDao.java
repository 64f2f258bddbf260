/*
 * Maps LBeanIxneLorGameSearch to a three-column SQLite table for greenDAO. createTable and
 * dropTable manage the schema, and bindValues copies an entity into an insert or update statement.
 * readKey and both readEntity forms rebuild values from a cursor, and updateKeyAfterInsert writes
 * the generated id back. All of these rely on the same column order (_id, then
 * SEARCH_XIAO_HAO_GAME, then UPDATED_AT), read at cursor offsets 0 to 2 and bound at indexes 1 to
 * 3, so adding or moving a column means changing them together.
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
 * DAO for table "LBEAN_XIAO_HAO_GAME_SEARCH".
 */
public class LBeanIxneLorGameSearchDao extends AbstractDao<LBeanIxneLorGameSearch, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "LBEAN_XIAO_HAO_GAME_SEARCH";

    /**
     * Properties of entity LBeanIxneLorGameSearch.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 follow the column order in createTable and the cursor offsets. Bind
         * indexes are the ordinal plus one, so SearchIxneLorGame (1) binds at 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SearchIxneLorGame = new Property(1, String.class, "searchIxneLorGame", false, "SEARCH_XIAO_HAO_GAME");
        public final static Property UpdatedAt = new Property(2, long.class, "updatedAt", false, "UPDATED_AT");
    }


    public LBeanIxneLorGameSearchDao(DaoConfig config) {
        super(config);
    }
    
    public LBeanIxneLorGameSearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, it aliases the SQLite rowid, so an insert with no id
        // gets one assigned. UNIQUE on the search column rejects a second row with the same
        // non-null text, while SQLite still allows several NULLs.
        db.execSQL("CREATE TABLE " + constraint + "\"LBEAN_XIAO_HAO_GAME_SEARCH\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SEARCH_XIAO_HAO_GAME\" TEXT UNIQUE ," + // 1: searchIxneLorGame
                "\"UPDATED_AT\" INTEGER NOT NULL );"); // 2: updatedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = new StringBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"LBEAN_XIAO_HAO_GAME_SEARCH\"").toString();
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, LBeanIxneLorGameSearch entity) {
        // Statements are reused across entities, so clearing first keeps a null field from
        // inheriting the previous entity's bound value; a skipped index then binds as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving index 1 unbound inserts NULL into _id, which makes SQLite pick the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String searchIxneLorGame = entity.getSearchIxneLorGame();
        if (searchIxneLorGame != null) {
            stmt.bindString(2, searchIxneLorGame);
        }
        stmt.bindLong(3, entity.getUpdatedAt());
    }

    /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement stmt, LBeanIxneLorGameSearch entity) {
        // Same index order as the SQLiteStatement overload: 1 id, 2 searchIxneLorGame, 3
        // updatedAt.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String searchIxneLorGame = entity.getSearchIxneLorGame();
        if (searchIxneLorGame != null) {
            stmt.bindString(2, searchIxneLorGame);
        }
        stmt.bindLong(3, entity.getUpdatedAt());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LBeanIxneLorGameSearch readEntity(Cursor cursor, int offset) {
        // The offset shifts all three reads: with offset 3, the id comes from column 3, the text
        // from column 4 and updatedAt from column 5.
        LBeanIxneLorGameSearch entity = new LBeanIxneLorGameSearch(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // searchIxneLorGame
            cursor.getLong(offset + 2) // updatedAt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LBeanIxneLorGameSearch entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearchIxneLorGame(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdatedAt(cursor.getLong(offset + 2));
     }
    
    /** Stores the inserted row id on the entity. */
    @Override
    public Long updateKeyAfterInsert(LBeanIxneLorGameSearch entity, long rowId) {
        // Since _id aliases the rowid, the rowId from the insert is the row's key, and it is also
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LBeanIxneLorGameSearch entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LBeanIxneLorGameSearch entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
