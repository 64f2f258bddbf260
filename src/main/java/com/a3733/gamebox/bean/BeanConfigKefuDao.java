/*
 * Maps BeanConfigKefu objects to and from the six-column TEXT table BEAN_CONFIG_KEFU through
 * greenDAO's AbstractDao contract. createTable and dropTable manage the schema. The two bindValues
 * overloads copy entity getters into a statement for writes, and the readEntity overloads build or
 * refill an entity from a cursor row. Column position is the rule everything shares: Properties
 * ordinals, CREATE TABLE order, bind indexes and cursor offsets must agree, so adding or
 * reordering a field means changing each of them. The table has no key column, so every key method
 * returns null or false.
 */
package com.a3733.gamebox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BeanConfigKefuDao extends AbstractDao {

    public static final String TABLENAME = "BEAN_CONFIG_KEFU";

    /**
     * Column metadata used to build queries; the ordinal is the column's position in the table,
     * and the false argument marks each column as not a primary key.
     */
    public static class Properties {
        public final static Property Qq = new Property(0, String.class, "qq", false, "QQ");
        public final static Property QqUrl = new Property(1, String.class, "qqUrl", false, "QQ_URL");
        public final static Property QqQun = new Property(2, String.class, "qqQun", false, "QQ_QUN");
        public final static Property BtQun = new Property(3, String.class, "btQun", false, "BT_QUN");
        public final static Property VipQun = new Property(4, String.class, "vipQun", false, "VIP_QUN");
        public final static Property GmQun = new Property(5, String.class, "gmQun", false, "GM_QUN");
    }


    public BeanConfigKefuDao(DaoConfig config) {
        super(config);
    }

    public BeanConfigKefuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, the statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is nullable TEXT and none is declared PRIMARY KEY, which matches the
        // keyless key methods below; the trailing comments give each column's ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_CONFIG_KEFU\" (" +
                "\"QQ\" TEXT," + // 0: qq
                "\"QQ_URL\" TEXT," + // 1: qqUrl
                "\"QQ_QUN\" TEXT," + // 2: qqQun
                "\"BT_QUN\" TEXT," + // 3: btQun
                "\"VIP_QUN\" TEXT," + // 4: vipQun
                "\"GM_QUN\" TEXT);"); // 5: gmQun
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_CONFIG_KEFU\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object object) {
        BeanConfigKefu entity = (BeanConfigKefu) object;
        // Null fields are skipped below, so clearing first is what makes them NULL; without it a
        // reused statement would keep the previous entity's value at that index.
        stmt.clearBindings();

        String qq = entity.getQq();
        if (qq != null) {
            // Bind indexes are 1-based, so ordinal 0 (qq) binds at 1 and ordinal 5 (gmQun) binds
            // at 6.
            stmt.bindString(1, qq);
        }

        String qqUrl = entity.getQqUrl();
        if (qqUrl != null) {
            stmt.bindString(2, qqUrl);
        }

        String qqQun = entity.getQqQun();
        if (qqQun != null) {
            stmt.bindString(3, qqQun);
        }

        String btQun = entity.getBtQun();
        if (btQun != null) {
            stmt.bindString(4, btQun);
        }

        String vipQun = entity.getVipQun();
        if (vipQun != null) {
            stmt.bindString(5, vipQun);
        }

        String gmQun = entity.getGmQun();
        if (gmQun != null) {
            stmt.bindString(6, gmQun);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object object) {
        BeanConfigKefu entity = (BeanConfigKefu) object;
        stmt.clearBindings();

        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(1, qq);
        }

        String qqUrl = entity.getQqUrl();
        if (qqUrl != null) {
            stmt.bindString(2, qqUrl);
        }

        String qqQun = entity.getQqQun();
        if (qqQun != null) {
            stmt.bindString(3, qqQun);
        }

        String btQun = entity.getBtQun();
        if (btQun != null) {
            stmt.bindString(4, btQun);
        }

        String vipQun = entity.getVipQun();
        if (vipQun != null) {
            stmt.bindString(5, vipQun);
        }

        String gmQun = entity.getGmQun();
        if (gmQun != null) {
            stmt.bindString(6, gmQun);
        }
    }

    @Override
    public Object getKey(Object entity) {
        return getKey((BeanConfigKefu) entity);
    }

    /**
     * There is no key column, so there is never a key to return.
     */
    public Void getKey(BeanConfigKefu entity) {
        return null;
    }

    /**
     * Always false because a keyless entity cannot be matched to a row by key.
     */
    public boolean hasKey(BeanConfigKefu entity) {
        return false;
    }

    @Override
    public boolean hasKey(Object entity) {
        return hasKey((BeanConfigKefu) entity);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    public BeanConfigKefu readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row: with offset 2, qq is
        // read from column 2 and gmQun from column 7. The isNull checks keep SQL NULL as Java null
        // instead of reading it as a string.
        BeanConfigKefu entity = new BeanConfigKefu(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // qq
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // qqUrl
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // qqQun
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // btQun
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vipQun
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // gmQun
        );
        return entity;
    }

    /**
     * Refills an existing object in place, reading columns in the same order as the constructor
     * call above.
     */
    public void readEntity(Cursor cursor, BeanConfigKefu entity, int offset) {
        entity.setQq(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQqUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQqQun(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBtQun(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVipQun(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGmQun(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (BeanConfigKefu) entity, offset);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        // A keyless entity has nowhere to store the new row id, so it is dropped and null is
        // returned.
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
        // No key column exists to read, so the key is always null.
        return null;
    }

}
