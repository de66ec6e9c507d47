/*
 * Opens the local SQLite store for a LocalDatabaseStore and checks its single messages table.
 * getWritableDatabase retries once after deleting a damaged file and returns null if that also
 * fails, so callers must handle a null database. onCreate narrows file permissions to the owner
 * for a new file, and onOpen, run on each open, creates the messages table if missing and confirms
 * its type and entry columns.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class MeasurementDatabaseHelper extends SQLiteOpenHelper {
    final LocalDatabaseStore owner;

    public MeasurementDatabaseHelper(LocalDatabaseStore owner, Context context, String databaseName) {
        // Schema version 1 with a null factory, which selects SQLiteOpenHelper's default cursor
        // factory.
        super(context, databaseName, null, 1);
        this.owner = owner;
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        try {
            return super.getWritableDatabase();
        } catch (SQLiteDatabaseLockedException exception) {
            throw exception;
        } catch (SQLiteException exception) {
            this.owner.getMonitor().error.log("Opening the local database failed, dropping and recreating it");
            // A failed delete is only logged; the second open is attempted regardless.
            if (!this.owner.getContext().getDatabasePath("google_app_measurement_local.db").delete()) {
                this.owner.getMonitor().error.log("Failed to delete corrupted local db file", "google_app_measurement_local.db");
            }
            try {
                return super.getWritableDatabase();
            } catch (SQLiteException retryException) {
                this.owner.getMonitor().error.log("Failed to open local database. Events will bypass local storage", retryException);
                // Null tells the caller that no local database is available.
                return null;
            }
        }
    }

    @Override
    public final void onOpen(SQLiteDatabase database) {
        int sdkVersion = Build.VERSION.SDK_INT;
        Monitor monitor = this.owner.getMonitor();
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        boolean tableExists = false;
        Cursor c = null;
        try {
            // Looks the table up by name in SQLITE_MASTER; a query error is logged and treated as
            // a missing table, which the next statement creates with IF NOT EXISTS.
            c = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{"messages"}, null, null, null);
            tableExists = c.moveToFirst();
        } catch (SQLiteException exception) {
            monitor.warning.log("Error querying for table", "messages", exception);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (!tableExists) {
            database.execSQL("create table if not exists messages ( type INTEGER NOT NULL, entry BLOB NOT NULL)");
        }
        try {
            Set existingColumns = new HashSet();
            // LIMIT 0 returns no rows but still exposes the table's column names.
            Cursor cursor = database.rawQuery(new StringBuilder(30).append("SELECT * FROM ").append("messages").append(" LIMIT 0").toString(), null);
            Cursor cursor2 = cursor;
            try {
                Collections.addAll(existingColumns, cursor2.getColumnNames());
                String[] requiredColumns = "type,entry".split(",");
                int columnCount = requiredColumns.length;
                for (int index = 0; index < columnCount; index++) {
                    String s = requiredColumns[index];
                    // Each required column is removed from the set, so whatever remains afterwards
                    // is an extra column; a missing one raises SQLiteException.
                    if (!existingColumns.remove(s)) {
                        throw new SQLiteException(new StringBuilder(String.valueOf("messages").length() + 43 + String.valueOf(s).length()).append("Table ").append("messages").append(" is missing required column: ").append(s).toString());
                    }
                }
                // Extra columns are tolerated and only reported as a warning.
                if (!existingColumns.isEmpty()) {
                    monitor.warning.log("Table has extra columns. table, columns", "messages", TextUtils.join(", ", existingColumns));
                }
            } finally {
                if (cursor2 != null) {
                    cursor2.close();
                }
            }
        } catch (SQLiteException exception) {
            // Rethrown so it propagates out of super.getWritableDatabase, where the catch above
            // deletes the file and retries once.
            monitor.error.log("Failed to verify columns on table that was just created", "messages");
            throw exception;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        Monitor monitor = this.owner.getMonitor();
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        File rootDirectory = new File(database.getPath());
        // Clears read and write for every user first (ownerOnly false), then grants both back to
        // the owner only; a failed step is logged as a warning and creation continues.
        if (!rootDirectory.setReadable(false, false)) {
            monitor.warning.log("Failed to turn off database read permission");
        }
        if (!rootDirectory.setWritable(false, false)) {
            monitor.warning.log("Failed to turn off database write permission");
        }
        if (!rootDirectory.setReadable(true, true)) {
            monitor.warning.log("Failed to turn on database read permission for owner");
        }
        if (!rootDirectory.setWritable(true, true)) {
            monitor.warning.log("Failed to turn on database write permission for owner");
        }
    }

    /**
     * Left empty; the schema stays at version 1 and onOpen re-checks the table on each open.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Overridden so a lower requested version does not raise SQLiteOpenHelper's default downgrade
     * exception.
     */
    @Override
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
