/*
 * Builds the greenDAO data access objects for fifteen entity types on one Database and hands them
 * out. The constructor works in three passes. First it copies each entity's DaoConfig out of the
 * shared map and sets the copy's identity scope. Then it builds each DAO on its copy with this
 * session, and finally it registers each DAO under its entity class in the base session.
 * Afterwards a DAO can be reached through its public final field, its getter, or by entity class
 * through the base session's generic methods. clear() empties the identity scope held by every
 * config, so entity objects cached by key are read afresh on their next load.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.local.BeanUserLogin;
import com.a3733.gamebox.bean.local.BeanUserLoginDao;
import com.a3733.gamebox.bean.local.LBeanQRCode;
import com.a3733.gamebox.bean.local.LBeanQRCodeDao;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.a3733.gamebox.bean.local.LBeanUpdateAlert;
import com.a3733.gamebox.bean.local.LBeanUpdateAlertDao;
import com.a3733.gamebox.bean.local.LBeanIxneLorGameSearch;
import com.a3733.gamebox.bean.local.LBeanIxneLorGameSearchDao;
import com.a3733.gamebox.bean.local.LocalBeanNewsTime;
import com.a3733.gamebox.bean.local.LocalBeanNewsTimeDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO and one DaoConfig for each of the fifteen entity types. All are built in the constructor
 * and kept in final fields, so the set never changes while the session lives. Adding an entity
 * means a new field pair, a line in each constructor block, a getter and a line in clear().
 */
public class DaoSession extends AbstractDaoSession {

	/**
	 * The DAO fields are public and final, so callers can use them directly; each one runs against
	 * the DaoConfig field of the same name, not against the shared entry in the constructor's map.
	 */
	public final BeanConfigCardTabDao beanConfigCardTabDao;
	public final BeanConfigHotSearchDao beanConfigHotSearchDao;
	public final BeanConfigKefuDao beanConfigKefuDao;
	public final BeanConfigRankingTabDao beanConfigRankingTabDao;
	public final BeanIPDao beanIPDao;
	public final BeanMakeGoldDao beanMakeGoldDao;
	public final BeanPushAdDao beanPushAdDao;
	public final BeanServerDao beanServerDao;
	public final BeanUserDao beanUserDao;
	public final BeanUserLoginDao beanUserLoginDao;
	public final LBeanQRCodeDao lBeanQRCodeDao;
	public final LBeanSearchHistoryDao lBeanSearchHistoryDao;
	public final LBeanUpdateAlertDao lBeanUpdateAlertDao;
	public final LBeanIxneLorGameSearchDao lBeanIxneLorGameSearchDao;
	public final LocalBeanNewsTimeDao localBeanNewsTimeDao;

	/**
	 * These configs belong to this session alone: each is a copy, so its identity scope, which
	 * holds entity objects already loaded by key, is separate from other sessions and is what
	 * clear() empties.
	 */
	public final DaoConfig beanConfigCardTabDaoConfig;
	public final DaoConfig beanConfigHotSearchDaoConfig;
	public final DaoConfig beanConfigKefuDaoConfig;
	public final DaoConfig beanConfigRankingTabDaoConfig;
	public final DaoConfig beanIPDaoConfig;
	public final DaoConfig beanMakeGoldDaoConfig;
	public final DaoConfig beanPushAdDaoConfig;
	public final DaoConfig beanServerDaoConfig;
	public final DaoConfig beanUserDaoConfig;
	public final DaoConfig beanUserLoginDaoConfig;
	public final DaoConfig lBeanQRCodeDaoConfig;
	public final DaoConfig lBeanSearchHistoryDaoConfig;
	public final DaoConfig lBeanUpdateAlertDaoConfig;
	public final DaoConfig lBeanIxneLorGameSearchDaoConfig;
	public final DaoConfig localBeanNewsTimeDaoConfig;

	/**
	 * daoConfigMap must hold an entry for every DAO class listed below. Map.get returns null for
	 * an absent key, and that null goes straight into the DaoConfig copy constructor.
	 */
	public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		// Java requires super(db) before the field assignments below; the base session keeps db
		// and the entity-to-DAO registry that registerDao fills at the end of this constructor.
		super(db);

		// Each DAO works on its own copy of the shared config, set to this session's identity scope
		beanConfigCardTabDaoConfig = new DaoConfig(daoConfigMap.get(BeanConfigCardTabDao.class));
		// Setting the scope on the copy leaves the map's DaoConfig unchanged, so a second session
		// built from the same map with another IdentityScopeType gets its own scope and shares no
		// cached objects with this one.
		beanConfigCardTabDaoConfig.initIdentityScope(identityScopeType);

