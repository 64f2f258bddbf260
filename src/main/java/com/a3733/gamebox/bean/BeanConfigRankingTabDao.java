/*
 * Maps BeanConfigRankingTab objects to and from the two-column TEXT table BEAN_CONFIG_RANKING_TAB
 * using greenDAO's AbstractDao contract. createTable and dropTable manage the schema, bindValues
 * writes title and order into statement slots 1 and 2, and readEntity reads them back from cursor
 * columns offset and offset plus one. That shared column order must stay the same in every method.
 * The table has no key column, so the key methods return null or false.
 */
package com.a3733.gamebox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BeanConfigRankingTabDao extends AbstractDao {

    public static final String TABLENAME = "BEAN_CONFIG_RANKING_TAB";

    public static class Properties {
        /**
         * Maps to the column ORDER, a SQL keyword; it only works because every SQL string here
         * wraps column names in double quotes.
         */
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        public final static Property Order = new Property(1, String.class, "order", false, "ORDER");
    }


    public BeanConfigRankingTabDao(DaoConfig config) {
        super(config);
    }

    public BeanConfigRankingTabDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The double quotes around "ORDER" are needed, since unquoted ORDER is a reserved word and
        // the CREATE TABLE would fail.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_CONFIG_RANKING_TAB\" (" +
                "\"TITLE\" TEXT," + // 0: title
                "\"ORDER\" TEXT);"); // 1: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_CONFIG_RANKING_TAB\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object object) {
        BeanConfigRankingTab entity = (BeanConfigRankingTab) object;
        // Clearing lets a null title or order stay NULL rather than inheriting a value left bound
        // from an earlier entity on a reused statement.
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            // Bind indexes are 1-based: ordinal 0 (title) goes to slot 1 and ordinal 1 (order) to
            // slot 2.
            stmt.bindString(1, title);
        }

        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(2, order);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object object) {
        BeanConfigRankingTab entity = (BeanConfigRankingTab) object;
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(2, order);
        }
    }

    @Override
    public Object getKey(Object entity) {
        return getKey((BeanConfigRankingTab) entity);
    }

    public Void getKey(BeanConfigRankingTab entity) {
        return null;
    }

    public boolean hasKey(BeanConfigRankingTab entity) {
        return false;
    }

    @Override
    public boolean hasKey(Object entity) {
        return hasKey((BeanConfigRankingTab) entity);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    public BeanConfigRankingTab readEntity(Cursor cursor, int offset) {
        // With offset 3, title comes from column 3 and order from column 4; a SQL NULL in either
        // column becomes Java null.
        BeanConfigRankingTab entity = new BeanConfigRankingTab(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // order
        );
        return entity;
    }

    public void readEntity(Cursor cursor, BeanConfigRankingTab entity, int offset) {
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (BeanConfigRankingTab) entity, offset);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        // There is no key field to update, so the insert row id is discarded.
        return emptyKey();
    }

    // This entity has no key column
    public final Void emptyKey() {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

}
