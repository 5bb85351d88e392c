/*
 * Builds an in-memory table in the older SIMULATION_SAVE_BEAN shape, without a USERID column, and
 * calls onUpgrade from 1 to 2 on it directly. The draft's NAME and DETAIL_ID must survive,
 * selecting USERID must work, and an empty SIMULATION_DETAIL_BEAN table must exist.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A schema upgrade keeps the drafts: rows of an older table come through in the new one. */
@RunWith(RobolectricTestRunner.class)
public class MigrationOpenHelperTest {

    @Test
    public void anUpgradeKeepsTheDraftRows() {
        // A null path gives an in-memory database. The helper's file name is never opened, because
        // onUpgrade works only on the db passed to it.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE \"SIMULATION_SAVE_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"NAME\" TEXT, \"DETAIL_ID\" INTEGER NOT NULL)");
        db.execSQL("INSERT INTO \"SIMULATION_SAVE_BEAN\" (\"NAME\", \"DETAIL_ID\") VALUES (?, ?)", new Object[] {"old draft", 7});

        new MigrationOpenHelper(RuntimeEnvironment.getApplication(), "unused.db", null).onUpgrade(db, 1, 2);

        // Selecting USERID throws unless the upgrade added that column, so running this query is
        // itself part of the check.
        try (Cursor c = db.rawQuery("SELECT NAME, DETAIL_ID, USERID FROM SIMULATION_SAVE_BEAN", null)) {
            c.moveToFirst();
            assertEquals(1, c.getCount());
            assertEquals("old draft", c.getString(0));
            assertEquals(7, c.getLong(1));
        }
        // COUNT(*) succeeds only if the upgrade created this table.
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM SIMULATION_DETAIL_BEAN", null)) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
    }
}