		beanConfigHotSearchDaoConfig = new DaoConfig(daoConfigMap.get(BeanConfigHotSearchDao.class));
		beanConfigHotSearchDaoConfig.initIdentityScope(identityScopeType);

		beanConfigKefuDaoConfig = new DaoConfig(daoConfigMap.get(BeanConfigKefuDao.class));
		beanConfigKefuDaoConfig.initIdentityScope(identityScopeType);

		beanConfigRankingTabDaoConfig = new DaoConfig(daoConfigMap.get(BeanConfigRankingTabDao.class));
		beanConfigRankingTabDaoConfig.initIdentityScope(identityScopeType);

		beanIPDaoConfig = new DaoConfig(daoConfigMap.get(BeanIPDao.class));
		beanIPDaoConfig.initIdentityScope(identityScopeType);

		beanMakeGoldDaoConfig = new DaoConfig(daoConfigMap.get(BeanMakeGoldDao.class));
		beanMakeGoldDaoConfig.initIdentityScope(identityScopeType);

		beanPushAdDaoConfig = new DaoConfig(daoConfigMap.get(BeanPushAdDao.class));
		beanPushAdDaoConfig.initIdentityScope(identityScopeType);

		beanServerDaoConfig = new DaoConfig(daoConfigMap.get(BeanServerDao.class));
		beanServerDaoConfig.initIdentityScope(identityScopeType);

		beanUserDaoConfig = new DaoConfig(daoConfigMap.get(BeanUserDao.class));
		beanUserDaoConfig.initIdentityScope(identityScopeType);

		// BeanUserLoginDao, the L-prefixed DAOs and LocalBeanNewsTimeDao come from the local
		// subpackage imported above, while the rest sit in this package; either way the map key is
		// the DAO class itself.
		beanUserLoginDaoConfig = new DaoConfig(daoConfigMap.get(BeanUserLoginDao.class));
		beanUserLoginDaoConfig.initIdentityScope(identityScopeType);

		lBeanQRCodeDaoConfig = new DaoConfig(daoConfigMap.get(LBeanQRCodeDao.class));
		lBeanQRCodeDaoConfig.initIdentityScope(identityScopeType);

		lBeanSearchHistoryDaoConfig = new DaoConfig(daoConfigMap.get(LBeanSearchHistoryDao.class));
		lBeanSearchHistoryDaoConfig.initIdentityScope(identityScopeType);

		lBeanUpdateAlertDaoConfig = new DaoConfig(daoConfigMap.get(LBeanUpdateAlertDao.class));
		lBeanUpdateAlertDaoConfig.initIdentityScope(identityScopeType);

		lBeanIxneLorGameSearchDaoConfig = new DaoConfig(daoConfigMap.get(LBeanIxneLorGameSearchDao.class));
		lBeanIxneLorGameSearchDaoConfig.initIdentityScope(identityScopeType);

		localBeanNewsTimeDaoConfig = new DaoConfig(daoConfigMap.get(LocalBeanNewsTimeDao.class));
		localBeanNewsTimeDaoConfig.initIdentityScope(identityScopeType);

		// Each DAO takes the DaoConfig built in the block above, so that block must run first. The DAOs
		// also receive `this` before the constructor ends, so any field assigned after a given DAO
		// is still null while that DAO is being constructed.
		beanConfigCardTabDao = new BeanConfigCardTabDao(beanConfigCardTabDaoConfig, this);
		beanConfigHotSearchDao = new BeanConfigHotSearchDao(beanConfigHotSearchDaoConfig, this);
		beanConfigKefuDao = new BeanConfigKefuDao(beanConfigKefuDaoConfig, this);
		beanConfigRankingTabDao = new BeanConfigRankingTabDao(beanConfigRankingTabDaoConfig, this);
		beanIPDao = new BeanIPDao(beanIPDaoConfig, this);
		beanMakeGoldDao = new BeanMakeGoldDao(beanMakeGoldDaoConfig, this);
		beanPushAdDao = new BeanPushAdDao(beanPushAdDaoConfig, this);
		beanServerDao = new BeanServerDao(beanServerDaoConfig, this);
		beanUserDao = new BeanUserDao(beanUserDaoConfig, this);
		beanUserLoginDao = new BeanUserLoginDao(beanUserLoginDaoConfig, this);
		lBeanQRCodeDao = new LBeanQRCodeDao(lBeanQRCodeDaoConfig, this);
		lBeanSearchHistoryDao = new LBeanSearchHistoryDao(lBeanSearchHistoryDaoConfig, this);
		lBeanUpdateAlertDao = new LBeanUpdateAlertDao(lBeanUpdateAlertDaoConfig, this);
		lBeanIxneLorGameSearchDao = new LBeanIxneLorGameSearchDao(lBeanIxneLorGameSearchDaoConfig, this);
		// Registration below runs only after all fifteen DAOs exist, so while any DAO is being
		// built the session's entity-to-DAO registry is still empty.
		localBeanNewsTimeDao = new LocalBeanNewsTimeDao(localBeanNewsTimeDaoConfig, this);

