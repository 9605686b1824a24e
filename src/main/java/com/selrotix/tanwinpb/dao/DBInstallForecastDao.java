/*
 * Reads and writes DBInstallForecast objects against one SQLite table through greenDAO's
 * AbstractDao. Property ordinal n is bound at statement index n+1 and read at cursor offset+n. For
 * example, Othersupplementary, ordinal 2, binds at index 3 and is read from offset+2. The four
 * columns must keep this order in createTable, in both bindValues methods and in both readEntity
 * methods. Apart from the INTEGER key, every column is nullable TEXT, so each of the three string
 * fields may come back null. createTable has to run before the DAO is used.
 */
package com.selrotix.tanwinpb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selrotix.tanwinpb.entity.DBInstallForecast;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for table "DBINSTALL_FORECAST": row holding a project's install forecast.
 * Written in the form greenDAO's generator gives: the id is the autoincrement key "_id", every
 * other field a column of its own.
 */
public class DBInstallForecastDao extends AbstractDao<DBInstallForecast, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable. Changing one without the others
     * breaks the link.
     */
    public static final String TABLENAME = "DBINSTALL_FORECAST";

    /**
     * Properties of entity DBInstallForecast, for QueryBuilder conditions and column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Installedcapacity = new Property(1, String.class, "installedcapacity", false, "INSTALLEDCAPACITY");
        public final static Property Othersupplementary = new Property(2, String.class, "othersupplementary", false, "OTHERSUPPLEMENTARY");
        /**
         * Plain TEXT with no index or uniqueness rule, so nothing in this table stops several rows
         * from sharing one projectId.
         */
        public final static Property ProjectId = new Property(3, String.class, "projectId", false, "PROJECT_ID");
    }

    public DBInstallForecastDao(DaoConfig config) {
        super(config);
    }

    /**
     * Hands the session to AbstractDao. The one-argument constructor leaves it out.
     */
    public DBInstallForecastDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated call harmless. Without it, a second call on an existing
        // table raises an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBINSTALL_FORECAST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSTALLEDCAPACITY\" TEXT," + // 1: installedcapacity
                "\"OTHERSUPPLEMENTARY\" TEXT," + // 2: othersupplementary
                "\"PROJECT_ID\" TEXT );"); // 3: projectId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBINSTALL_FORECAST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBInstallForecast entity) {
        // Clears the previous entity's bindings. Null strings below are left unbound and would
        // otherwise keep old values instead of being written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // Left unbound when null, so SQLite picks the next autoincrement key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String installedcapacity = entity.getInstalledcapacity();
        if (installedcapacity != null) {
            stmt.bindString(2, installedcapacity);
        }
        String othersupplementary = entity.getOthersupplementary();
        if (othersupplementary != null) {
            stmt.bindString(3, othersupplementary);
        }
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(4, projectId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBInstallForecast entity) {
        // Mirrors the overload above for Android's SQLiteStatement. Both must bind the same
        // indexes in the same order.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String installedcapacity = entity.getInstalledcapacity();
        if (installedcapacity != null) {
            stmt.bindString(2, installedcapacity);
        }
        String othersupplementary = entity.getOthersupplementary();
        if (othersupplementary != null) {
            stmt.bindString(3, othersupplementary);
        }
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(4, projectId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor row. The key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBInstallForecast readEntity(Cursor cursor, int offset) {
        // Every column, the key included, is null-checked, because no column of this table is
        // declared NOT NULL.
        DBInstallForecast entity = new DBInstallForecast( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // installedcapacity
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // othersupplementary
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // projectId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBInstallForecast entity, int offset) {
        // Refreshes an existing instance in place. A NULL column sets the field to null rather
        // than leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInstalledcapacity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOthersupplementary(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProjectId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBInstallForecast entity, long rowId) {
        // Copies the new row id into the entity so it can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBInstallForecast entity) {
        // Null-safe: a null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBInstallForecast entity) {
        // Has no null check on the entity itself, so callers must pass a non-null instance.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO set fields on existing instances, as updateKeyAfterInsert and the
        // three-argument readEntity do.
        return true;
    }
}
