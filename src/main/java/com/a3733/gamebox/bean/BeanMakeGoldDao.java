/*
 * greenDAO access object that maps BeanMakeGold to the BEAN_MAKE_GOLD table, whose _id INTEGER
 * PRIMARY KEY column holds the entity id. The two bindValues methods write id to parameter 1 and
 * the package name to parameter 2. readEntity and readKey read the columns in the same order from
 * a cursor offset. updateKeyAfterInsert copies the SQLite row id back into the entity. Because id
 * is a primitive long, an entity always holds some key value, and the key helpers never treat it
 * as absent.
 */
package com.a3733.gamebox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BeanMakeGoldDao extends AbstractDao<BeanMakeGold, Long> {

    public static final String TABLENAME = "BEAN_MAKE_GOLD";

    /**
     * Properties of entity BeanMakeGold.
     */
    public static class Properties {
        /**
         * The column is named _id, and because it is declared INTEGER PRIMARY KEY it serves as the
         * SQLite rowid alias.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
    }


    public BeanMakeGoldDao(DaoConfig config) {
        super(config);
    }

    public BeanMakeGoldDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_MAKE_GOLD\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"PACKAGE_NAME\" TEXT);"); // 1: packageName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_MAKE_GOLD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BeanMakeGold entity) {
        stmt.clearBindings();
        // id is always bound, so an entity left at the default 0 is inserted with key 0 rather
        // than receiving a new row id.
        stmt.bindLong(1, entity.getId());

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BeanMakeGold entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Unlike the package name column, there is no isNull check here, because _id is declared
        // NOT NULL.
        return cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public BeanMakeGold readEntity(Cursor cursor, int offset) {
        BeanMakeGold entity = new BeanMakeGold(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // packageName
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BeanMakeGold entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BeanMakeGold entity, long rowId) {
        // Because _id aliases the rowid, the row id SQLite assigned is the primary key, so it is
        // written into the entity and also returned.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BeanMakeGold entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BeanMakeGold entity) {
        // This method always throws UnsupportedOperationException. A primitive long id has no
        // unset state to test, so callers must not use this method on BeanMakeGold.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
