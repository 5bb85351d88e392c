/*
 * Lazily builds one process-wide database holder. The first getInstance() call opens the database
 * file through MigrationOpenHelper, wraps it in a SimulationDaoMaster and opens a session from it.
 * Callers then share that session through getDaoSession, or replace it with refreshDaoSession.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.AppUtils;

public class DatabaseManager {

    /**
     * Volatile, so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile DatabaseManager instance;
    private SimulationDaoMaster daoMaster;
    private SimulationDaoSession daoSession;
    private SQLiteDatabase database;

    private DatabaseManager() {
        if (instance == null) {
            SQLiteOpenHelper helper = new MigrationOpenHelper(AppUtils.getApplication(), "electtool.db", null);
            daoMaster = new SimulationDaoMaster(helper.getWritableDatabase());
            database = helper.getWritableDatabase();
            daoSession = daoMaster.newSession();
        }
    }


    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) instance = new DatabaseManager();
            }
        }
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public SimulationDaoMaster getDaoMaster() {
        return daoMaster;
    }

    /**
     * The new session starts with empty identity caches. Sessions handed out earlier keep their
     * own caches and stay usable.
     */
    public SimulationDaoSession refreshDaoSession(){
        daoSession = daoMaster.newSession();
        return daoSession;
    }

    public SimulationDaoSession getDaoSession() {
        return daoSession;
    }
}
