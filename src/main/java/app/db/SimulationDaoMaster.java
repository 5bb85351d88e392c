/*
 * greenDAO master for the simulation schema. It owns the schema version and the create and drop
 * steps for all tables. It registers both DAO classes so that every session can clone their
 * configs. It supplies open helpers that create the tables on a fresh database. DevOpenHelper
 * upgrades by dropping everything and recreating it, unlike MigrationOpenHelper.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.selvitro.data.business.simulation.db.greendao.SimulationDetailBeanDao;
import com.selvitro.data.business.simulation.db.greendao.SimulationSaveBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class SimulationDaoMaster extends AbstractDaoMaster {

    /**
     * Passed both to the open helpers and to AbstractDaoMaster. Raising it makes SQLite run the
     * helper's onUpgrade the next time the database opens.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        SimulationDetailBeanDao.createTable(db, ifNotExists);
        SimulationSaveBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        SimulationDetailBeanDao.dropTable(db, ifExists);
        SimulationSaveBeanDao.dropTable(db, ifExists);
    }

    /**
     * Goes through DevOpenHelper, so a schema version change on this path drops every table and
     * its data before recreating them.
     */
    public static SimulationDaoSession openSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new SimulationDaoMaster(db).newSession();
    }

    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {

        public BaseOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passing false means a plain CREATE TABLE. That is enough because onCreate runs only
            // when the database file has no schema yet.
            createAllTables(db, false);
        }
    }


    public static class DevOpenHelper extends BaseOpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists is true so that the drop does not fail when a table is missing, and
            // onCreate then builds the tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public SimulationDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Registering fills daoConfigMap. SimulationDaoSession looks up both DAO classes there, so
     * each DAO class a session uses must be registered here.
     */
    public SimulationDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SimulationDetailBeanDao.class);
        registerDaoClass(SimulationSaveBeanDao.class);
    }

    @Override
    public SimulationDaoSession newSession() {
        // Session scope gives each session its own entity cache: loading the same key twice in one
        // session returns the same object.
        return new SimulationDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public SimulationDaoSession newSession(IdentityScopeType type) {
        return new SimulationDaoSession(db, type, daoConfigMap);
    }

}
