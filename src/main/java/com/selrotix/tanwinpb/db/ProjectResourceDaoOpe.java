/*
 * Static helpers that store and look up DBProjectResource rows through the greenDAO DAO for that
 * entity. Each method fetches the DAO session from DbManager with the caller's Context and works
 * only through that DAO. Rows are reached by primary key or by project id, and only the batch
 * insert takes a list.
 */
package com.selrotix.tanwinpb.db;

import android.content.Context;

import com.selrotix.tanwinpb.dao.DBProjectResourceDao;
import com.selrotix.tanwinpb.entity.DBProjectResource;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;


public class ProjectResourceDaoOpe {
    // 添加方法
    public static void insertData(Context mContext, DBProjectResource DBImageResource) {

        // Fails on a duplicate primary key; saveData is the insert-or-update path.
        DbManager.getDaoSession(mContext).getDBProjectResourceDao().insert(DBImageResource);
    }

    // 根据Id查询数据
    public static DBProjectResource queryById(Context mContext, long id) {

        return DbManager.getDaoSession(mContext).getDBProjectResourceDao().load(id);
    }

    // 根据项目Id查询数据
    public static DBProjectResource queryByProjectId(Context mContext, String id) {
        DBProjectResourceDao dbProjectResourceDao=DbManager.getDaoSession(mContext).getDBProjectResourceDao();
        DBProjectResource dbProjectResource= dbProjectResourceDao.queryBuilder()
                .where(DBProjectResourceDao.Properties.ProjectId.eq(id)).unique();

        return dbProjectResource;
    }

    // 批量添加方法
    public static void insertData(Context mContext, List<DBProjectResource> DBImageResources) {
        // A null or empty list skips the call; otherwise all rows go in within one transaction.
        if (DBImageResources != null && DBImageResources.size() > 0) {
            DbManager.getDaoSession(mContext).getDBProjectResourceDao().insertInTx(DBImageResources);
        }
    }


    public static void saveData(Context mContext, DBProjectResource DBImageResource) {

        // Entities with a key are updated; those without a key are inserted.
        DbManager.getDaoSession(mContext).getDBProjectResourceDao().save(DBImageResource);
    }

    // 单个删除方法
    public static void deleteData(Context mContext, DBProjectResource modelHouseInfo) {

        DbManager.getDaoSession(mContext).getDBProjectResourceDao().delete(modelHouseInfo);
    }


    // 主键删除数据
    public static void deleteByKeyData(Context mContext, long id) {

        DbManager.getDaoSession(mContext).getDBProjectResourceDao().deleteByKey(id);
    }

    // 删除所有方法
    public static void deleteAllData(Context mContext) {

        // Clears the whole table, for every project.
        DbManager.getDaoSession(mContext).getDBProjectResourceDao().deleteAll();
    }

    // 修改数据
    public static void updateData(Context mContext, DBProjectResource progressInfo) {
        DbManager.getDaoSession(mContext).getDBProjectResourceDao().update(progressInfo);
    }


    // 查询全部数据
    public static List<DBProjectResource> queryAll(Context mContext) {

        QueryBuilder<DBProjectResource> qb = DbManager.getDaoSession(mContext).getDBProjectResourceDao().queryBuilder();
        List<DBProjectResource> builds = qb.build().list();
        return builds;
    }


}
