/*
 * Maps ListItem entities to the SIMULATION_SAVE_BEAN table through greenDAO, with columns _id,
 * NAME, DETAIL_ID, USERID, CREATE_TIME and MODIFIED_TIME in that order. AbstractDao calls
 * bindValues to fill insert and update statements, readEntity and readKey to rebuild objects from
 * cursor rows, and updateKeyAfterInsert to store the generated row id back on the entity. The same
 * column order is repeated in the CREATE TABLE text, the bind indexes 1 to 6, the cursor offsets
 * +0 to +5 and the Properties ordinals 0 to 5, so adding or moving a column means editing all
 * four.
 */
package com.selvitro.data.business.simulation.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.SimulationDaoSession;
import app.entity.ListItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SimulationSaveBeanDao extends AbstractDao<ListItem, Long> {

    public static final String TABLENAME = "SIMULATION_SAVE_BEAN";

    public SimulationSaveBeanDao(DaoConfig config) {
        super(config);
    }

    public SimulationSaveBeanDao(DaoConfig config, SimulationDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * DETAIL_ID is the only NOT NULL column besides the key; the schema declares no foreign key,
     * so SQLite does not tie its value to rows of any other table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SIMULATION_SAVE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NAME\" TEXT," +
                "\"DETAIL_ID\" INTEGER NOT NULL ," +
                "\"USERID\" TEXT," +
                "\"CREATE_TIME\" INTEGER," +
                "\"MODIFIED_TIME\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIMULATION_SAVE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ListItem entity) {
        // clearBindings makes every field skipped below reach SQL as NULL instead of a value left
        // over from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // detailId is bound with no null check, matching the NOT NULL column; its Properties entry
        // declares it as a primitive long.
        stmt.bindLong(3, entity.getDetailId());

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(4, userid);
        }

        // CREATE_TIME and MODIFIED_TIME are nullable INTEGER columns; a null Long leaves the
        // parameter unbound, so the stored value is NULL.
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }

        Long modifiedTime = entity.getModifiedTime();
        if (modifiedTime != null) {
            stmt.bindLong(6, modifiedTime);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload but on the platform SQLiteStatement; the two
     * bodies must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ListItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getDetailId());

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(4, userid);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }

        Long modifiedTime = entity.getModifiedTime();
        if (modifiedTime != null) {
            stmt.bindLong(6, modifiedTime);
        }
    }

    @Override
    public Long getKey(ListItem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * greenDAO uses this to pick update over insert; a ListItem with a null id has not been stored
     * yet.
     */
    @Override
    public boolean hasKey(ListItem entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Columns are read from offset onward, so with offset 2 the id comes from column 2, name from
     * 3, detailId from 4 and modifiedTime from 7; every column except detailId maps SQL NULL to a
     * null field.
     */
    @Override
    public ListItem readEntity(Cursor cursor, int offset) {
        ListItem entity = new ListItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.getLong(offset + 2), // detailId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userid
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // createTime
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // modifiedTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ListItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // detailId is read without an isNull check because its column is NOT NULL.
        entity.setDetailId(cursor.getLong(offset + 2));
        entity.setUserid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setModifiedTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    /**
     * rowId is the value SQLite generated for the AUTOINCREMENT INTEGER PRIMARY KEY, so it is also
     * the new _id.
     */
    @Override
    public final Long updateKeyAfterInsert(ListItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * The first constructor argument is the column ordinal, matching the cursor offsets; only
     * idProperty is flagged as the primary key, and it maps to _id.
     */
    public static class Properties {
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property nameProperty = new Property(1, String.class, "name", false, "NAME");
        public final static Property detailIdProperty = new Property(2, long.class, "detailId", false, "DETAIL_ID");
        public final static Property useridProperty = new Property(3, String.class, "userid", false, "USERID");
        public final static Property createTimeProperty = new Property(4, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property modifiedTimeProperty = new Property(5, Long.class, "modifiedTime", false, "MODIFIED_TIME");
    }

}
