/*
 * Keeps one shared SQLite database with reference-counted opening, so that nested callers reuse a
 * single writable connection and only the last close shuts it. On first creation, onCreate builds
 * the country, city, district, POI, POI location and polygon tables and seeds two country rows.
 * onOpen turns on foreign-key enforcement for writable connections, and cleanData relies on that
 * to cascade deletes. Every cursor passes through the nested factory, which logs the query text.
 * Each openDatabaseSafe call must be paired with one closeDatabaseSafe call.
 */
package com.talvabex.app.travipay.managers;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQuery;
import android.util.Log;

import com.talvabex.core.utils.Reporting;

import java.util.concurrent.atomic.AtomicInteger;

@Deprecated
public class MySqliteHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "main.sqlite";
    public static final int VERSION = 1;
    /**
     * Lazily created single helper; calls after the first ignore their Context argument.
     */
    private static MySqliteHelper mInstance = null;

    private static final String TAG = MySqliteHelper.class.getSimpleName();

    /**
     * Connection shared by all current openers; it is valid only while mOpenCounter is above zero.
     */
    private SQLiteDatabase mDatabase;
    /**
     * Number of openDatabaseSafe calls not yet matched by closeDatabaseSafe.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();

    private MySqliteHelper(Context context) {
        // The helper runs onCreate only when the database file is new, and onUpgrade only when
        // VERSION rises above the stored version.
        super(context, DB_NAME, new MySQLiteDatabaseCursorFactory(), VERSION, new MyDatabaseErrorHandler());
    }

    /**
     * Synchronized so that two threads cannot each create a helper on the first call.
     */
    public static synchronized MySqliteHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MySqliteHelper(context);
        }
        return mInstance;
    }

    /**
     * Only the call that moves the counter from 0 to 1 fetches the connection; later callers get
     * the same object. For example, three opens leave the counter at 3, and the connection closes
     * only on the third close.
     */
    public synchronized SQLiteDatabase openDatabaseSafe() {
        if (mOpenCounter.incrementAndGet() == 1) {
            mDatabase = getWritableDatabase();
        }
        return mDatabase;
    }

    public synchronized void closeDatabaseSafe() {
        try {
            // Closes the connection only when this call releases the last open.
            if (mOpenCounter.decrementAndGet() == 0) {
                if (mDatabase.isOpen()) {
                    mDatabase.close();
                }
            }
            // An unmatched close takes the counter from 0 to -1, which skips the close above;
            // resetting to 0 lets the next open fetch the connection again.
            if (mOpenCounter.get() < 0) {
                mOpenCounter.set(0);
            }
        } catch (Exception e) {
            // Failures are reported rather than thrown, so callers continue as if the close
            // succeeded.
            Reporting.error(e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE 'Countries' (" + "'CountryID' INTEGER PRIMARY KEY NOT NULL, " +
                "'Name' TEXT, " + "'CurrentVersion' INTEGER NOT NULL," +
                "'ServerVersion' INTEGER NOT NULL," + "'LastDBUpdate' DATETIME" + "); ";
        // SQLite checks foreign-key targets when rows are written, not when tables are created, so
        // PoiLocations can name Pois before that table exists.
        db.execSQL(query);

        // Cities has no cascade from Countries, so with enforcement on, a country cannot be
        // deleted while it still has cities.
        query = "CREATE TABLE 'Cities' (" + "'CityID' INTEGER PRIMARY KEY NOT NULL, " +
                "'CountryID' INTEGER NOT NULL, " + "'Name' TEXT NOT NULL, " +
                "'Latitude' DOUBLE NOT NULL, " + "'Longitude' DOUBLE NOT NULL, " +
                "'NELat' DOUBLE NOT NULL, " + "'NELng' DOUBLE NOT NULL, " +
                "'SWLat' DOUBLE NOT NULL, " + "'SWLng' DOUBLE NOT NULL, " +
                "'Elements' INTEGER NOT NULL, " + "FOREIGN KEY(CountryID) REFERENCES Countries(CountryID)" + "); ";
        db.execSQL(query);

        query = "CREATE TABLE 'Districts' (" + "'DistrictID' INTEGER PRIMARY KEY NOT NULL, " +
                "'Latitude' DOUBLE NOT NULL , " + "'Longitude' DOUBLE NOT NULL , " +
                "'NELat' DOUBLE NOT NULL , " + "'NELng' DOUBLE NOT NULL , " +
                "'SWLat' DOUBLE NOT NULL , " + "'SWLng' DOUBLE NOT NULL, " +
                "'CityID' INTEGER  NOT NULL , " + "FOREIGN KEY(CityID) REFERENCES Cities(CityID) ON DELETE CASCADE" + "); ";
        db.execSQL(query);

        query = "CREATE TABLE 'PoiLocations' (" + "'PoiLocationID' INTEGER PRIMARY KEY NOT NULL, " +
                "'Name' TEXT , " + "'Latitude' DOUBLE NOT NULL , " +
                "'Longitude' DOUBLE NOT NULL , " + "'PoiID' INTEGER NOT NULL , " +
                "'DistrictID' INTEGER NOT NULL, " + "FOREIGN KEY(PoiID) REFERENCES Pois(PoiID) ON DELETE CASCADE" + "); ";
        db.execSQL(query);

        query = "CREATE TABLE 'Pois' (" + "'PoiID' INTEGER PRIMARY KEY NOT NULL, " +
                "'PoiType' INTEGER NOT NULL , " + "'PriceInfo' DOUBLE, " +
                "'Name' TEXT , " + "'CityID' INTEGER NOT NULL , " +
                "'WorkingHoursInfo' TEXT, " + "FOREIGN KEY(CityID) REFERENCES Cities(CityID) ON DELETE CASCADE" + "); ";
        db.execSQL(query);

        query = "CREATE TABLE 'GroupPolygons' (" + "'GroupPolygonID' INTEGER PRIMARY KEY NOT NULL, " +
                "'Color' TEXT NOT NULL, " + "'PolygonMeta' TEXT NOT NULL, " +
                "'CityID' INTEGER NOT NULL, " + "FOREIGN KEY(CityID) REFERENCES Cities(CityID) ON DELETE CASCADE" + "); ";

        db.execSQL(query);

        // init

        query = "INSERT INTO Countries (CountryID, Name, CurrentVersion, ServerVersion, LastDBUpdate) VALUES (1, 'Germany', 0, 0, NULL)";
        // Seeds both countries at version 0 with no update time, the same state that cleanData
        // restores.
        db.execSQL(query);
        query = "INSERT INTO Countries (CountryID, Name, CurrentVersion, ServerVersion, LastDBUpdate) VALUES (2, 'Netherlands', 0, 0, NULL)";
        db.execSQL(query);
    }

    /**
     * Deleting all cities cascades to Districts, Pois and GroupPolygons, and through Pois to
     * PoiLocations, because onOpen enabled foreign keys. The Countries rows stay, with their
     * versions reset to 0. It uses the counted open and close, so it does not shut a connection
     * that other callers hold.
     */
    public void cleanData() {
        Log.d(TAG, "Cleaning data...");
        SQLiteDatabase db = openDatabaseSafe();
        String query = "DELETE FROM Cities";
        db.execSQL(query);
        query = "UPDATE Countries SET CurrentVersion = 0, ServerVersion = 0, LastDBUpdate = NULL";
        db.execSQL(query);
        closeDatabaseSafe();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // SQLite leaves foreign-key enforcement off for each new connection, so it must be
        // switched on at every open; without it, the cascades that cleanData depends on would not
        // run.
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private static class MyDatabaseErrorHandler implements DatabaseErrorHandler {

        @Override
        public void onCorruption(SQLiteDatabase dbObj) {
        }

    }

    /**
     * Builds the standard SQLiteCursor for each query, logging the query first when debugQueries
     * is true; the helper uses the no-argument constructor, so logging stays on.
     */
    private static class MySQLiteDatabaseCursorFactory implements SQLiteDatabase.CursorFactory {

        private String TAG = MySQLiteDatabaseCursorFactory.class.getSimpleName();
        private boolean debugQueries = true;

        public MySQLiteDatabaseCursorFactory() {
        }

        public MySQLiteDatabaseCursorFactory(boolean debugQueries) {
            this.debugQueries = debugQueries;
        }

        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
            if (debugQueries)
                Log.d(TAG, query.toString());


            return new SQLiteCursor(masterQuery, editTable, query);
        }
    }
}
