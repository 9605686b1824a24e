/*
 * Gives the app one object from which to reach the DAO of each of five entity tables. The
 * constructor takes each DAO's config from the map, scopes the copy with the given identity scope
 * type, builds the DAO on it with this session, and then registers every DAO under its entity
 * class. After that the getters and AbstractDaoSession's generic methods reach the same DAO
 * instances, and clear() empties every cache at once.
 */
package com.selrotix.tanwinpb.dao;

import com.selrotix.tanwinpb.entity.DBImageResource;
import com.selrotix.tanwinpb.entity.DBInstallForecast;
import com.selrotix.tanwinpb.entity.DBProjectResource;
import com.selrotix.tanwinpb.entity.DBSurveydData;
import com.selrotix.tanwinpb.entity.DBVideoResource;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the local database, in the form greenDAO's generator gives: holds one DAO per
 * entity, each with its own copy of the DAO config (and so its own identity scope).
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * The configs stay as fields after construction only so that clear() can reach their identity
     * scopes.
     */
    private final DaoConfig dBImageResourceDaoConfig;
    private final DaoConfig dBInstallForecastDaoConfig;
    private final DaoConfig dBProjectResourceDaoConfig;
    private final DaoConfig dBSurveydDataDaoConfig;
    private final DaoConfig dBVideoResourceDaoConfig;

    private final DBImageResourceDao dBImageResourceDao;
    private final DBInstallForecastDao dBInstallForecastDao;
    private final DBProjectResourceDao dBProjectResourceDao;
    private final DBSurveydDataDao dBSurveydDataDao;
    private final DBVideoResourceDao dBVideoResourceDao;

    /**
     * The map must hold an entry for each of the five DAO classes, or get returns null and the
     * clone call throws NullPointerException. Because initIdentityScope acts on the clone, two
     * sessions built from one map never share a cache.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        dBImageResourceDaoConfig = daoConfigMap.get(DBImageResourceDao.class).clone();
        dBImageResourceDaoConfig.initIdentityScope(type);

        dBInstallForecastDaoConfig = daoConfigMap.get(DBInstallForecastDao.class).clone();
        dBInstallForecastDaoConfig.initIdentityScope(type);

        dBProjectResourceDaoConfig = daoConfigMap.get(DBProjectResourceDao.class).clone();
        dBProjectResourceDaoConfig.initIdentityScope(type);

        dBSurveydDataDaoConfig = daoConfigMap.get(DBSurveydDataDao.class).clone();
        dBSurveydDataDaoConfig.initIdentityScope(type);

        dBVideoResourceDaoConfig = daoConfigMap.get(DBVideoResourceDao.class).clone();
        dBVideoResourceDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is scoped, so each starts with its cache
        // already in place.
        dBImageResourceDao = new DBImageResourceDao(dBImageResourceDaoConfig, this);
        dBInstallForecastDao = new DBInstallForecastDao(dBInstallForecastDaoConfig, this);
        dBProjectResourceDao = new DBProjectResourceDao(dBProjectResourceDaoConfig, this);
        dBSurveydDataDao = new DBSurveydDataDao(dBSurveydDataDaoConfig, this);
        dBVideoResourceDao = new DBVideoResourceDao(dBVideoResourceDaoConfig, this);

        // registerDao ties an entity class to its DAO, so AbstractDaoSession's insert, load,
        // update and delete for that class reach the right table. An entity class not registered
        // here has no DAO in this session.
        registerDao(DBImageResource.class, dBImageResourceDao);
        registerDao(DBInstallForecast.class, dBInstallForecastDao);
        registerDao(DBProjectResource.class, dBProjectResourceDao);
        registerDao(DBSurveydData.class, dBSurveydDataDao);
        registerDao(DBVideoResource.class, dBVideoResourceDao);
    }

    /**
     * Drops every cached entity, so later loads read rows from the database again. Without it,
     * rows changed outside these DAOs can come back as the old cached objects.
     */
    public void clear() {
        dBImageResourceDaoConfig.clearIdentityScope();
        dBInstallForecastDaoConfig.clearIdentityScope();
        dBProjectResourceDaoConfig.clearIdentityScope();
        dBSurveydDataDaoConfig.clearIdentityScope();
        dBVideoResourceDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the whole life of the session.
     */
    public DBImageResourceDao getDBImageResourceDao() {
        return dBImageResourceDao;
    }

    public DBInstallForecastDao getDBInstallForecastDao() {
        return dBInstallForecastDao;
    }

    public DBProjectResourceDao getDBProjectResourceDao() {
        return dBProjectResourceDao;
    }

    public DBSurveydDataDao getDBSurveydDataDao() {
        return dBSurveydDataDao;
    }

    public DBVideoResourceDao getDBVideoResourceDao() {
        return dBVideoResourceDao;
    }
}
