/*
 * Opens the database with a migration-based upgrade. On a version change, it passes the two
 * simulation DAO classes to MigrationHelper.migrate. It also passes a listener whose callbacks
 * create or drop every table through SimulationDaoMaster, so the table list stays in one place.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.selvitro.data.business.simulation.db.greendao.SimulationDetailBeanDao;
import com.selvitro.data.business.simulation.db.greendao.SimulationSaveBeanDao;

import migration.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class MigrationOpenHelper extends SimulationDaoMaster.BaseOpenHelper {

    public MigrationOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * 更新数据库
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This overrides the SQLiteDatabase form of onUpgrade, so SQLite calls it when the stored
        // version is lower than SCHEMA_VERSION.
        MigrationHelper.migrate(db, new MigrationHelper.RecreateListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                SimulationDaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                SimulationDaoMaster.dropAllTables(db, ifExists);
            }
        }, SimulationSaveBeanDao.class, SimulationDetailBeanDao.class);
    }
}
