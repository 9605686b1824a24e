/*
 * Maps the survey entity DBSurveydData to and from the SQLite table DBSURVEYD_DATA through
 * greenDAO's AbstractDao. Each field's ordinal in Properties is also its cursor offset in
 * readEntity and, plus one, its bind index in bindValues, so a change to one must be made in all
 * of them. AbstractDao calls bindValues to write a row and then updateKeyAfterInsert to copy the
 * new row id into the entity. Loads go through readKey and the two readEntity methods. Int key
 * fields sit in NOT NULL columns and are always bound, while strings and the Boolean are bound
 * only when non-null and read back as null from SQL NULL.
 */
package com.selrotix.tanwinpb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selrotix.tanwinpb.entity.DBSurveydData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for table "DBSURVEYD_DATA": row holding a project's survey record.
 * Written in the form greenDAO's generator gives: the id is the autoincrement key "_id", every
 * other field a column of its own.
 */
public class DBSurveydDataDao extends AbstractDao<DBSurveydData, Long> {

    /**
     * Table name as a constant; createTable and dropTable write the same name as a literal in
     * their SQL, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "DBSURVEYD_DATA";

    /**
     * Properties of entity DBSurveydData, for QueryBuilder conditions and column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal. Id is 0, so it is read at cursor column offset + 0
         * and bound at index 1. The fourth argument marks the primary key and is true only here.
         * The last argument is the SQL column, "_id" here rather than the upper-cased field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * ProjectId is plain nullable TEXT with no index, uniqueness or foreign key in
         * createTable, so several survey rows may share one project id.
         */
        public final static Property ProjectId = new Property(1, String.class, "projectId", false, "PROJECT_ID");
        public final static Property RoofHeight = new Property(2, String.class, "roofHeight", false, "ROOF_HEIGHT");
        /**
         * The key fields are int and map to INTEGER NOT NULL columns. bindValues therefore binds a
         * number for each of them on every write, and readEntity reads them with no null check.
         */
        public final static Property RoofUseKey = new Property(3, int.class, "roofUseKey", false, "ROOF_USE_KEY");
        public final static Property RoofUseValue = new Property(4, String.class, "roofUseValue", false, "ROOF_USE_VALUE");
        public final static Property RoofBarrierKey = new Property(5, int.class, "roofBarrierKey", false, "ROOF_BARRIER_KEY");
        public final static Property RoofBarrierValue = new Property(6, String.class, "roofBarrierValue", false, "ROOF_BARRIER_VALUE");
        public final static Property AmmeterLocationKey = new Property(7, int.class, "ammeterLocationKey", false, "AMMETER_LOCATION_KEY");
        public final static Property AmmeterLocationValue = new Property(8, String.class, "ammeterLocationValue", false, "AMMETER_LOCATION_VALUE");
        public final static Property AmmeterPhaseKey = new Property(9, int.class, "ammeterPhaseKey", false, "AMMETER_PHASE_KEY");
        public final static Property AmmeterPhaseValue = new Property(10, String.class, "ammeterPhaseValue", false, "AMMETER_PHASE_VALUE");
        /**
         * AmmeterAmpere has no paired key field and is kept as nullable TEXT, like the Value
         * fields.
         */
        public final static Property AmmeterAmpere = new Property(11, String.class, "ammeterAmpere", false, "AMMETER_AMPERE");
        public final static Property TileTypeKey = new Property(12, int.class, "tileTypeKey", false, "TILE_TYPE_KEY");
        public final static Property TileTypeValue = new Property(13, String.class, "tileTypeValue", false, "TILE_TYPE_VALUE");
        /**
         * TilingIsOpen is the only Boolean. It lives in a nullable INTEGER column as 1, 0 or NULL,
         * so true, false and null all survive a round trip.
         */
        public final static Property TilingIsOpen = new Property(14, Boolean.class, "tilingIsOpen", false, "TILING_IS_OPEN");
        public final static Property ParapetWidth = new Property(15, String.class, "parapetWidth", false, "PARAPET_WIDTH");
        public final static Property ParapetHeight = new Property(16, String.class, "parapetHeight", false, "PARAPET_HEIGHT");
        public final static Property SunlightroomHeight = new Property(17, String.class, "sunlightroomHeight", false, "SUNLIGHTROOM_HEIGHT");
        /**
         * RoofParameters_type is an int in a NOT NULL column, while the dimension fields a through
         * o after it are nullable TEXT. This DAO stores those strings unchanged and never parses
         * them as numbers.
         */
        public final static Property RoofParameters_type = new Property(18, int.class, "roofParameters_type", false, "ROOF_PARAMETERS_TYPE");
        public final static Property RoofParameters_a = new Property(19, String.class, "roofParameters_a", false, "ROOF_PARAMETERS_A");
        public final static Property RoofParameters_a1 = new Property(20, String.class, "roofParameters_a1", false, "ROOF_PARAMETERS_A1");
        public final static Property RoofParameters_b = new Property(21, String.class, "roofParameters_b", false, "ROOF_PARAMETERS_B");
        public final static Property RoofParameters_b1 = new Property(22, String.class, "roofParameters_b1", false, "ROOF_PARAMETERS_B1");
        public final static Property RoofParameters_b2 = new Property(23, String.class, "roofParameters_b2", false, "ROOF_PARAMETERS_B2");
        public final static Property RoofParameters_h = new Property(24, String.class, "roofParameters_h", false, "ROOF_PARAMETERS_H");
        public final static Property RoofParameters_h1 = new Property(25, String.class, "roofParameters_h1", false, "ROOF_PARAMETERS_H1");
        public final static Property RoofParameters_o = new Property(26, String.class, "roofParameters_o", false, "ROOF_PARAMETERS_O");
        public final static Property TileSize = new Property(27, String.class, "tileSize", false, "TILE_SIZE");
        public final static Property TilePitch = new Property(28, String.class, "tilePitch", false, "TILE_PITCH");
        public final static Property TileDepth = new Property(29, String.class, "tileDepth", false, "TILE_DEPTH");
    }

    /**
     * Builds the DAO from its config only, with no session attached.
     */
    public DBSurveydDataDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO tied to a session, which is handed on to AbstractDao.
     */
    public DBSurveydDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false it fails when the table is already there. Each column
        // name must equal the one its Property declares, and the NOT NULL columns are exactly the
        // int fields that bindValues always binds.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBSURVEYD_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PROJECT_ID\" TEXT," + // 1: projectId
                "\"ROOF_HEIGHT\" TEXT," + // 2: roofHeight
                "\"ROOF_USE_KEY\" INTEGER NOT NULL," + // 3: roofUseKey
                "\"ROOF_USE_VALUE\" TEXT," + // 4: roofUseValue
                "\"ROOF_BARRIER_KEY\" INTEGER NOT NULL," + // 5: roofBarrierKey
                "\"ROOF_BARRIER_VALUE\" TEXT," + // 6: roofBarrierValue
                "\"AMMETER_LOCATION_KEY\" INTEGER NOT NULL," + // 7: ammeterLocationKey
                "\"AMMETER_LOCATION_VALUE\" TEXT," + // 8: ammeterLocationValue
                "\"AMMETER_PHASE_KEY\" INTEGER NOT NULL," + // 9: ammeterPhaseKey
                "\"AMMETER_PHASE_VALUE\" TEXT," + // 10: ammeterPhaseValue
                "\"AMMETER_AMPERE\" TEXT," + // 11: ammeterAmpere
                "\"TILE_TYPE_KEY\" INTEGER NOT NULL," + // 12: tileTypeKey
                "\"TILE_TYPE_VALUE\" TEXT," + // 13: tileTypeValue
                "\"TILING_IS_OPEN\" INTEGER," + // 14: tilingIsOpen
                "\"PARAPET_WIDTH\" TEXT," + // 15: parapetWidth
                "\"PARAPET_HEIGHT\" TEXT," + // 16: parapetHeight
                "\"SUNLIGHTROOM_HEIGHT\" TEXT," + // 17: sunlightroomHeight
                "\"ROOF_PARAMETERS_TYPE\" INTEGER NOT NULL," + // 18: roofParameters_type
                "\"ROOF_PARAMETERS_A\" TEXT," + // 19: roofParameters_a
                "\"ROOF_PARAMETERS_A1\" TEXT," + // 20: roofParameters_a1
                "\"ROOF_PARAMETERS_B\" TEXT," + // 21: roofParameters_b
                "\"ROOF_PARAMETERS_B1\" TEXT," + // 22: roofParameters_b1
                "\"ROOF_PARAMETERS_B2\" TEXT," + // 23: roofParameters_b2
                "\"ROOF_PARAMETERS_H\" TEXT," + // 24: roofParameters_h
                "\"ROOF_PARAMETERS_H1\" TEXT," + // 25: roofParameters_h1
                "\"ROOF_PARAMETERS_O\" TEXT," + // 26: roofParameters_o
                "\"TILE_SIZE\" TEXT," + // 27: tileSize
                "\"TILE_PITCH\" TEXT," + // 28: tilePitch
                "\"TILE_DEPTH\" TEXT );"); // 29: tileDepth
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes dropping an absent table a no-op; without it the statement fails. Either
        // way a present table loses all its rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBSURVEYD_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, one parameter per column in Properties
     * order. AbstractDao calls this just before it executes the statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBSurveydData entity) {
        // Clears every parameter first. Null fields below are skipped, and a cleared parameter is
        // SQL NULL, so without this a null field would keep the value the statement held from its
        // last use.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so AUTOINCREMENT assigns the next row id. An id that
        // is already set is written as given and becomes the row's key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Strings are bound only when non-null. A null string writes NULL, and readEntity turns
        // that NULL back into null, while an empty string is stored and read back as an empty
        // string.
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(2, projectId);
        }
        String roofHeight = entity.getRoofHeight();
        if (roofHeight != null) {
            stmt.bindString(3, roofHeight);
        }
        // The bind index is the ordinal plus one because SQLite parameters start at 1. For
        // example, roofUseKey has ordinal 3 and goes to index 4. Int fields skip the null check,
        // matching their NOT NULL columns.
        stmt.bindLong(4, entity.getRoofUseKey());
        String roofUseValue = entity.getRoofUseValue();
        if (roofUseValue != null) {
            stmt.bindString(5, roofUseValue);
        }
        stmt.bindLong(6, entity.getRoofBarrierKey());
        String roofBarrierValue = entity.getRoofBarrierValue();
        if (roofBarrierValue != null) {
            stmt.bindString(7, roofBarrierValue);
        }
        stmt.bindLong(8, entity.getAmmeterLocationKey());
        String ammeterLocationValue = entity.getAmmeterLocationValue();
        if (ammeterLocationValue != null) {
            stmt.bindString(9, ammeterLocationValue);
        }
        stmt.bindLong(10, entity.getAmmeterPhaseKey());
        String ammeterPhaseValue = entity.getAmmeterPhaseValue();
        if (ammeterPhaseValue != null) {
            stmt.bindString(11, ammeterPhaseValue);
        }
        String ammeterAmpere = entity.getAmmeterAmpere();
        if (ammeterAmpere != null) {
            stmt.bindString(12, ammeterAmpere);
        }
        stmt.bindLong(13, entity.getTileTypeKey());
        String tileTypeValue = entity.getTileTypeValue();
        if (tileTypeValue != null) {
            stmt.bindString(14, tileTypeValue);
        }
        // The Boolean is stored as 1 for true and 0 for false. A null leaves parameter 15 cleared,
        // so the column holds NULL.
        Boolean tilingIsOpen = entity.getTilingIsOpen();
        if (tilingIsOpen != null) {
            stmt.bindLong(15, tilingIsOpen ? 1L : 0L);
        }
        String parapetWidth = entity.getParapetWidth();
        if (parapetWidth != null) {
            stmt.bindString(16, parapetWidth);
        }
        String parapetHeight = entity.getParapetHeight();
        if (parapetHeight != null) {
            stmt.bindString(17, parapetHeight);
        }
        String sunlightroomHeight = entity.getSunlightroomHeight();
        if (sunlightroomHeight != null) {
            stmt.bindString(18, sunlightroomHeight);
        }
        // roofParameters_type, ordinal 18, binds at index 19 and, like the other int fields, is
        // written on every call.
        stmt.bindLong(19, entity.getRoofParameters_type());
        String roofParameters_a = entity.getRoofParameters_a();
        if (roofParameters_a != null) {
            stmt.bindString(20, roofParameters_a);
        }
        String roofParameters_a1 = entity.getRoofParameters_a1();
        if (roofParameters_a1 != null) {
            stmt.bindString(21, roofParameters_a1);
        }
        String roofParameters_b = entity.getRoofParameters_b();
        if (roofParameters_b != null) {
            stmt.bindString(22, roofParameters_b);
        }
        String roofParameters_b1 = entity.getRoofParameters_b1();
        if (roofParameters_b1 != null) {
            stmt.bindString(23, roofParameters_b1);
        }
        String roofParameters_b2 = entity.getRoofParameters_b2();
        if (roofParameters_b2 != null) {
            stmt.bindString(24, roofParameters_b2);
        }
        String roofParameters_h = entity.getRoofParameters_h();
        if (roofParameters_h != null) {
            stmt.bindString(25, roofParameters_h);
        }
        String roofParameters_h1 = entity.getRoofParameters_h1();
        if (roofParameters_h1 != null) {
            stmt.bindString(26, roofParameters_h1);
        }
        String roofParameters_o = entity.getRoofParameters_o();
        if (roofParameters_o != null) {
            stmt.bindString(27, roofParameters_o);
        }
        String tileSize = entity.getTileSize();
        if (tileSize != null) {
            stmt.bindString(28, tileSize);
        }
        String tilePitch = entity.getTilePitch();
        if (tilePitch != null) {
            stmt.bindString(29, tilePitch);
        }
        // tileDepth has ordinal 29 and binds at index 30, the last of the thirty columns.
        String tileDepth = entity.getTileDepth();
        if (tileDepth != null) {
            stmt.bindString(30, tileDepth);
        }
    }

    /**
     * Binds the same values to the plain Android statement type, index for index with the
     * DatabaseStatement overload. A change to one overload must be repeated in the other, or the
     * two write paths would store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBSurveydData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(2, projectId);
        }
        String roofHeight = entity.getRoofHeight();
        if (roofHeight != null) {
            stmt.bindString(3, roofHeight);
        }
        stmt.bindLong(4, entity.getRoofUseKey());
        String roofUseValue = entity.getRoofUseValue();
        if (roofUseValue != null) {
            stmt.bindString(5, roofUseValue);
        }
        stmt.bindLong(6, entity.getRoofBarrierKey());
        String roofBarrierValue = entity.getRoofBarrierValue();
        if (roofBarrierValue != null) {
            stmt.bindString(7, roofBarrierValue);
        }
        stmt.bindLong(8, entity.getAmmeterLocationKey());
        String ammeterLocationValue = entity.getAmmeterLocationValue();
        if (ammeterLocationValue != null) {
            stmt.bindString(9, ammeterLocationValue);
        }
        stmt.bindLong(10, entity.getAmmeterPhaseKey());
        String ammeterPhaseValue = entity.getAmmeterPhaseValue();
        if (ammeterPhaseValue != null) {
            stmt.bindString(11, ammeterPhaseValue);
        }
        String ammeterAmpere = entity.getAmmeterAmpere();
        if (ammeterAmpere != null) {
            stmt.bindString(12, ammeterAmpere);
        }
        stmt.bindLong(13, entity.getTileTypeKey());
        String tileTypeValue = entity.getTileTypeValue();
        if (tileTypeValue != null) {
            stmt.bindString(14, tileTypeValue);
        }
        Boolean tilingIsOpen = entity.getTilingIsOpen();
        if (tilingIsOpen != null) {
            stmt.bindLong(15, tilingIsOpen ? 1L : 0L);
        }
        String parapetWidth = entity.getParapetWidth();
        if (parapetWidth != null) {
            stmt.bindString(16, parapetWidth);
        }
        String parapetHeight = entity.getParapetHeight();
        if (parapetHeight != null) {
            stmt.bindString(17, parapetHeight);
        }
        String sunlightroomHeight = entity.getSunlightroomHeight();
        if (sunlightroomHeight != null) {
            stmt.bindString(18, sunlightroomHeight);
        }
        stmt.bindLong(19, entity.getRoofParameters_type());
        String roofParameters_a = entity.getRoofParameters_a();
        if (roofParameters_a != null) {
            stmt.bindString(20, roofParameters_a);
        }
        String roofParameters_a1 = entity.getRoofParameters_a1();
        if (roofParameters_a1 != null) {
            stmt.bindString(21, roofParameters_a1);
        }
        String roofParameters_b = entity.getRoofParameters_b();
        if (roofParameters_b != null) {
            stmt.bindString(22, roofParameters_b);
        }
        String roofParameters_b1 = entity.getRoofParameters_b1();
        if (roofParameters_b1 != null) {
            stmt.bindString(23, roofParameters_b1);
        }
        String roofParameters_b2 = entity.getRoofParameters_b2();
        if (roofParameters_b2 != null) {
            stmt.bindString(24, roofParameters_b2);
        }
        String roofParameters_h = entity.getRoofParameters_h();
        if (roofParameters_h != null) {
            stmt.bindString(25, roofParameters_h);
        }
        String roofParameters_h1 = entity.getRoofParameters_h1();
        if (roofParameters_h1 != null) {
            stmt.bindString(26, roofParameters_h1);
        }
        String roofParameters_o = entity.getRoofParameters_o();
        if (roofParameters_o != null) {
            stmt.bindString(27, roofParameters_o);
        }
        String tileSize = entity.getTileSize();
        if (tileSize != null) {
            stmt.bindString(28, tileSize);
        }
        String tilePitch = entity.getTilePitch();
        if (tilePitch != null) {
            stmt.bindString(29, tilePitch);
        }
        String tileDepth = entity.getTileDepth();
        if (tileDepth != null) {
            stmt.bindString(30, tileDepth);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key, at the column where this entity's columns start. A NULL id
        // is returned as null, whereas getLong on its own would give 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBSurveydData readEntity(Cursor cursor, int offset) {
        // offset is the cursor column that holds the id, and field n is read at offset + n. With
        // offset 0, tileDepth is column 29; with offset 5 it would be column 34. Nullable columns
        // are checked with isNull first, int columns are read directly, and tilingIsOpen reads as
        // true for any non-zero value, false for 0 and null for NULL. The values are passed to the
        // constructor in ordinal order, so its parameters must follow that order.
        DBSurveydData entity = new DBSurveydData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // projectId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roofHeight
                cursor.getInt(offset + 3), // roofUseKey
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // roofUseValue
                cursor.getInt(offset + 5), // roofBarrierKey
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // roofBarrierValue
                cursor.getInt(offset + 7), // ammeterLocationKey
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ammeterLocationValue
                cursor.getInt(offset + 9), // ammeterPhaseKey
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ammeterPhaseValue
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ammeterAmpere
                cursor.getInt(offset + 12), // tileTypeKey
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // tileTypeValue
                cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // tilingIsOpen
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // parapetWidth
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // parapetHeight
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // sunlightroomHeight
                cursor.getInt(offset + 18), // roofParameters_type
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // roofParameters_a
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // roofParameters_a1
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // roofParameters_b
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // roofParameters_b1
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // roofParameters_b2
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // roofParameters_h
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // roofParameters_h1
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // roofParameters_o
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // tileSize
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // tilePitch
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // tileDepth
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBSurveydData entity, int offset) {
        // Refills an existing entity in place instead of building a new one, using the same
        // offsets and null rules as the constructor path. Every field is overwritten, the id
        // included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoofHeight(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoofUseKey(cursor.getInt(offset + 3));
        entity.setRoofUseValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoofBarrierKey(cursor.getInt(offset + 5));
        entity.setRoofBarrierValue(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAmmeterLocationKey(cursor.getInt(offset + 7));
        entity.setAmmeterLocationValue(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAmmeterPhaseKey(cursor.getInt(offset + 9));
        entity.setAmmeterPhaseValue(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAmmeterAmpere(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTileTypeKey(cursor.getInt(offset + 12));
        entity.setTileTypeValue(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTilingIsOpen(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setParapetWidth(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setParapetHeight(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSunlightroomHeight(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRoofParameters_type(cursor.getInt(offset + 18));
        entity.setRoofParameters_a(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRoofParameters_a1(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRoofParameters_b(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRoofParameters_b1(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRoofParameters_b2(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRoofParameters_h(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRoofParameters_h1(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRoofParameters_o(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTileSize(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTilePitch(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTileDepth(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBSurveydData entity, long rowId) {
        // AbstractDao calls this after an insert with the row id SQLite assigned. For example, a
        // new row id 7 makes getId() return 7, so later updates or deletes of that same object
        // reach row 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBSurveydData entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBSurveydData entity) {
        // Unlike getKey, this method dereferences the entity, so the argument must not be null. It
        // returns true once the entity carries an id, as after an insert or a load.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated.
        return true;
    }
}
