/*
 * greenDAO data access object that stores BeanConfigCardTab as rows of two TEXT columns, title and
 * class id, in a table with no primary key. The Properties ordinals, the column order in
 * createTable, the bind indices (ordinal plus one) and the cursor offsets must all line up, so a
 * new field has to go in at the same position in each. Writes go through bindValues and reads
 * through the readEntity overloads, while the key methods report that no key exists.
 */
package com.a3733.gamebox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BeanConfigCardTabDao extends AbstractDao {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "BEAN_CONFIG_CARD_TAB";

    public static class Properties {
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
    }


    public BeanConfigCardTabDao(DaoConfig config) {
        super(config);
    }

    public BeanConfigCardTabDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this runs CREATE TABLE IF NOT EXISTS "BEAN_CONFIG_CARD_TAB"
        // ("TITLE" TEXT,"CLASS_ID" TEXT); with false, a second call fails because the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_CONFIG_CARD_TAB\" (" + //
                "\"TITLE\" TEXT," + // 0: title
                "\"CLASS_ID\" TEXT);"); // 1: classId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = new StringBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"BEAN_CONFIG_CARD_TAB\"").toString();
        db.execSQL(sql);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object o) {
        BeanConfigCardTab entity = (BeanConfigCardTab) o;
        // Clearing first sets every parameter back to NULL, so a null field is stored as NULL
        // instead of a value left from an earlier bind.
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object o) {
        BeanConfigCardTab entity = (BeanConfigCardTab) o;
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public BeanConfigCardTab readEntity(Cursor cursor, int offset) {
        // offset is the entity's first column in the cursor: with offset 0, title is column 0 and
        // classId column 1, and a SQL NULL comes back as null.
        BeanConfigCardTab entity = new BeanConfigCardTab( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // classId
        );
        return entity;
    }

    public void readEntity(Cursor cursor, BeanConfigCardTab entity, int offset) {
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, Object o, int offset) {
        readEntity(cursor, (BeanConfigCardTab) o, offset);
    }

    @Override
    public Object updateKeyAfterInsert(Object o, long rowId) {
        BeanConfigCardTab entity = (BeanConfigCardTab) o;
        // The SQLite row id is ignored because the entity has no key field to receive it.
        return nullKey();
    }

    // Unsupported or missing PK type
    public final Void nullKey() {
        return null;
    }

    public Void getKey(BeanConfigCardTab entity) {
        return null;
    }

    @Override
    public Object getKey(Object o) {
        return getKey((BeanConfigCardTab) o);
    }

    /**
     * Always false, and getKey is always null, so rows can't be told apart by key; inserting the
     * same title and classId twice keeps two rows, since the table has no unique constraint.
     */
    public boolean hasKey(BeanConfigCardTab entity) {
        return false;
    }

    @Override
    public boolean hasKey(Object o) {
        return hasKey((BeanConfigCardTab) o);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
