/*
 * Static helpers that store and look up DBImageResource rows through the greenDAO DAO for that
 * entity. Each method gets the DAO session from DbManager with the caller's Context and works only
 * through that DAO, so the class keeps no state of its own. List writes use the DAO's
 * transactional variants. Lookups go by primary key, by project id, or by project id and position.
 */
package com.selrotix.tanwinpb.db;

import android.content.Context;

import com.selrotix.tanwinpb.dao.DBImageResourceDao;
import com.selrotix.tanwinpb.entity.DBImageResource;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;


public class ImageDaoOpe {
    // 添加方法
    public static void insertData(Context mContext, DBImageResource dbImageResource) {

        // This is a plain INSERT, so it throws if a row with the same primary key already exists;
        // saveData handles rows that may already be stored.
        DbManager.getDaoSession(mContext).getDBImageResourceDao().insert(dbImageResource);
    }

    // 根据Id查询数据
    public static DBImageResource queryById(Context mContext, long id) {

        // Returns null when no row has this key.
        return DbManager.getDaoSession(mContext).getDBImageResourceDao().load(id);
    }


    // 批量添加方法
    public static void insertData(Context mContext, List<DBImageResource> modelHouseInfos) {
        // A null or empty list skips the DAO call entirely.
        if (modelHouseInfos != null && modelHouseInfos.size() > 0) {
            DbManager.getDaoSession(mContext).getDBImageResourceDao().insertInTx(modelHouseInfos);
        }
    }

    // 批量添加方法
    public static void saveData(Context mContext, List<DBImageResource> modelHouseInfos) {
        if (modelHouseInfos != null && modelHouseInfos.size() > 0) {
            // In one transaction, each entity that has a key is updated and each one without a key
            // is inserted.
            DbManager.getDaoSession(mContext).getDBImageResourceDao().saveInTx(modelHouseInfos);
        }
    }

    public static void saveData(Context mContext, DBImageResource dbImageResource) {

        DbManager.getDaoSession(mContext).getDBImageResourceDao().save(dbImageResource);
    }

    // 单个删除方法
    public static void deleteData(Context mContext, DBImageResource modelHouseInfo) {

        DbManager.getDaoSession(mContext).getDBImageResourceDao().delete(modelHouseInfo);
    }

    // 批量删除方法
    public static void deleteDatas(Context mContext, List<DBImageResource> dbImageResources) {

        DbManager.getDaoSession(mContext).getDBImageResourceDao().deleteInTx(dbImageResources);
    }

    // 主键删除数据
    public static void deleteByKeyData(Context mContext, long id) {

        DbManager.getDaoSession(mContext).getDBImageResourceDao().deleteByKey(id);
    }

    // 删除所有方法
    public static void deleteAllData(Context mContext) {

        DbManager.getDaoSession(mContext).getDBImageResourceDao().deleteAll();
    }

    // 修改数据
    public static void updateData(Context mContext, DBImageResource dbImageResource) {
        // The row is matched by the entity's primary key, which must be set.
        DbManager.getDaoSession(mContext).getDBImageResourceDao().update(dbImageResource);
    }

    // 修改数据
    public static void updateDatas(Context mContext, List<DBImageResource> dbImageResources) {
        DbManager.getDaoSession(mContext).getDBImageResourceDao().updateInTx(dbImageResources);
    }


    // 查询全部数据
    public static List<DBImageResource> queryAll(Context mContext) {

        QueryBuilder<DBImageResource> qb = DbManager.getDaoSession(mContext).getDBImageResourceDao().queryBuilder();
        // The query has no conditions, so every row comes back, or an empty list.
        List<DBImageResource> builds = qb.build().list();
        return builds;
    }


    public static List<DBImageResource> queryByProjectId(Context context, String projectId) {
        DBImageResourceDao dbImageResourceDao = DbManager.getDaoSession(context).getDBImageResourceDao();
        List<DBImageResource> dbImageResources = dbImageResourceDao.queryBuilder()
                .where(DBImageResourceDao.Properties.ProjectId.eq(projectId)).list();
        return dbImageResources;
    }


    public static DBImageResource queryByProjectIdAndPos(Context context, String projectId, int pos) {
        DBImageResourceDao dbImageResourceDao = DbManager.getDaoSession(context).getDBImageResourceDao();
        DBImageResource dbImageResource = dbImageResourceDao.queryBuilder()
                .where(DBImageResourceDao.Properties.Position.eq(pos),DBImageResourceDao.Properties.ProjectId.eq(projectId)).unique();
            return dbImageResource;
    }

}
