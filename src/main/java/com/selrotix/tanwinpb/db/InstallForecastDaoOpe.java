/*
 * Static helpers that store and look up DBInstallForecast rows through the greenDAO DAO for that
 * entity. Each method gets the DAO session from DbManager with the caller's Context and works only
 * through that DAO, so the class holds no state. Besides lookup by primary key, it finds one
 * record per project id, and list writes run in one transaction.
 */
package com.selrotix.tanwinpb.db;

import android.content.Context;

import com.selrotix.tanwinpb.dao.DBInstallForecastDao;
import com.selrotix.tanwinpb.entity.DBInstallForecast;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;


public class InstallForecastDaoOpe {
    // 添加方法
    public static void insertData(Context mContext, DBInstallForecast instr) {

        // Throws on a duplicate primary key instead of replacing the row.
        DbManager.getDaoSession(mContext).getDBInstallForecastDao().insert(instr);
    }

    // 根据Id查询数据
    public static DBInstallForecast queryById(Context mContext, long id) {

        // Null when no row has this key.
        return DbManager.getDaoSession(mContext).getDBInstallForecastDao().load(id);
    }

    // 根据项目Id查询数据
    public static DBInstallForecast queryByProjectId(Context mContext, String id) {
        DBInstallForecastDao dbInstallForecastDao=DbManager.getDaoSession(mContext).getDBInstallForecastDao();
        DBInstallForecast dbInstallForecast= dbInstallForecastDao.queryBuilder()
                .where(DBInstallForecastDao.Properties.ProjectId.eq(id)).unique();

        return dbInstallForecast;
    }

    // 批量添加方法
    public static void insertData(Context mContext, List<DBInstallForecast> instrs) {
        // Null or empty lists are ignored without touching the database.
        if (instrs != null && instrs.size() > 0) {
            DbManager.getDaoSession(mContext).getDBInstallForecastDao().insertInTx(instrs);
        }
    }

    // 批量添加方法
    public static void saveData(Context mContext, List<DBInstallForecast> DBInstallForecasts) {
        if (DBInstallForecasts != null && DBInstallForecasts.size() > 0) {
            DbManager.getDaoSession(mContext).getDBInstallForecastDao().saveInTx(DBInstallForecasts);
        }
    }

    public static void saveData(Context mContext, DBInstallForecast DBInstallForecast) {

        // Updates the row if the entity has a key, otherwise inserts it.
        DbManager.getDaoSession(mContext).getDBInstallForecastDao().save(DBInstallForecast);
    }

    // 单个删除方法
    public static void deleteData(Context mContext, DBInstallForecast modelHouseInfo) {

        DbManager.getDaoSession(mContext).getDBInstallForecastDao().delete(modelHouseInfo);
    }

    // 批量删除方法
    public static void deleteDatas(Context mContext, List<DBInstallForecast> DBInstallForecasts) {

        // All listed rows are deleted by primary key in one transaction.
        DbManager.getDaoSession(mContext).getDBInstallForecastDao().deleteInTx(DBInstallForecasts);
    }

    // 主键删除数据
    public static void deleteByKeyData(Context mContext, long id) {

        DbManager.getDaoSession(mContext).getDBInstallForecastDao().deleteByKey(id);
    }

    // 删除所有方法
    public static void deleteAllData(Context mContext) {

        DbManager.getDaoSession(mContext).getDBInstallForecastDao().deleteAll();
    }

    // 修改数据
    public static void updateData(Context mContext, DBInstallForecast progressInfo) {
        // Matched by primary key, so the entity's key must be set.
        DbManager.getDaoSession(mContext).getDBInstallForecastDao().update(progressInfo);
    }


    // 查询全部数据
    public static List<DBInstallForecast> queryAll(Context mContext) {

        QueryBuilder<DBInstallForecast> qb = DbManager.getDaoSession(mContext).getDBInstallForecastDao().queryBuilder();
        List<DBInstallForecast> builds = qb.build().list();
        return builds;
    }


}
