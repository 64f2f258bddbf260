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

import m.c.a.c;
import m.c.a.i.d_2;
import m.c.a.j.a;

/**
 * Holds one DAO and one `a` for each of the fifteen entity types. All are built in the constructor
 * and kept in final fields, so the set never changes while the session lives. Adding an entity
 * means a new field pair, a line in each constructor block, a getter and a line in clear().
 */
public class DaoSession extends c {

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

	public final a beanConfigCardTabDaoConfig;
	public final a beanConfigHotSearchDaoConfig;
	public final a beanConfigKefuDaoConfig;
	public final a beanConfigRankingTabDaoConfig;
	public final a beanIPDaoConfig;
	public final a beanMakeGoldDaoConfig;
	public final a beanPushAdDaoConfig;
	public final a beanServerDaoConfig;
	public final a beanUserDaoConfig;
	public final a beanUserLoginDaoConfig;
	public final a lBeanQRCodeDaoConfig;
	public final a lBeanSearchHistoryDaoConfig;
	public final a lBeanUpdateAlertDaoConfig;
	public final a lBeanIxneLorGameSearchDaoConfig;
	public final a localBeanNewsTimeDaoConfig;

	/**
	 * daoConfigMap must hold an entry for every DAO class listed below. Map.get returns null for
	 * an absent key, and that null goes straight into the `a` constructor.
	 */
	public DaoSession(m.c.a.h.a db, d_2 identityScopeType, Map<Class<? extends m.c.a.a<?, ?>>, a> daoConfigMap) {
		super(db);

		// Each DAO works on its own copy of the shared config, set to this session's identity scope
		beanConfigCardTabDaoConfig = new a(daoConfigMap.get(BeanConfigCardTabDao.class));
		beanConfigCardTabDaoConfig.b(identityScopeType);

		beanConfigHotSearchDaoConfig = new a(daoConfigMap.get(BeanConfigHotSearchDao.class));
		beanConfigHotSearchDaoConfig.b(identityScopeType);

		beanConfigKefuDaoConfig = new a(daoConfigMap.get(BeanConfigKefuDao.class));
		beanConfigKefuDaoConfig.b(identityScopeType);

		beanConfigRankingTabDaoConfig = new a(daoConfigMap.get(BeanConfigRankingTabDao.class));
		beanConfigRankingTabDaoConfig.b(identityScopeType);

		beanIPDaoConfig = new a(daoConfigMap.get(BeanIPDao.class));
		beanIPDaoConfig.b(identityScopeType);

		beanMakeGoldDaoConfig = new a(daoConfigMap.get(BeanMakeGoldDao.class));
		beanMakeGoldDaoConfig.b(identityScopeType);

		beanPushAdDaoConfig = new a(daoConfigMap.get(BeanPushAdDao.class));
		beanPushAdDaoConfig.b(identityScopeType);

		beanServerDaoConfig = new a(daoConfigMap.get(BeanServerDao.class));
		beanServerDaoConfig.b(identityScopeType);

		beanUserDaoConfig = new a(daoConfigMap.get(BeanUserDao.class));
		beanUserDaoConfig.b(identityScopeType);

		beanUserLoginDaoConfig = new a(daoConfigMap.get(BeanUserLoginDao.class));
		beanUserLoginDaoConfig.b(identityScopeType);

		lBeanQRCodeDaoConfig = new a(daoConfigMap.get(LBeanQRCodeDao.class));
		lBeanQRCodeDaoConfig.b(identityScopeType);

		lBeanSearchHistoryDaoConfig = new a(daoConfigMap.get(LBeanSearchHistoryDao.class));
		lBeanSearchHistoryDaoConfig.b(identityScopeType);

		lBeanUpdateAlertDaoConfig = new a(daoConfigMap.get(LBeanUpdateAlertDao.class));
		lBeanUpdateAlertDaoConfig.b(identityScopeType);

		lBeanIxneLorGameSearchDaoConfig = new a(daoConfigMap.get(LBeanIxneLorGameSearchDao.class));
		lBeanIxneLorGameSearchDaoConfig.b(identityScopeType);

		localBeanNewsTimeDaoConfig = new a(daoConfigMap.get(LocalBeanNewsTimeDao.class));
		localBeanNewsTimeDaoConfig.b(identityScopeType);

		// Each DAO takes the `a` built in the block above, so that block must run first. The DAOs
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
		localBeanNewsTimeDao = new LocalBeanNewsTimeDao(localBeanNewsTimeDaoConfig, this);

		// Each DAO is registered under its entity class, while daoConfigMap is keyed by DAO class.
		// BeanUserLogin and the L-prefixed entities come from the bean.local package, as the
		// imports show.
		b.put(BeanConfigCardTab.class, beanConfigCardTabDao);
		b.put(BeanConfigHotSearch.class, beanConfigHotSearchDao);
		b.put(BeanConfigKefu.class, beanConfigKefuDao);
		b.put(BeanConfigRankingTab.class, beanConfigRankingTabDao);
		b.put(BeanIP.class, beanIPDao);
		b.put(BeanMakeGold.class, beanMakeGoldDao);
		b.put(BeanPushAd.class, beanPushAdDao);
		b.put(BeanServer.class, beanServerDao);
		b.put(BeanUser.class, beanUserDao);
		b.put(BeanUserLogin.class, beanUserLoginDao);
		b.put(LBeanQRCode.class, lBeanQRCodeDao);
		b.put(LBeanSearchHistory.class, lBeanSearchHistoryDao);
		b.put(LBeanUpdateAlert.class, lBeanUpdateAlertDao);
		b.put(LBeanIxneLorGameSearch.class, lBeanIxneLorGameSearchDao);
		b.put(LocalBeanNewsTime.class, localBeanNewsTimeDao);
	}

	/**
	 * Calls a() on every `a` created in the constructor. A DAO whose `a` is left out here is
	 * skipped by clear().
	 */
	public void clear() {
		beanConfigCardTabDaoConfig.a();
		beanConfigHotSearchDaoConfig.a();
		beanConfigKefuDaoConfig.a();
		beanConfigRankingTabDaoConfig.a();
		beanIPDaoConfig.a();
		beanMakeGoldDaoConfig.a();
		beanPushAdDaoConfig.a();
		beanServerDaoConfig.a();
		beanUserDaoConfig.a();
		beanUserLoginDaoConfig.a();
		lBeanQRCodeDaoConfig.a();
		lBeanSearchHistoryDaoConfig.a();
		lBeanUpdateAlertDaoConfig.a();
		lBeanIxneLorGameSearchDaoConfig.a();
		localBeanNewsTimeDaoConfig.a();
	}

	/**
	 * These getters return the same instances as the public final fields.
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
