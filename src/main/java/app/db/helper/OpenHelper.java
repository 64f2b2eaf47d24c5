/*
 * Opens a writable SQLite database, toggles write-ahead logging, and closes when done.
 */
package app.db.helper;

import database.SqliteDatabase;
import java.io.Closeable;

public interface OpenHelper extends Closeable {
    SqliteDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
