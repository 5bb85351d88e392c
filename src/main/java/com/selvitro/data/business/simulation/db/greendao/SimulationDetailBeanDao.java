/*
 * Maps Detail entities to the SIMULATION_DETAIL_BEAN SQLite table for greenDAO, with an
 * autoincrement _id key and one JSON_STR text column. AbstractDao drives the work: it calls
 * bindValues to fill insert and update statements, readEntity and readKey to turn cursor rows back
 * into objects, and updateKeyAfterInsert to copy the new row id onto the entity. Column positions
 * stay in step across the schema, the bind indexes 1 and 2, the cursor offsets +0 and +1 and the
 * Properties ordinals 0 and 1.
 */
package com.selvitro.data.business.simulation.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.SimulationDaoSession;
import app.entity.Detail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SimulationDetailBeanDao extends AbstractDao<Detail, Long> {

    public static final String TABLENAME = "SIMULATION_DETAIL_BEAN";

    public SimulationDetailBeanDao(DaoConfig config) {
        super(config);
    }

    public SimulationDetailBeanDao(DaoConfig config, SimulationDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement gets IF NOT EXISTS, so running it on a database that
     * already has the table does nothing instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SIMULATION_DETAIL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"JSON_STR\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIMULATION_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Detail entity) {
        // Statements are reused, so clearing first matters: a null field is simply not bound, and
        // after clearBindings that parameter goes to SQL as NULL rather than keeping the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String jsonStr = entity.getJsonStr();
        if (jsonStr != null) {
            stmt.bindString(2, jsonStr);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload but on the platform SQLiteStatement; the two
     * bodies must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Detail entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String jsonStr = entity.getJsonStr();
        if (jsonStr != null) {
            stmt.bindString(2, jsonStr);
        }
    }

    @Override
    public Long getKey(Detail entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * greenDAO uses this to choose between update and insert; a null id means the row has not been
     * stored yet.
     */
    @Override
    public boolean hasKey(Detail entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Columns are read relative to offset, so with offset 3 the id comes from column 3 and jsonStr
     * from column 4; a NULL column becomes a null field.
     */
    @Override
    public Detail readEntity(Cursor cursor, int offset) {
        Detail entity = new Detail( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // jsonStr
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Detail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJsonStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * rowId is the id SQLite assigned on insert; for an INTEGER PRIMARY KEY column it is the same
     * value as _id.
     */
    @Override
    public final Long updateKeyAfterInsert(Detail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * The first argument is the ordinal that matches the cursor offsets, and the true flag marks
     * _id as the primary key.
     */
    public static class Properties {
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property jsonStrProperty = new Property(1, String.class, "jsonStr", false, "JSON_STR");
    }

}
