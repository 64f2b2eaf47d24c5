/*
 * Declares a callback that gives a name and handles a newly created database.
 */
package app.db.helper;

import database.SqliteDatabase;

public interface DatabaseCallback {
    String getName();
    void onCreate(SqliteDatabase db);

}
