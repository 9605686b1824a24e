package com.selrotix.tanwinpb.db;

import android.content.Context;

import com.selrotix.tanwinpb.dao.DaoMaster;
import com.selrotix.tanwinpb.dao.DaoSession;

/**
 * Opens the app's local greenDAO database once and hands out its one session to the *DaoOpe
 * helpers.
 */
public class DbManager {

    private static final String DB_NAME = "tanwinpb.db";

    private static DaoSession mDaoSession;

    /**
     * Synchronized so two threads cannot open the database twice. The application context keeps
     * the static session from holding on to an Activity.
     */
    public static synchronized DaoSession getDaoSession(Context context) {
        if (mDaoSession == null) {
            // A raised schema version makes this helper wipe all tables.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return mDaoSession;
    }
}
