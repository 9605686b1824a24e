/*
 * Stores DBProjectResource objects in one SQLite table through greenDAO's AbstractDao. Sixteen
 * columns run in the same order everywhere: Properties ordinal n is created as the nth column,
 * bound at statement index n+1 and read at cursor offset+n. For example, Angle, ordinal 10, binds
 * at index 11 and is read from offset+10, and HomeValue, ordinal 15, binds at 16 and is read from
 * offset+15. Numeric fields live in NOT NULL columns and are always bound, while text fields may
 * be NULL and are bound only when set. Adding or moving a field means changing Properties,
 * createTable, both bindValues methods and both readEntity methods together.
 */
package com.selrotix.tanwinpb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selrotix.tanwinpb.entity.DBProjectResource;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for table "DBPROJECT_RESOURCE": row holding a project's basic resource data.
 * Written in the form greenDAO's generator gives: the id is the autoincrement key "_id", every
 * other field a column of its own.
 */
public class DBProjectResourceDao extends AbstractDao<DBProjectResource, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DBPROJECT_RESOURCE";

    /**
     * Properties of entity DBProjectResource, for QueryBuilder conditions and column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Plain TEXT with no index or uniqueness rule, so this table allows several rows with the
         * same projectId.
         */
        public final static Property ProjectId = new Property(1, String.class, "projectId", false, "PROJECT_ID");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Province = new Property(3, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(4, String.class, "city", false, "CITY");
        public final static Property District = new Property(5, String.class, "district", false, "DISTRICT");
        public final static Property Location = new Property(6, String.class, "location", false, "LOCATION");
        public final static Property Proprietor = new Property(7, String.class, "proprietor", false, "PROPRIETOR");
        public final static Property Contact = new Property(8, String.class, "contact", false, "CONTACT");
        public final static Property Direction = new Property(9, String.class, "direction", false, "DIRECTION");
        /**
         * A float in a REAL column. bindDouble widens it exactly and getFloat narrows it back, so
         * the stored value round-trips unchanged.
         */
        public final static Property Angle = new Property(10, float.class, "angle", false, "ANGLE");
        /**
         * Longitude and latitude are primitive doubles in NOT NULL columns, so a missing position
         * is stored as a number, never as NULL.
         */
        public final static Property Longitude = new Property(11, double.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(12, double.class, "latitude", false, "LATITUDE");
        /**
         * A separate TEXT column. This DAO never derives it from longitude and latitude, so the
         * two can differ.
         */
        public final static Property Coordinate = new Property(13, String.class, "coordinate", false, "COORDINATE");
        /**
         * Bound with bindLong and read with getInt. The int widens on write and narrows on read
         * without loss.
         */
        public final static Property HomeType = new Property(14, int.class, "homeType", false, "HOME_TYPE");
        public final static Property HomeValue = new Property(15, String.class, "homeValue", false, "HOME_VALUE");
    }

    public DBProjectResourceDao(DaoConfig config) {
        super(config);
    }

    /**
     * Gives the session to AbstractDao. The one-argument form builds the DAO without one.
     */
    public DBProjectResourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated call into a no-op. Without it, creating over an existing
        // table raises an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Text columns allow NULL, while the REAL and INTEGER columns for angle, longitude,
        // latitude and homeType are NOT NULL, matching their primitive Java types.
        db.execSQL("CREATE TABLE " + constraint + "\"DBPROJECT_RESOURCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PROJECT_ID\" TEXT," + // 1: projectId
                "\"ADDRESS\" TEXT," + // 2: address
                "\"PROVINCE\" TEXT," + // 3: province
                "\"CITY\" TEXT," + // 4: city
                "\"DISTRICT\" TEXT," + // 5: district
                "\"LOCATION\" TEXT," + // 6: location
                "\"PROPRIETOR\" TEXT," + // 7: proprietor
                "\"CONTACT\" TEXT," + // 8: contact
                "\"DIRECTION\" TEXT," + // 9: direction
                "\"ANGLE\" REAL NOT NULL," + // 10: angle
                "\"LONGITUDE\" REAL NOT NULL," + // 11: longitude
                "\"LATITUDE\" REAL NOT NULL," + // 12: latitude
                "\"COORDINATE\" TEXT," + // 13: coordinate
                "\"HOME_TYPE\" INTEGER NOT NULL," + // 14: homeType
                "\"HOME_VALUE\" TEXT );"); // 15: homeValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBPROJECT_RESOURCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBProjectResource entity) {
        // Clears bindings left from the previous entity. Null strings below are skipped rather
        // than bound, so without this step a null field would reuse the last entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite fills the autoincrement key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each string field from here on is bound only when non-null, and a skipped index is
        // written as NULL.
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(2, projectId);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(4, province);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(6, district);
        }
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
        String proprietor = entity.getProprietor();
        if (proprietor != null) {
            stmt.bindString(8, proprietor);
        }
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(9, contact);
        }
        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(10, direction);
        }
        // angle, longitude and latitude are bound without a null test because their columns are
        // NOT NULL and the values are primitives.
        stmt.bindDouble(11, entity.getAngle());
        stmt.bindDouble(12, entity.getLongitude());
        stmt.bindDouble(13, entity.getLatitude());
        String coordinate = entity.getCoordinate();
        if (coordinate != null) {
            stmt.bindString(14, coordinate);
        }
        // homeType goes in through bindLong, which widens the int.
        stmt.bindLong(15, entity.getHomeType());
        String homeValue = entity.getHomeValue();
        if (homeValue != null) {
            stmt.bindString(16, homeValue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBProjectResource entity) {
        // Binds exactly as the DatabaseStatement overload above, but for Android's
        // SQLiteStatement. A change to one must be copied to the other.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(2, projectId);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(4, province);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(6, district);
        }
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
        String proprietor = entity.getProprietor();
        if (proprietor != null) {
            stmt.bindString(8, proprietor);
        }
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(9, contact);
        }
        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(10, direction);
        }
        stmt.bindDouble(11, entity.getAngle());
        stmt.bindDouble(12, entity.getLongitude());
        stmt.bindDouble(13, entity.getLatitude());
        String coordinate = entity.getCoordinate();
        if (coordinate != null) {
            stmt.bindString(14, coordinate);
        }
        stmt.bindLong(15, entity.getHomeType());
        String homeValue = entity.getHomeValue();
        if (homeValue != null) {
            stmt.bindString(16, homeValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's run of columns begins in the cursor row. The id is its
        // first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBProjectResource readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order. The NOT NULL numeric columns at offsets 10 to 12 and
        // 14 are read without isNull checks, while every TEXT column is checked so that NULL
        // becomes a null field.
        DBProjectResource entity = new DBProjectResource( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // projectId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // province
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // district
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // location
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // proprietor
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // contact
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // direction
                cursor.getFloat(offset + 10), // angle
                cursor.getDouble(offset + 11), // longitude
                cursor.getDouble(offset + 12), // latitude
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // coordinate
                cursor.getInt(offset + 14), // homeType
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // homeValue
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBProjectResource entity, int offset) {
        // Refreshes an existing instance in place, reading the same offsets as the constructor
        // form. A NULL text column sets its field to null rather than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProvince(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDistrict(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProprietor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContact(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDirection(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAngle(cursor.getFloat(offset + 10));
        entity.setLongitude(cursor.getDouble(offset + 11));
        entity.setLatitude(cursor.getDouble(offset + 12));
        entity.setCoordinate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHomeType(cursor.getInt(offset + 14));
        entity.setHomeValue(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBProjectResource entity, long rowId) {
        // Writes the SQLite row id into the entity so later updates and deletes of this instance
        // find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBProjectResource entity) {
        // A null entity returns a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBProjectResource entity) {
        // Dereferences the entity, so the caller must pass a non-null instance.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that fields can be set on existing instances, which updateKeyAfterInsert
        // and the in-place readEntity rely on.
        return true;
    }
}
