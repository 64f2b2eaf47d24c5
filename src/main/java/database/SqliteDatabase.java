/*
 * Marker interface with no methods; an implementer need provide nothing.
 */
package database;

public interface SqliteDatabase {}