		// registerDao binds each entity class to its DAO in the base session, which is how methods
		// taking an entity or its class, such as insert, update or load, pick the DAO; an entity
		// not registered here could still be used through its field but not through those methods.
		registerDao(BeanConfigCardTab.class, beanConfigCardTabDao);
		registerDao(BeanConfigHotSearch.class, beanConfigHotSearchDao);
		registerDao(BeanConfigKefu.class, beanConfigKefuDao);
		registerDao(BeanConfigRankingTab.class, beanConfigRankingTabDao);
		registerDao(BeanIP.class, beanIPDao);
		registerDao(BeanMakeGold.class, beanMakeGoldDao);
		registerDao(BeanPushAd.class, beanPushAdDao);
		registerDao(BeanServer.class, beanServerDao);
		registerDao(BeanUser.class, beanUserDao);
		registerDao(BeanUserLogin.class, beanUserLoginDao);
		registerDao(LBeanQRCode.class, lBeanQRCodeDao);
		registerDao(LBeanSearchHistory.class, lBeanSearchHistoryDao);
		registerDao(LBeanUpdateAlert.class, lBeanUpdateAlertDao);
		registerDao(LBeanIxneLorGameSearch.class, lBeanIxneLorGameSearchDao);
		registerDao(LocalBeanNewsTime.class, localBeanNewsTimeDao);
	}

	/**
	 * Calls clearIdentityScope() on every DaoConfig created in the constructor. A DAO whose config is left out here is
	 * skipped by clear().
	 */
	public void clear() {
		// Only cached objects are dropped; database rows and the DAOs themselves stay as they are,
		// and later loads build new objects for the same keys.
		beanConfigCardTabDaoConfig.clearIdentityScope();
		beanConfigHotSearchDaoConfig.clearIdentityScope();
		beanConfigKefuDaoConfig.clearIdentityScope();
		beanConfigRankingTabDaoConfig.clearIdentityScope();
		beanIPDaoConfig.clearIdentityScope();
		beanMakeGoldDaoConfig.clearIdentityScope();
		beanPushAdDaoConfig.clearIdentityScope();
		beanServerDaoConfig.clearIdentityScope();
		beanUserDaoConfig.clearIdentityScope();
		beanUserLoginDaoConfig.clearIdentityScope();
		lBeanQRCodeDaoConfig.clearIdentityScope();
		lBeanSearchHistoryDaoConfig.clearIdentityScope();
		lBeanUpdateAlertDaoConfig.clearIdentityScope();
		lBeanIxneLorGameSearchDaoConfig.clearIdentityScope();
		localBeanNewsTimeDaoConfig.clearIdentityScope();
	}

	/**
	 * Each getter returns the instance built in the constructor, so every call and the matching
	 * public field yield the same object for the life of the session.
	 */
	public BeanConfigCardTabDao getBeanConfigCardTabDao() {
		return beanConfigCardTabDao;
	}

	public BeanConfigHotSearchDao getBeanConfigHotSearchDao() {
		return beanConfigHotSearchDao;
	}

	public BeanConfigKefuDao getBeanConfigKefuDao() {
		return beanConfigKefuDao;
	}

	public BeanConfigRankingTabDao getBeanConfigRankingTabDao() {
		return beanConfigRankingTabDao;
	}

	public BeanIPDao getBeanIPDao() {
		return beanIPDao;
	}

	public BeanMakeGoldDao getBeanMakeGoldDao() {
		return beanMakeGoldDao;
	}

	public BeanPushAdDao getBeanPushAdDao() {
		return beanPushAdDao;
	}

	public BeanServerDao getBeanServerDao() {
		return beanServerDao;
	}

	public BeanUserDao getBeanUserDao() {
		return beanUserDao;
	}

	public BeanUserLoginDao getBeanUserLoginDao() {
		return beanUserLoginDao;
	}

	public LBeanQRCodeDao getLBeanQRCodeDao() {
		return lBeanQRCodeDao;
	}

	public LBeanSearchHistoryDao getLBeanSearchHistoryDao() {
		return lBeanSearchHistoryDao;
	}

	public LBeanUpdateAlertDao getLBeanUpdateAlertDao() {
		return lBeanUpdateAlertDao;
	}

	public LBeanIxneLorGameSearchDao getLBeanIxneLorGameSearchDao() {
		return lBeanIxneLorGameSearchDao;
	}

	public LocalBeanNewsTimeDao getLocalBeanNewsTimeDao() {
		return localBeanNewsTimeDao;
	}

}
