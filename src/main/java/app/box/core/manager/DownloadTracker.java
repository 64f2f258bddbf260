/*
 * Singleton that stores a game id with its package name as a BeanMakeGold row.
 */
package app.box.core.manager;

import com.a3733.gamebox.bean.BeanMakeGold;

import app.core.DbManager;

/**
 * The make-gold games whose download was started, kept in greenDAO (BeanMakeGoldDao) by game id,
 * so the gold task can later find the game by its package.
 */
public class DownloadTracker {

    public static final DownloadTracker instance = new DownloadTracker();

    public void record(long gameId, String packageName) {
        // insertOrReplace means recording the same game again overwrites its row instead of
        // failing on the duplicate key.
        DbManager.INSTANCE.daoSession.getBeanMakeGoldDao().insertOrReplace(new BeanMakeGold(gameId, packageName));
    }
}
