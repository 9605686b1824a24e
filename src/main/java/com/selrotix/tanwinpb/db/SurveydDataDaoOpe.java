/*
 * Static helpers that store and look up DBSurveydData rows through the greenDAO DAO for that
 * entity. Each method gets the DAO session from DbManager with the caller's Context and works only
 * through that DAO, keeping no state. Lookups go by primary key or project id, and the list insert
 * runs in one transaction.
 */
package com.selrotix.tanwinpb.db;

import android.content.Context;

import com.selrotix.tanwinpb.dao.DBSurveydDataDao;
import com.selrotix.tanwinpb.entity.DBSurveydData;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;


public class SurveydDataDaoOpe {
    // 添加方法
    public static void insertData(Context mContext, DBSurveydData DBSurveydData) {

        DbManager.getDaoSession(mContext).getDBSurveydDataDao().insert(DBSurveydData);
    }

    // 根据Id查询数据
    public static DBSurveydData queryById(Context mContext, long id) {

        // Null when no row has this key.
        return DbManager.getDaoSession(mContext).getDBSurveydDataDao().load(id);
    }

    // 根据项目Id查询数据
    public static DBSurveydData queryByProjectId(Context mContext, String id) {
        DBSurveydDataDao dbSurveydDataDao=DbManager.getDaoSession(mContext).getDBSurveydDataDao();
        DBSurveydData dbSurveydData= dbSurveydDataDao.queryBuilder()
                .where(DBSurveydDataDao.Properties.ProjectId.eq(id)).unique();

        return dbSurveydData;
    }

    // 批量添加方法
    public static void insertData(Context mContext, List<DBSurveydData> DBSurveydDatas) {
        // Null or empty input is a no-op.
        if (DBSurveydDatas != null && DBSurveydDatas.size() > 0) {
            DbManager.getDaoSession(mContext).getDBSurveydDataDao().insertInTx(DBSurveydDatas);
        }
    }


    public static void saveData(Context mContext, DBSurveydData DBSurveydData) {

        // Updates when the entity has a key and inserts when it does not.
        DbManager.getDaoSession(mContext).getDBSurveydDataDao().save(DBSurveydData);
    }

    // 单个删除方法
    public static void deleteData(Context mContext, DBSurveydData modelHouseInfo) {

        DbManager.getDaoSession(mContext).getDBSurveydDataDao().delete(modelHouseInfo);
    }


    // 主键删除数据
    public static void deleteByKeyData(Context mContext, long id) {

        // Deleting a key with no matching row changes nothing.
        DbManager.getDaoSession(mContext).getDBSurveydDataDao().deleteByKey(id);
    }

    // 删除所有方法
    public static void deleteAllData(Context mContext) {

        DbManager.getDaoSession(mContext).getDBSurveydDataDao().deleteAll();
    }

    // 修改数据
    public static void updateData(Context mContext, DBSurveydData progressInfo) {
        // Matched by primary key, which must already be set on the entity.
        DbManager.getDaoSession(mContext).getDBSurveydDataDao().update(progressInfo);
    }


    // 查询全部数据
    public static List<DBSurveydData> queryAll(Context mContext) {

        QueryBuilder<DBSurveydData> qb = DbManager.getDaoSession(mContext).getDBSurveydDataDao().queryBuilder();
        List<DBSurveydData> builds = qb.build().list();
        return builds;
    }


}
