/*
 * Maps DBImageResource objects to and from rows of one SQLite table through greenDAO's
 * AbstractDao. The Properties ordinals, the CREATE TABLE column order, the bind indexes and the
 * cursor offsets must all line up. Ordinal n is bound at index n+1 and read at offset+n, so
 * ProjectId, ordinal 3, binds at index 4 and is read from offset+3. createTable must run before
 * any read or write. An insert leaves a null id unbound so SQLite assigns one, and
 * updateKeyAfterInsert copies that row id back into the entity.
 */
package com.selrotix.tanwinpb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selrotix.tanwinpb.entity.DBImageResource;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for table "DBIMAGE_RESOURCE": row for one image attached to a project.
 * Written in the form greenDAO's generator gives: the id is the autoincrement key "_id", every
 * other field a column of its own.
 */
public class DBImageResourceDao extends AbstractDao<DBImageResource, Long> {

    /**
     * Matches the quoted name in createTable and dropTable. Changing one without the others points
     * them at different tables.
     */
    public static final String TABLENAME = "DBIMAGE_RESOURCE";

    /**
     * Properties of entity DBImageResource, for QueryBuilder conditions and column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Position = new Property(1, int.class, "position", false, "POSITION");
        public final static Property ImageResourceURI = new Property(2, String.class, "ImageResourceURI", false, "IMAGE_RESOURCE_URI");
        public final static Property ProjectId = new Property(3, String.class, "projectId", false, "PROJECT_ID");
        public final static Property NetURL = new Property(4, String.class, "netURL", false, "NET_URL");
        /**
         * Kept in an INTEGER column as 1 or 0; bindValues and readEntity do the conversion.
         */
        public final static Property HasLoad = new Property(5, boolean.class, "hasLoad", false, "HAS_LOAD");
    }

    public DBImageResourceDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session on to AbstractDao. The one-argument constructor builds the DAO without
     * one.
     */
    public DBImageResourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table. With false, it
        // fails if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBIMAGE_RESOURCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"POSITION\" INTEGER NOT NULL," + // 1: position
                "\"IMAGE_RESOURCE_URI\" TEXT," + // 2: ImageResourceURI
                "\"PROJECT_ID\" TEXT," + // 3: projectId
                "\"NET_URL\" TEXT," + // 4: netURL
                "\"HAS_LOAD\" INTEGER NOT NULL );"); // 5: hasLoad
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBIMAGE_RESOURCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBImageResource entity) {
        // Clears earlier bindings first because the statement is reused. Null fields below are
        // skipped rather than bound, so without this step a null field would keep the previous
        // entity's value instead of becoming SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so on insert the autoincrement key column gets a fresh value
        // from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPosition());
        String ImageResourceURI = entity.getImageResourceURI();
        if (ImageResourceURI != null) {
            stmt.bindString(3, ImageResourceURI);
        }
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(4, projectId);
        }
        String netURL = entity.getNetURL();
        if (netURL != null) {
            stmt.bindString(5, netURL);
        }
        // true is written as 1 and false as 0 to fit the NOT NULL INTEGER column.
        stmt.bindLong(6, entity.getHasLoad() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBImageResource entity) {
        // Does the same binding as the DatabaseStatement overload above, but for Android's
        // SQLiteStatement. The two must be changed together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPosition());
        String ImageResourceURI = entity.getImageResourceURI();
        if (ImageResourceURI != null) {
            stmt.bindString(3, ImageResourceURI);
        }
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(4, projectId);
        }
        String netURL = entity.getNetURL();
        if (netURL != null) {
            stmt.bindString(5, netURL);
        }
        stmt.bindLong(6, entity.getHasLoad() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and column 0 of that run
        // is the id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBImageResource readEntity(Cursor cursor, int offset) {
        // position and hasLoad sit in NOT NULL columns, so they are read without an isNull check.
        // hasLoad reads true for any nonzero value, not only 1.
        DBImageResource entity = new DBImageResource( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // position
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ImageResourceURI
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // projectId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // netURL
                cursor.getShort(offset + 5) != 0 // hasLoad
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBImageResource entity, int offset) {
        // Fills an existing instance instead of creating one. It reads the same columns at the
        // same offsets as the constructor form above, and a NULL column sets the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPosition(cursor.getInt(offset + 1));
        entity.setImageResourceURI(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProjectId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNetURL(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHasLoad(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBImageResource entity, long rowId) {
        // Writes the generated row id back, so later updates or deletes of this same instance can
        // find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBImageResource entity) {
        if (entity != null) {
            // A null entity gives a null key instead of an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBImageResource entity) {
        // Dereferences the entity, so unlike getKey it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that instances can have fields set in place, which
        // updateKeyAfterInsert and the three-argument readEntity both do.
        return true;
    }
}
