/*
 * Creates and versions the SQLite store for download tasks. The store is one table of task rows,
 * kept unique by taskKey, that holds paths, progress, lengths, state, timestamps and a serialized
 * request blob. SQLiteOpenHelper calls onCreate on a fresh database and onUpgrade when the stored
 * version is below 7. onUpgrade falls through the version cases in order. When a step fails or the
 * old version is not handled, it drops and rebuilds the table through recreateDatabase, which
 * discards all rows.
 */
package com.a3733.gamebox.okserver.download.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.utils.OkLogger;

import lib.common.base.util.LogUtils;
import lib.common.base.util.StorageDirs;

import common.util.StringUtils;

/** 数据库帮助类 */
public class DownloadInfoHelper extends SQLiteOpenHelper {

    public static final String TAG = DownloadInfoHelper.class.getSimpleName();

    /**
     * Opens the database file with the context that OkGo holds, so OkGo must be initialised first.
     * The version passed here, 7, decides which onUpgrade steps run.
     */
    public DownloadInfoHelper() {
        super(OkGo.getContext(), "okgo_server.db", null, 7);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        /** 创建数据库，第一次安装的时候，调用这个方法 */
        db.beginTransaction();
        // Both statements share one transaction. If either throws, the exception is only logged
        // and the transaction rolls back, so the table is not created.
        try {
            //断点表
            db.execSQL("CREATE TABLE download_table(_id INTEGER PRIMARY KEY AUTOINCREMENT, taskKey VARCHAR, url VARCHAR, targetFolder VARCHAR, targetPath VARCHAR, fileName VARCHAR, progress REAL, totalLength INTEGER, downloadLength INTEGER, networkSpeed INTEGER, state INTEGER, createdAt INTEGER, updatedAt INTEGER, extra VARCHAR, downloadRequest BLOB)");
            //这里建立一个唯一索引，防止重复
            db.execSQL("CREATE UNIQUE INDEX cache_unique_index ON download_table(\"taskKey\")");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            OkLogger.e(e);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.debug(TAG, StringUtils.appendToString("Upgrading database from version ", oldVersion, " to ", newVersion, "."));
        boolean upgradeFailed = false;
        // Cases fall through. For example, going from version 5 to 7, the first block rebuilds the
        // table. Case 7 then skips migrateToV8 because 7 is not above 7. upgradeFailed stays
        // false, so the method returns without a second rebuild.
        switch (oldVersion) {
            case 6:
            case 5:
            case 4:
                // For old versions 4 to 6, this step clears the cache directory and rebuilds the
                // table, losing every stored task. The rebuild runs inside an outer transaction
                // that wraps the one recreateDatabase opens.
                if (newVersion > 6) {
                    db.beginTransaction();
                    try {
                        StorageDirs.clearCache(OkGo.getContext());
                        recreateDatabase(db);
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        e.printStackTrace();
                        upgradeFailed = true;
                    } finally {
                        db.endTransaction();
                    }
                }
                // On failure, control breaks to the final rebuild instead of falling into the
                // version 7 step.
                if (upgradeFailed) {
                    break;
                }
            case 7:
                if (newVersion > 7) {
                    db.beginTransaction();
                    try {
                        migrateToV8();
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        e.printStackTrace();
                        upgradeFailed = true;
                    } finally {
                        db.endTransaction();
                    }
                }
                // A successful run returns here. The rebuild below is reached only after a failed
                // step, or through default when the old version is outside 4 to 7.
                if (!upgradeFailed) {
                    return;
                }
                break;
            default:
                break;
        }
        // 升级失败或旧版本未知时，清空重建
        LogUtils.w(TAG, "Destroying all old data.");
        recreateDatabase(db);
    }

    /**
     * Drops the index before the table, then recreates both in one transaction. Exceptions are
     * printed and the transaction rolls back, so the earlier schema stays in place.
     */
    public final void recreateDatabase(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL("DROP INDEX IF EXISTS cache_unique_index");
            db.execSQL("DROP TABLE IF EXISTS download_table");
            db.execSQL("CREATE TABLE download_table(_id INTEGER PRIMARY KEY AUTOINCREMENT, taskKey VARCHAR, url VARCHAR, targetFolder VARCHAR, targetPath VARCHAR, fileName VARCHAR, progress REAL, totalLength INTEGER, downloadLength INTEGER, networkSpeed INTEGER, state INTEGER, createdAt INTEGER, updatedAt INTEGER, extra VARCHAR, downloadRequest BLOB)");
            db.execSQL("CREATE UNIQUE INDEX cache_unique_index ON download_table(\"taskKey\")");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Empty hook for a version 8 step. onUpgrade calls it only when newVersion is above 7, and the
     * constructor requests 7.
     */
    public final void migrateToV8() {
        // 暂无迁移操作
    }
}
