/*
 * Static helpers that store and look up DBVideoResource rows through the greenDAO DAO for that
 * entity. Each method gets the DAO session from DbManager with the caller's Context and works only
 * through that DAO, so the class keeps no state. Rows can be found by primary key, by project id
 * or by resource URI, and list writes use the DAO's transactional variants.
 */
package com.selrotix.tanwinpb.db;

import android.content.Context;

import com.selrotix.tanwinpb.dao.DBVideoResourceDao;
import com.selrotix.tanwinpb.entity.DBVideoResource;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;


public class VideoDaoOpe {
    // 添加方法
    public static void insertData(Context mContext, DBVideoResource dbVideoResource) {

        // Throws on a duplicate primary key rather than replacing the row.
        DbManager.getDaoSession(mContext).getDBVideoResourceDao().insert(dbVideoResource);
    }

    // 根据Id查询数据
    public static DBVideoResource queryById(Context mContext, long id) {

        return DbManager.getDaoSession(mContext).getDBVideoResourceDao().load(id);
    }


    // 批量添加方法
    public static void insertData(Context mContext, List<DBVideoResource> dbVideoResources) {
        // Null or empty lists skip the DAO call.
        if (dbVideoResources != null && dbVideoResources.size() > 0) {
            DbManager.getDaoSession(mContext).getDBVideoResourceDao().insertInTx(dbVideoResources);
        }
    }


    public static void saveData(Context mContext, DBVideoResource dbVideoResource) {

        // Updates when the entity has a key and inserts otherwise.
        DbManager.getDaoSession(mContext).getDBVideoResourceDao().save(dbVideoResource);
    }

    // 单个删除方法
    public static void deleteData(Context mContext, DBVideoResource dbVideoResource) {

        DbManager.getDaoSession(mContext).getDBVideoResourceDao().delete(dbVideoResource);
    }

    // 批量删除方法
    public static void deleteDatas(Context mContext, List<DBVideoResource> dbvideoResources) {

        // Deletes every listed row by primary key in one transaction.
        DbManager.getDaoSession(mContext).getDBVideoResourceDao().deleteInTx(dbvideoResources);
    }

    // 主键删除数据
    public static void deleteByKeyData(Context mContext, long id) {

        DbManager.getDaoSession(mContext).getDBVideoResourceDao().deleteByKey(id);
    }

    // 删除所有方法
    public static void deleteAllData(Context mContext) {

        DbManager.getDaoSession(mContext).getDBVideoResourceDao().deleteAll();
    }

    // 修改数据
    public static void updateData(Context mContext, DBVideoResource dbVideoResource) {
        DbManager.getDaoSession(mContext).getDBVideoResourceDao().update(dbVideoResource);
    }


    // 查询全部数据
    public static List<DBVideoResource> queryAll(Context mContext) {

        QueryBuilder<DBVideoResource> qb = DbManager.getDaoSession(mContext).getDBVideoResourceDao().queryBuilder();
        List<DBVideoResource> builds = qb.build().list();
        return builds;
    }


    public static List<DBVideoResource> queryByProjectId(Context context, String projectId) {
        DBVideoResourceDao dbVideoResourceQueryBuilder = DbManager.getDaoSession(context).getDBVideoResourceDao();
        List<DBVideoResource> dbVideoResources = dbVideoResourceQueryBuilder.queryBuilder()
                .where(DBVideoResourceDao.Properties.ProjectId.eq(projectId)).list();
        return dbVideoResources;
    }

    public static List<DBVideoResource> queryByUri(Context context, String uri) {
        DBVideoResourceDao dbVideoResourceDao = DbManager.getDaoSession(context).getDBVideoResourceDao();
            List<DBVideoResource> dbVideoResource = dbVideoResourceDao.queryBuilder()
                .where(DBVideoResourceDao.Properties.VideoResourceURI.eq(uri)).list();
        return dbVideoResource;
    }
    public static void updateDatas(Context mContext, List<DBVideoResource> dbvideoResources) {
        // All rows are updated by primary key in one transaction.
        DbManager.getDaoSession(mContext).getDBVideoResourceDao().updateInTx(dbvideoResources);
    }

}
