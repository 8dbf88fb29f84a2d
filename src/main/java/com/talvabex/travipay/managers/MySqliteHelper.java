/*
 * Creates and shares a local SQLite database of countries, cities, districts, points of interest
 * and polygon groups. getInstance hands out one process-wide helper. Callers pair each
 * openDatabaseSafe with a closeDatabaseSafe, so one writable connection stays open while any
 * caller still uses it. Opening a writable connection turns on foreign keys, which lets cleanData
 * delete every city and rely on cascades for the dependent rows.
 */
package com.talvabex.travipay.managers;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQuery;
import android.util.Log;

import com.splunk.mint.Mint;

import java.util.concurrent.atomic.AtomicInteger;

@Deprecated
public class MySqliteHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "main.sqlite";
    public static final int VERSION = 1;
    private static final String TAG = MySqliteHelper.class.getSimpleName();
    private static MySqliteHelper mInstance;
    private AtomicInteger mOpenCounter = new AtomicInteger();
    private SQLiteDatabase mDatabase;

    private MySqliteHelper(Context context) {
        // Passes a query-logging cursor factory and a custom corruption handler to the base
        // helper.
        super(context, DB_NAME, new MySQLiteDatabaseCursorFactory(), VERSION, new MyDatabaseErrorHandler());
    }

    /**
     * Synchronized so that two threads cannot create separate instances; only the context from the
     * first call is kept.
     */
    public static synchronized MySqliteHelper getInstance(Context context) {

        if (mInstance == null) {
            mInstance = new MySqliteHelper(context);
        }
        return mInstance;
    }

    /**
     * Only the caller that moves the count from 0 to 1 opens the connection; later callers get the
     * same mDatabase, so two opens leave a count of 2 and one connection.
     */
    public synchronized SQLiteDatabase openDatabaseSafe() {
        if (mOpenCounter.incrementAndGet() == 1) {
            mDatabase = getWritableDatabase();
        }
        return mDatabase;
    }

    /**
     * Closes the connection only when the last holder releases it. From a count of 2, the first
     * close leaves 1 and the database open, and the second reaches 0 and closes it. An extra close
     * takes the count to -1, which is reset to 0 so the next open reopens the database. Errors are
     * printed and sent to Mint rather than thrown.
     */
    public synchronized void closeDatabaseSafe() {
        try {
            if (mOpenCounter.decrementAndGet() == 0) {
                if (mDatabase.isOpen()) {
                    mDatabase.close();
                }
            }
            if (mOpenCounter.get() < 0) mOpenCounter.set(0);

        } catch (Exception ex) {
            ex.printStackTrace();
            Mint.logException(ex);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //Create Tables
        StringBuilder createCountriesSQL = new StringBuilder();
        createCountriesSQL.append("CREATE TABLE 'Countries' (")
                .append("'CountryID' INTEGER PRIMARY KEY NOT NULL, ")
                .append("'Name' TEXT, ")
                .append("'CurrentVersion' INTEGER NOT NULL,")
                .append("'ServerVersion' INTEGER NOT NULL,")
                .append("'LastDBUpdate' DATETIME")
                .append("); ");
        db.execSQL(createCountriesSQL.toString());


        StringBuilder createCitiesSQL = new StringBuilder();
        // Each city has a centre point and a north-east/south-west bounding box. Its CountryID
        // reference has no cascade, so while foreign keys are on, deleting a country that still
        // has cities is rejected.
        createCitiesSQL.append("CREATE TABLE 'Cities' (")
                .append("'CityID' INTEGER PRIMARY KEY NOT NULL, ")
                .append("'CountryID' INTEGER NOT NULL, ")
                .append("'Name' TEXT NOT NULL, ")
                .append("'Latitude' DOUBLE NOT NULL, ")
                .append("'Longitude' DOUBLE NOT NULL, ")
                .append("'NELat' DOUBLE NOT NULL, ")
                .append("'NELng' DOUBLE NOT NULL, ")
                .append("'SWLat' DOUBLE NOT NULL, ")
                .append("'SWLng' DOUBLE NOT NULL, ")
                .append("'Elements' INTEGER NOT NULL, ")
                .append("FOREIGN KEY(CountryID) REFERENCES Countries(CountryID)")
                .append("); ");
        db.execSQL(createCitiesSQL.toString());

        StringBuilder createDistrictsSQL = new StringBuilder();
        createDistrictsSQL.append("CREATE TABLE 'Districts' (")
                .append("'DistrictID' INTEGER PRIMARY KEY NOT NULL, ")
                .append("'Latitude' DOUBLE NOT NULL , ")
                .append("'Longitude' DOUBLE NOT NULL , ")
                .append("'NELat' DOUBLE NOT NULL , ")
                .append("'NELng' DOUBLE NOT NULL , ")
                .append("'SWLat' DOUBLE NOT NULL , ")
                .append("'SWLng' DOUBLE NOT NULL, ")
                .append("'CityID' INTEGER  NOT NULL , ")
                .append("FOREIGN KEY(CityID) REFERENCES Cities(CityID) ON DELETE CASCADE")
                .append("); ");
        db.execSQL(createDistrictsSQL.toString());

        StringBuilder createPoiLocationsSQL = new StringBuilder();
        // Locations cascade from Pois, not from Districts, so removing a POI removes its
        // locations, while DistrictID is a plain column.
        createPoiLocationsSQL.append("CREATE TABLE 'PoiLocations' (")
                .append("'PoiLocationID' INTEGER PRIMARY KEY NOT NULL, ")
                .append("'Name' TEXT , ")
                .append("'Latitude' DOUBLE NOT NULL , ")
                .append("'Longitude' DOUBLE NOT NULL , ")
                .append("'PoiID' INTEGER NOT NULL , ")
                .append("'DistrictID' INTEGER NOT NULL, ")
                .append("FOREIGN KEY(PoiID) REFERENCES Pois(PoiID) ON DELETE CASCADE")
                .append("); ");
        db.execSQL(createPoiLocationsSQL.toString());

        StringBuilder createPoisSQL = new StringBuilder();
        createPoisSQL.append("CREATE TABLE 'Pois' (")
                .append("'PoiID' INTEGER PRIMARY KEY NOT NULL, ")
                .append("'PoiType' INTEGER NOT NULL , ")
                .append("'PriceInfo' DOUBLE, ")
                .append("'Name' TEXT , ")
                .append("'CityID' INTEGER NOT NULL , ")
                .append("'WorkingHoursInfo' TEXT, ")
                .append("FOREIGN KEY(CityID) REFERENCES Cities(CityID) ON DELETE CASCADE")
                .append("); ");
        db.execSQL(createPoisSQL.toString());

        StringBuilder createGroupPolygonsSQL = new StringBuilder();
        createGroupPolygonsSQL.append("CREATE TABLE 'GroupPolygons' (")
                .append("'GroupPolygonID' INTEGER PRIMARY KEY NOT NULL, ")
                .append("'Color' TEXT NOT NULL, ")
                .append("'PolygonMeta' TEXT NOT NULL, ")
                .append("'CityID' INTEGER NOT NULL, ")
                .append("FOREIGN KEY(CityID) REFERENCES Cities(CityID) ON DELETE CASCADE")
                .append("); ");
        db.execSQL(createGroupPolygonsSQL.toString());

        // Seed rows start with both versions at 0 and no update time, which is the same state
        // cleanData restores.
        db.execSQL("INSERT INTO Countries (CountryID, Name, CurrentVersion, ServerVersion, LastDBUpdate) VALUES (1, 'Germany', " +
                "0, 0, NULL)");

        db.execSQL("INSERT INTO Countries (CountryID, Name, CurrentVersion, ServerVersion, LastDBUpdate) VALUES (2, 'Netherlands', " +
                "0, 0, NULL)");
    }

    /**
     * Deleting Cities cascades to Districts, Pois and GroupPolygons, and from Pois on to
     * PoiLocations, because onOpen enabled foreign keys. Countries rows are kept, but their
     * version data is reset.
     */
    public void cleanData(){
        Log.d(TAG, "Cleaning data...");
        SQLiteDatabase db = openDatabaseSafe();

        db.execSQL("DELETE FROM Cities");
        db.execSQL("UPDATE Countries SET CurrentVersion = 0, ServerVersion = 0, LastDBUpdate = NULL");

        closeDatabaseSafe();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    /**
     * Logs each query's SQL at debug level when debugQueries is true, which is the case for the
     * no-argument constructor the helper uses, then returns a standard SQLiteCursor.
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
            if (debugQueries) {
                Log.d(TAG, query.toString());
            }
            return new SQLiteCursor(masterQuery, editTable, query);
        }
    }

    private static class MyDatabaseErrorHandler implements DatabaseErrorHandler {
        @Override
        public void onCorruption(SQLiteDatabase sqLiteDatabase) {
        }
    }
}
