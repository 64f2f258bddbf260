/*
 * greenDAO access object that stores BeanIP rows in the BEAN_IP table, keyed by the ip string.
 * createTable and dropTable issue the DDL, and the two bindValues methods write an entity into a
 * statement by 1-based parameter index. readEntity and readKey map cursor columns, starting at a
 * caller-given offset, back into BeanIP. The ordinals in Properties, the CREATE TABLE column
 * order, the bind indices minus one and the cursor offsets must all stay aligned.
 */
package com.a3733.gamebox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BeanIPDao extends AbstractDao<BeanIP, String> {

    public static final String TABLENAME = "BEAN_IP";

    /**
     * Properties of entity BeanIP.
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 2 are the same cursor offsets that readEntity uses, and the true
         * flag marks IP as the primary key.
         */
        public final static Property Ip = new Property(0, String.class, "ip", true, "IP");
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
    }

    public BeanIPDao(DaoConfig config) {
        super(config);
    }

    public BeanIPDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "BEAN_IP" (...), so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_IP\" (" +
                "\"IP\" TEXT PRIMARY KEY NOT NULL ," + // 0: ip
                "\"DATA\" TEXT," + // 1: data
                "\"STATUS\" INTEGER NOT NULL );"); // 2: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_IP\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BeanIP entity) {
        // clearBindings comes first because a null ip or data is skipped below and would otherwise
        // keep the previous entity's value. An unbound parameter is written as SQL NULL, which the
        // NOT NULL IP column rejects.
        stmt.clearBindings();

        String ip = entity.getIp();
        if (ip != null) {
            stmt.bindString(1, ip);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
        stmt.bindLong(3, entity.getStatus());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BeanIP entity) {
        // Uses the same 1-based indices as the SQLiteStatement bindValues. SQL parameters count from 1, while cursor columns
        // count from offset.
        stmt.clearBindings();

        String ip = entity.getIp();
        if (ip != null) {
            stmt.bindString(1, ip);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
        stmt.bindLong(3, entity.getStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the column at offset, mapping SQL NULL to a null String.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public BeanIP readEntity(Cursor cursor, int offset) {
        BeanIP entity = new BeanIP(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ip
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // data
            cursor.getInt(offset + 2) // status
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BeanIP entity, int offset) {
        entity.setIp(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
    }

    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(BeanIP entity, long rowId) {
        // The text key is chosen by the caller, so the SQLite rowId is ignored and the existing ip
        // is returned unchanged.
        return entity.getIp();
    }

    /** @inheritdoc */
    @Override
    public String getKey(BeanIP entity) {
        if(entity != null) {
            return entity.getIp();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BeanIP entity) {
        // Unlike getKey, this method dereferences entity without a null check, so it requires a
        // non-null entity.
        return entity.getIp() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
