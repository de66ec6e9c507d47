/*
 * Opens the local SQLite file that holds one PRIMES_EVENTS row per recorded event, at schema
 * version 1.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class PrimesEventDbHelper extends SQLiteOpenHelper {
  public PrimesEventDbHelper(Context context) {
    super(context, "primes_events.db", null, 1);
  }

  @Override
  public final void onCreate(SQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS PRIMES_EVENTS(_id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT NOT NULL,message TEXT NOT NULL,type INTEGER NOT NULL,data BLOB,created_at INTEGER NOT NULL)");
  }

  @Override
  public final void onOpen(SQLiteDatabase database) {
    // Turns off SQLite's disk syncing on every open, so writes are faster but recent rows can be
    // lost on a crash.
    database.execSQL("PRAGMA synchronous = 0");
  }

  @Override
  public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    // Any version change drops every stored event and rebuilds the empty table.
    database.execSQL("DROP TABLE IF EXISTS PRIMES_EVENTS");
    onCreate(database);
  }
}
