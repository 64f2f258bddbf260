/*
 * greenDAO data access object that keeps BeanConfigHotSearch entries as keyless rows of three TEXT
 * columns: keyword, game id and text color. Each field's Property ordinal is its column position
 * in createTable and its cursor offset, and its bind index is one higher, so all four places must
 * change together. bindValues writes an entity, the readEntity overloads rebuild or refill one
 * from a cursor, and the key methods report that no primary key exists.
 */
package com.a3733.gamebox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BeanConfigHotSearchDao extends AbstractDao {

    /**
     * Same name as the literal in createTable and dropTable; a rename must touch all three.
     */
    public static final String TABLENAME = "BEAN_CONFIG_HOT_SEARCH";

    public static class Properties {
        public final static Property Keyword = new Property(0, String.class, "keyword", false, "KEYWORD");
        public final static Property GameId = new Property(1, String.class, "gameId", false, "GAME_ID");
        public final static Property TextColor = new Property(2, String.class, "textColor", false, "TEXT_COLOR");
    }


    public BeanConfigHotSearchDao(DaoConfig config) {
        super(config);
    }

    public BeanConfigHotSearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // E.g. ifNotExists true gives CREATE TABLE IF NOT EXISTS "BEAN_CONFIG_HOT_SEARCH" (...),
        // which leaves an existing table and its rows untouched.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_CONFIG_HOT_SEARCH\" (" + //
                "\"KEYWORD\" TEXT," + // 0: keyword
                "\"GAME_ID\" TEXT," + // 1: gameId
                "\"TEXT_COLOR\" TEXT);"); // 2: textColor
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table is not an error; dropping
        // removes all stored entries.
        String sql = new StringBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"BEAN_CONFIG_HOT_SEARCH\"").toString();
        db.execSQL(sql);
    }

    /**
     * This must bind in the same order as the SQLiteStatement bindValues below.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object o) {
        BeanConfigHotSearch entity = (BeanConfigHotSearch) o;
        // Resets all three parameters to NULL first, so a null keyword, gameId or textColor is
        // written as NULL and not as a value from an earlier bind.
        stmt.clearBindings();

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(1, keyword);
        }

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(2, gameId);
        }

        // textColor is Property ordinal 2, hence bind index 3.
        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(3, textColor);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object o) {
        BeanConfigHotSearch entity = (BeanConfigHotSearch) o;
        stmt.clearBindings();

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(1, keyword);
        }

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(2, gameId);
        }

        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(3, textColor);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public BeanConfigHotSearch readEntity(Cursor cursor, int offset) {
        // With offset 0, keyword, gameId and textColor come from columns 0, 1 and 2; a nonzero
        // offset shifts all three, e.g. offset 4 reads columns 4 to 6.
        BeanConfigHotSearch entity = new BeanConfigHotSearch( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // keyword
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gameId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // textColor
        );
        return entity;
    }

    /**
     * Refills an existing entity in place instead of creating one; nulls in the cursor overwrite
     * earlier values with null.
     */
    public void readEntity(Cursor cursor, BeanConfigHotSearch entity, int offset) {
        entity.setKeyword(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGameId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTextColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, Object o, int offset) {
        readEntity(cursor, (BeanConfigHotSearch) o, offset);
    }

    @Override
    public Object updateKeyAfterInsert(Object o, long rowId) {
        BeanConfigHotSearch entity = (BeanConfigHotSearch) o;
        // No key field exists, so the new row id is dropped and null is returned.
        return nullKey();
    }

    // Unsupported or missing PK type
    public final Void nullKey() {
        return null;
    }

    public Void getKey(BeanConfigHotSearch entity) {
        return null;
    }

    @Override
    public Object getKey(Object o) {
        return getKey((BeanConfigHotSearch) o);
    }

    /**
     * hasKey is always false and getKey always null, so duplicate entries are stored as separate
     * rows.
     */
    public boolean hasKey(BeanConfigHotSearch entity) {
        return false;
    }

    @Override
    public boolean hasKey(Object o) {
        return hasKey((BeanConfigHotSearch) o);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
