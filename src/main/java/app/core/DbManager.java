/*
 * Opens the app's greenDAO database once and keeps its DaoSession in a process-wide singleton.
 * init must run before daoSession is used. It opens the writable database through UpgradeHelper,
 * which logs the versions on a schema version change and migrates with MigrationHelper.
 */
package app.core;

import android.content.Context;

import com.a3733.gamebox.bean.BeanIPDao;
import com.a3733.gamebox.bean.BeanMakeGoldDao;
import com.a3733.gamebox.bean.BeanPushAdDao;
import com.a3733.gamebox.bean.BeanUserDao;
import com.a3733.gamebox.bean.DaoMaster;
import com.a3733.gamebox.bean.DaoSession;
import com.a3733.gamebox.bean.local.BeanUserLoginDao;
import com.a3733.gamebox.bean.local.LBeanIxneLorGameSearchDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import lib.common.base.util.LogUtils;

public class DbManager {
  /**
   * Null until init runs, and init replaces it if called again.
   */
  public DaoSession daoSession;

  public static DbManager INSTANCE = new DbManager();
  public static DbManager getInstance() {
    return INSTANCE;
  }

  public void init(Context context) {
    DaoMaster.OpenHelper devOpenHelper = new UpgradeHelper(context, "green3733-db");
    // Opening the writable database is the step where a version change triggers onUpgrade.
    org.greenrobot.greendao.database.Database db = devOpenHelper.getWritableDb();
    DaoMaster daoMaster = new DaoMaster(db);
    daoSession = daoMaster.newSession();
  }

  public static class UpgradeHelper extends DaoMaster.OpenHelper {
    public UpgradeHelper(Context context, String name) {
      super(context, name);
    }

    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
      LogUtils.e("GreenDaoMagic", ("Upgrading database from version " + oldVersion + " to " + newVersion + "."));
      // The listener gives MigrationHelper greenDAO's generated create and drop of all tables. The
      // DAO classes after it name the tables whose rows are carried across.
      MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
        @Override
        public void onCreateAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
          DaoMaster.createAllTables(db, ifNotExists);
        }

        @Override
        public void onDropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
          DaoMaster.dropAllTables(db, ifExists);
        }
      }, BeanUserDao.class, (Class) BeanPushAdDao.class,
          BeanIPDao.class,
          BeanMakeGoldDao.class,
          (Class) BeanUserLoginDao.class,
          LBeanIxneLorGameSearchDao.class
      );
    }
  }
}
