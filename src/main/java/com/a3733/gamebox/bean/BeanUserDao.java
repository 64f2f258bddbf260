/*
 * Maps BeanUser objects to rows of the BEAN_USER SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. The two bindValues methods copy entity fields into
 * statement parameters for inserts and updates. The readEntity methods build a new entity, or
 * refill an existing one, from a cursor row. getKey, hasKey, readKey and updateKeyAfterInsert
 * expose the nullable Long _id column as the primary key. Null strings and a null id are left
 * unbound after clearBindings, so they are stored as SQL NULL. Primitive fields are always bound,
 * with booleans stored as 1 or 0.
 */
package com.a3733.gamebox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps BeanUser to the BEAN_USER table. A column's position must agree in four places: the
 * Properties ordinal, the createTable column order, the bind index in both bindValues (ordinal plus one),
 * and the cursor offset in readEntity. Adding or reordering a column means changing all four
 * together.
 */
public class BeanUserDao extends AbstractDao<BeanUser, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable build into their SQL.
     */
    public static final String TABLENAME = "BEAN_USER";

    /**
     * Each Property holds an ordinal, a Java type, the entity field name, a primary-key flag and a
     * column name. Id at ordinal 0 is the only one flagged as the key, and it maps to the "_id"
     * column, not "ID".
     */
    public static class Properties {
        /**
         * Id is a boxed Long and may be null, which marks an entity that has no row yet; all other
         * non-string properties are primitives.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        /**
         * Boolean properties such as this one are stored as INTEGER 0 or 1 and decoded with
         * getShort != 0.
         */
        public final static Property AvatarReview = new Property(7, boolean.class, "avatarReview", false, "AVATAR_REVIEW");
        public final static Property Token = new Property(8, String.class, "token", false, "TOKEN");
        public final static Property RegTime = new Property(9, String.class, "regTime", false, "REG_TIME");
        public final static Property IsOfficial = new Property(10, boolean.class, "isOfficial", false, "IS_OFFICIAL");
        public final static Property IsSvip = new Property(11, boolean.class, "isSvip", false, "IS_SVIP");
        public final static Property ClockedIn = new Property(12, boolean.class, "clockedIn", false, "CLOCKED_IN");
        public final static Property Gold = new Property(13, int.class, "gold", false, "GOLD");
        public final static Property Ptb = new Property(14, int.class, "ptb", false, "PTB");
        public final static Property Coupon = new Property(15, int.class, "coupon", false, "COUPON");
        public final static Property ExpSum = new Property(16, int.class, "expSum", false, "EXP_SUM");
        public final static Property ExpNext = new Property(17, int.class, "expNext", false, "EXP_NEXT");
        public final static Property ExpLevel = new Property(18, int.class, "expLevel", false, "EXP_LEVEL");
        public final static Property ExpLevelName = new Property(19, String.class, "expLevelName", false, "EXP_LEVEL_NAME");
        public final static Property ExpLevelColor = new Property(20, String.class, "expLevelColor", false, "EXP_LEVEL_COLOR");
        public final static Property ExpLevelImg = new Property(21, String.class, "expLevelImg", false, "EXP_LEVEL_IMG");
        public final static Property PaySum = new Property(22, int.class, "paySum", false, "PAY_SUM");
        public final static Property PayNext = new Property(23, int.class, "payNext", false, "PAY_NEXT");
        public final static Property PayLevel = new Property(24, int.class, "payLevel", false, "PAY_LEVEL");
        public final static Property PayLevelName = new Property(25, String.class, "payLevelName", false, "PAY_LEVEL_NAME");
        public final static Property PayLevelColor = new Property(26, String.class, "payLevelColor", false, "PAY_LEVEL_COLOR");
        public final static Property PayLevelImg = new Property(27, String.class, "payLevelImg", false, "PAY_LEVEL_IMG");
        public final static Property UserFrom = new Property(28, int.class, "userFrom", false, "USER_FROM");
        public final static Property CountryCode = new Property(29, int.class, "countryCode", false, "COUNTRY_CODE");
        /**
         * SvipTime is the only long-typed property apart from Id, so it is bound and read as a
         * full 64-bit value rather than through getInt.
         */
        public final static Property SvipTime = new Property(30, long.class, "svipTime", false, "SVIP_TIME");
        public final static Property IsVisitor = new Property(31, boolean.class, "isVisitor", false, "IS_VISITOR");
        public final static Property TotalClockDays = new Property(32, int.class, "totalClockDays", false, "TOTAL_CLOCK_DAYS");
        public final static Property ExtraGetGold = new Property(33, int.class, "extraGetGold", false, "EXTRA_GET_GOLD");
        public final static Property AuthStatus = new Property(34, int.class, "authStatus", false, "AUTH_STATUS");
        public final static Property WxNickname = new Property(35, String.class, "wxNickname", false, "WX_NICKNAME");
    }


    /**
     * Builds the DAO without a session; the config holds the table's column and statement setup.
     */
    public BeanUserDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument form, but also links the DAO to the DaoSession that created it.
     */
    public BeanUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes "CREATE TABLE IF NOT EXISTS \"BEAN_USER\" (...)",
        // so a repeat call on an existing table does nothing. With false, SQLite raises an error
        // if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL because bindValues always binds them. String columns allow
        // NULL because null strings are skipped. "_id INTEGER PRIMARY KEY" makes the column
        // SQLite's rowid alias, so an insert with the id left unbound gets a fresh rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USERNAME\" TEXT," + // 2: username
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"EMAIL\" TEXT," + // 4: email
                "\"MOBILE\" TEXT," + // 5: mobile
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"AVATAR_REVIEW\" INTEGER NOT NULL ," + // 7: avatarReview
                "\"TOKEN\" TEXT," + // 8: token
                "\"REG_TIME\" TEXT," + // 9: regTime
                "\"IS_OFFICIAL\" INTEGER NOT NULL ," + // 10: isOfficial
                "\"IS_SVIP\" INTEGER NOT NULL ," + // 11: isSvip
                "\"CLOCKED_IN\" INTEGER NOT NULL ," + // 12: clockedIn
                "\"GOLD\" INTEGER NOT NULL ," + // 13: gold
                "\"PTB\" INTEGER NOT NULL ," + // 14: ptb
                "\"COUPON\" INTEGER NOT NULL ," + // 15: coupon
                "\"EXP_SUM\" INTEGER NOT NULL ," + // 16: expSum
                "\"EXP_NEXT\" INTEGER NOT NULL ," + // 17: expNext
                "\"EXP_LEVEL\" INTEGER NOT NULL ," + // 18: expLevel
                "\"EXP_LEVEL_NAME\" TEXT," + // 19: expLevelName
                "\"EXP_LEVEL_COLOR\" TEXT," + // 20: expLevelColor
                "\"EXP_LEVEL_IMG\" TEXT," + // 21: expLevelImg
                "\"PAY_SUM\" INTEGER NOT NULL ," + // 22: paySum
                "\"PAY_NEXT\" INTEGER NOT NULL ," + // 23: payNext
                "\"PAY_LEVEL\" INTEGER NOT NULL ," + // 24: payLevel
                "\"PAY_LEVEL_NAME\" TEXT," + // 25: payLevelName
                "\"PAY_LEVEL_COLOR\" TEXT," + // 26: payLevelColor
                "\"PAY_LEVEL_IMG\" TEXT," + // 27: payLevelImg
                "\"USER_FROM\" INTEGER NOT NULL ," + // 28: userFrom
                "\"COUNTRY_CODE\" INTEGER NOT NULL ," + // 29: countryCode
                "\"SVIP_TIME\" INTEGER NOT NULL ," + // 30: svipTime
                "\"IS_VISITOR\" INTEGER NOT NULL ," + // 31: isVisitor
                "\"TOTAL_CLOCK_DAYS\" INTEGER NOT NULL ," + // 32: totalClockDays
                "\"EXTRA_GET_GOLD\" INTEGER NOT NULL ," + // 33: extraGetGold
                "\"AUTH_STATUS\" INTEGER NOT NULL ," + // 34: authStatus
                "\"WX_NICKNAME\" TEXT);"); // 35: wxNickname
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement is "DROP TABLE IF EXISTS \"BEAN_USER\"", which does not
        // fail when the table is absent. With false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_USER\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, BeanUser entity) {
        // Clearing first matters because null fields are skipped below. Without it, a statement
        // that is bound again would keep the previous entity's value in those slots instead of
        // NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the rowid, which
        // updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
        // Booleans are written as 1L or 0L. For example, avatarReview true binds 1 at parameter 8,
        // and readEntity turns column offset+7 back into true.
        stmt.bindLong(8, entity.getAvatarReview() ? 1L : 0L);

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(9, token);
        }

        String regTime = entity.getRegTime();
        if (regTime != null) {
            stmt.bindString(10, regTime);
        }
        stmt.bindLong(11, entity.getIsOfficial() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsSvip() ? 1L : 0L);
        stmt.bindLong(13, entity.getClockedIn() ? 1L : 0L);
        // int getters widen to long for bindLong. Parameter 14 is ordinal 13 (GOLD) plus one, and
        // the same plus-one rule holds for every bind index here.
        stmt.bindLong(14, entity.getGold());
        stmt.bindLong(15, entity.getPtb());
        stmt.bindLong(16, entity.getCoupon());
        stmt.bindLong(17, entity.getExpSum());
        stmt.bindLong(18, entity.getExpNext());
        stmt.bindLong(19, entity.getExpLevel());

        String expLevelName = entity.getExpLevelName();
        if (expLevelName != null) {
            stmt.bindString(20, expLevelName);
        }

        String expLevelColor = entity.getExpLevelColor();
        if (expLevelColor != null) {
            stmt.bindString(21, expLevelColor);
        }

        String expLevelImg = entity.getExpLevelImg();
        if (expLevelImg != null) {
            stmt.bindString(22, expLevelImg);
        }
        stmt.bindLong(23, entity.getPaySum());
        stmt.bindLong(24, entity.getPayNext());
        stmt.bindLong(25, entity.getPayLevel());

        String payLevelName = entity.getPayLevelName();
        if (payLevelName != null) {
            stmt.bindString(26, payLevelName);
        }

        String payLevelColor = entity.getPayLevelColor();
        if (payLevelColor != null) {
            stmt.bindString(27, payLevelColor);
        }

        String payLevelImg = entity.getPayLevelImg();
        if (payLevelImg != null) {
            stmt.bindString(28, payLevelImg);
        }
        stmt.bindLong(29, entity.getUserFrom());
        stmt.bindLong(30, entity.getCountryCode());
        // svipTime is a long, so it is bound unchanged at parameter 31, matching SVIP_TIME at
        // ordinal 30.
        stmt.bindLong(31, entity.getSvipTime());
        stmt.bindLong(32, entity.getIsVisitor() ? 1L : 0L);
        stmt.bindLong(33, entity.getTotalClockDays());
        stmt.bindLong(34, entity.getExtraGetGold());
        stmt.bindLong(35, entity.getAuthStatus());

        String wxNickname = entity.getWxNickname();
        if (wxNickname != null) {
            // Parameter 36 is the last one and matches WX_NICKNAME at ordinal 35. A new column
            // would take parameter 37 here and in the other bindValues.
            stmt.bindString(36, wxNickname);
        }
    }

    /**
     * Repeats the SQLiteStatement version step for step through greenDAO's DatabaseStatement
     * abstraction. Any change to the binding order must be made identically in both methods, or
     * the two paths will write different columns.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, BeanUser entity) {
        // Clearing is needed for the same reason as in the other overload: skipped null fields
        // must end up NULL, not left over from an earlier bind.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
        // Boolean encoded as 1L/0L, the same as in the SQLiteStatement overload.
        stmt.bindLong(8, entity.getAvatarReview() ? 1L : 0L);

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(9, token);
        }

        String regTime = entity.getRegTime();
        if (regTime != null) {
            stmt.bindString(10, regTime);
        }
        stmt.bindLong(11, entity.getIsOfficial() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsSvip() ? 1L : 0L);
        stmt.bindLong(13, entity.getClockedIn() ? 1L : 0L);
        stmt.bindLong(14, entity.getGold());
        stmt.bindLong(15, entity.getPtb());
        stmt.bindLong(16, entity.getCoupon());
        stmt.bindLong(17, entity.getExpSum());
        stmt.bindLong(18, entity.getExpNext());
        stmt.bindLong(19, entity.getExpLevel());

        String expLevelName = entity.getExpLevelName();
        if (expLevelName != null) {
            stmt.bindString(20, expLevelName);
        }

        String expLevelColor = entity.getExpLevelColor();
        if (expLevelColor != null) {
            stmt.bindString(21, expLevelColor);
        }

        String expLevelImg = entity.getExpLevelImg();
        if (expLevelImg != null) {
            stmt.bindString(22, expLevelImg);
        }
        stmt.bindLong(23, entity.getPaySum());
        stmt.bindLong(24, entity.getPayNext());
        stmt.bindLong(25, entity.getPayLevel());

        String payLevelName = entity.getPayLevelName();
        if (payLevelName != null) {
            stmt.bindString(26, payLevelName);
        }

        String payLevelColor = entity.getPayLevelColor();
        if (payLevelColor != null) {
            stmt.bindString(27, payLevelColor);
        }

        String payLevelImg = entity.getPayLevelImg();
        if (payLevelImg != null) {
            stmt.bindString(28, payLevelImg);
        }
        stmt.bindLong(29, entity.getUserFrom());
        stmt.bindLong(30, entity.getCountryCode());
        // svipTime is bound as a full long, matching SVIP_TIME.
        stmt.bindLong(31, entity.getSvipTime());
        stmt.bindLong(32, entity.getIsVisitor() ? 1L : 0L);
        stmt.bindLong(33, entity.getTotalClockDays());
        stmt.bindLong(34, entity.getExtraGetGold());
        stmt.bindLong(35, entity.getAuthStatus());

        String wxNickname = entity.getWxNickname();
        if (wxNickname != null) {
            stmt.bindString(36, wxNickname);
        }
    }

    @Override
    public Long getKey(BeanUser entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanUser entity) {
        // Reports whether the entity already has a row id. It becomes true after
        // updateKeyAfterInsert or after reading from the database.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing rows, the refresh using the
        // readEntity overload that fills an entity in place.
        return true;
    }

    @Override
    public BeanUser readEntity(Cursor cursor, int offset) {
        // The offset lets the row's columns start at any position in the cursor, with each field
        // at offset plus its ordinal. For example, with offset 0, column 11 holding 1 gives isSvip
        // true. The argument order must match BeanUser's constructor parameter order. NOT NULL
        // columns are read without an isNull check.
        BeanUser entity = new BeanUser(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
                cursor.getShort(offset + 7) != 0, // avatarReview
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // token
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // regTime
                cursor.getShort(offset + 10) != 0, // isOfficial
                cursor.getShort(offset + 11) != 0, // isSvip
                cursor.getShort(offset + 12) != 0, // clockedIn
                cursor.getInt(offset + 13), // gold
                cursor.getInt(offset + 14), // ptb
                cursor.getInt(offset + 15), // coupon
                cursor.getInt(offset + 16), // expSum
                cursor.getInt(offset + 17), // expNext
                cursor.getInt(offset + 18), // expLevel
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // expLevelName
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // expLevelColor
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // expLevelImg
                cursor.getInt(offset + 22), // paySum
                cursor.getInt(offset + 23), // payNext
                cursor.getInt(offset + 24), // payLevel
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // payLevelName
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // payLevelColor
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // payLevelImg
                cursor.getInt(offset + 28), // userFrom
                cursor.getInt(offset + 29), // countryCode
                cursor.getLong(offset + 30), // svipTime
                cursor.getShort(offset + 31) != 0, // isVisitor
                cursor.getInt(offset + 32), // totalClockDays
                cursor.getInt(offset + 33), // extraGetGold
                cursor.getInt(offset + 34), // authStatus
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // wxNickname
        );
        // The new entity holds every column value; no field is left at its default.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanUser entity, int offset) {
        // Overwrites all 36 fields of an existing entity from the cursor, using the same offsets
        // and null handling as the constructing overload, so a refresh replaces each in-memory
        // value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any nonzero stored value counts as true, not only 1.
        entity.setAvatarReview(cursor.getShort(offset + 7) != 0);
        entity.setToken(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRegTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsOfficial(cursor.getShort(offset + 10) != 0);
        entity.setIsSvip(cursor.getShort(offset + 11) != 0);
        entity.setClockedIn(cursor.getShort(offset + 12) != 0);
        entity.setGold(cursor.getInt(offset + 13));
        entity.setPtb(cursor.getInt(offset + 14));
        entity.setCoupon(cursor.getInt(offset + 15));
        entity.setExpSum(cursor.getInt(offset + 16));
        entity.setExpNext(cursor.getInt(offset + 17));
        entity.setExpLevel(cursor.getInt(offset + 18));
        entity.setExpLevelName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setExpLevelColor(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setExpLevelImg(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPaySum(cursor.getInt(offset + 22));
        entity.setPayNext(cursor.getInt(offset + 23));
        entity.setPayLevel(cursor.getInt(offset + 24));
        entity.setPayLevelName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPayLevelColor(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPayLevelImg(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setUserFrom(cursor.getInt(offset + 28));
        entity.setCountryCode(cursor.getInt(offset + 29));
        // getLong keeps the full 64-bit value written by bindLong(31, svipTime).
        entity.setSvipTime(cursor.getLong(offset + 30));
        entity.setIsVisitor(cursor.getShort(offset + 31) != 0);
        entity.setTotalClockDays(cursor.getInt(offset + 32));
        entity.setExtraGetGold(cursor.getInt(offset + 33));
        entity.setAuthStatus(cursor.getInt(offset + 34));
        // Last column at offset+35. A NULL stored value sets the nickname to null instead of an
        // empty string.
        entity.setWxNickname(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
    }

    // Stores the row id assigned on insert as the entity's key.
    @Override
    public Long updateKeyAfterInsert(BeanUser entity, long rowId) {
        // rowId is the rowid SQLite assigned on insert, which equals _id because _id is the
        // INTEGER PRIMARY KEY. Storing it makes hasKey true, so later updates and deletes target
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the same offset+0 position readEntity uses for id, and
        // returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
