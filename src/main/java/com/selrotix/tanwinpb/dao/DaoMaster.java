/*
 * Ties the five DAOs to one schema version. It registers each DAO class so that sessions receive
 * their configs, creates or drops all five tables in one pass, and opens sessions over the shared
 * database. OpenHelper creates the tables when the database file is first made, and DevOpenHelper
 * drops and recreates them all on an upgrade.
 */
package com.selrotix.tanwinpb.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the local greenDAO schema (version 1), in the form greenDAO's generator gives: knows
 * every DAO of the app, creates and drops their tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is passed to AbstractDaoMaster and to both OpenHelper constructors. Raising it
     * makes the open helper run onUpgrade on an existing database, which under DevOpenHelper
     * erases every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database tables using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DBImageResourceDao.createTable(db, ifNotExists);
        DBInstallForecastDao.createTable(db, ifNotExists);
        DBProjectResourceDao.createTable(db, ifNotExists);
        DBSurveydDataDao.createTable(db, ifNotExists);
        DBVideoResourceDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database tables using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DBImageResourceDao.dropTable(db, ifExists);
        DBInstallForecastDao.dropTable(db, ifExists);
        DBProjectResourceDao.dropTable(db, ifExists);
        DBSurveydDataDao.dropTable(db, ifExists);
        DBVideoResourceDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase and delegates to the
        // constructor below.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DBImageResourceDao.class);
        registerDaoClass(DBInstallForecastDao.class);
        registerDaoClass(DBProjectResourceDao.class);
        registerDaoClass(DBSurveydDataDao.class);
        registerDaoClass(DBVideoResourceDao.class);
    }

    public DaoSession newSession() {
        // IdentityScopeType.Session makes the session keep loaded entities by key, so loading the
        // same id twice in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is passed because onCreate runs only for a new database file, where no table
            // exists yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops all five tables, then recreates them empty, so every stored row is lost on
            // upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
