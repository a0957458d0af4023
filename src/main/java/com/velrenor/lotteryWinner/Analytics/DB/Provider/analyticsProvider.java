package com.velrenor.lotteryWinner.Analytics.DB.Provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Content provider over the analytics database. Every URI is turned into a match code by
 * uriMatcher, and each operation handles only its own set of codes. Any other URI throws
 * IllegalArgumentException. Table names exist both as constants here and as string literals in the
 * operation methods, so renaming a table means changing both.
 */
public class analyticsProvider extends ContentProvider{

     public static final String ASSET_MMS = "mms";    // template for equaling string "mms"

     public static final String ANALYTICS_LOTTERY_NAME_PB = "POWER_BALL";
     public static final String ANALYTICS_LOTTERY_NAME_MMS = "MEGA_MILLIONS";

     // Table names for RESULTS
     public static final String ANALYTICS_LOTTERY_RESULTS_MMS_NUMBERS = "lottery_results_mms_numbers";
     public static final String ANALYTICS_LOTTERY_RESULTS_MMS_MEGABALL = "lottery_results_mms_megaball";
     public static final String ANALYTICS_LOTTERY_RESULTS_MMS_JACKPOT = "lottery_results_mms_jackpot";

     // Table names for ANALYSIS as separated tables due to each table column structure
     public static final String ANALYTICS_LOTTERY_ANALYSIS_MMS_REGULAR = "lottery_analysis_mms_regular";
     /**
      * The table name ends in "_mega", not "_megaball". The literals in delete, update and query
      * use the same spelling.
      */
     public static final String ANALYTICS_LOTTERY_ANALYSIS_MMS_MEGABALL = "lottery_analysis_mms_mega";

     // Table name for MY STUFF
     public static final String MY_STUFF_MMS = "lottery_mms_my_stuff";

    /**
     * This must equal the authority declared for the provider in the manifest, or no URI built on
     * it reaches this class. PROVIDER_NAME holds the same string.
     */
    public static final String AUTHORITY = "com.velrenor.lotteryWinner.db.Analytics";
    public static final String PROVIDER_NAME = "com.velrenor.lotteryWinner.db.Analytics";
    // A UriMatcher instance
    private static final UriMatcher uriMatcher;

    /**
     * Matching values to the URIs
     */

    private static final int RESULTS_MMS = 7;
    private static final int RESULTS_MMS_ID = 8;
    private static final int RESULTS_MMS_JACKPOT = 9;
    private static final int RESULTS_MMS_JACKPOT_ID = 10;
    private static final int RESULTS_MMS_MEGABALL = 11;
    private static final int RESULTS_MMS_MEGABALL_ID = 12;

    private static final int ANALYSIS_REGULAR_MMS = 13;
    /**
     * Only query() handles the frequency and jackpot sort codes. getType, insert, update and
     * delete all have no case for them and throw.
     */
    private static final int ANALYSIS_REGULAR_MMS_ORDER_BY_FREQUENCY = 14;
    private static final int ANALYSIS_REGULAR_MMS_ORDER_BY_JACKPOT = 15;
    private static final int ANALYSIS_REGULAR_MMS_ID = 16;
    // MegaBall requires specific Frequency version not counted in RegularMMS.

    private static final int ANALYSIS_MEGA_MMS = 17;
    private static final int ANALYSIS_MEGA_MMS_ORDER_BY_FREQUENCY = 18;
    private static final int ANALYSIS_MEGA_MMS_ORDER_BY_JACKPOT = 19;
    private static final int ANALYSIS_MEGA_MMS_ID = 20;

    // Database MY STUFF table constants
    private static final int MY_STUFF_MMS_DRAW = 21;
    private static final int MY_STUFF_MMS_DRAW_ID = 22;
    private static final int MY_STUFF_MMS_DRAW_DISTINCT = 23;

    /**
     * Codes 1 and 2 are never registered with uriMatcher, so no URI can produce them.
     */
    private static final int NAME = 1;                        // Not in use.
    private static final int NAME_ID = 2;                     // Not in use.

     //****** Default project map!!!************
    private static HashMap<String, String> resultsMMSProjectionMap;
    /**
     * The frequency and jackpot maps hold the same four columns as the plain analysis map. Those
     * routes differ from the plain one only in the default sort order chosen in query().
     */
    private static HashMap<String, String> resultsMMSAnalysisRegularProjectionMap;
    private static HashMap<String, String> resultsMMSAnalysisRegularFrequencyProjectionMap;
    private static HashMap<String, String> resultsMMSAnalysisRegularJackPotProjectionMap;

    private static HashMap<String, String> resultsMMSAnalysisMegaProjectionMap;
    private static HashMap<String, String> resultsMMSAnalysisMegaFrequencyProjectionMap;
    private static HashMap<String, String> resultsMMSAnalysisMegaJackPotProjectionMap;

    // Table MEGABALL
    private static HashMap<String, String> resultsMMSMegaBallProjectionMap;
    // Table JACKPOT
    private static HashMap<String, String> resultsMMSJackPotProjectionMap;

    private static HashMap<String, String> myStuffMMSProjectionMap;
    /*  Define allowed URI structures
        "*"     to match any content of label
        "#"     to match any number within label
        */
    static{

        // With NO_MATCH, match() returns -1 for the bare authority and for every unregistered
        // path. Every switch below sends that to its default branch.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, ANALYTICS_LOTTERY_RESULTS_MMS_NUMBERS, RESULTS_MMS);
        uriMatcher.addURI(AUTHORITY, ANALYTICS_LOTTERY_RESULTS_MMS_NUMBERS + "/#", RESULTS_MMS_ID);
        uriMatcher.addURI(AUTHORITY, ANALYTICS_LOTTERY_ANALYSIS_MMS_REGULAR, ANALYSIS_REGULAR_MMS);
        // "#" matches only a numeric segment, so the ID later read with getPathSegments().get(1)
        // is all digits. For example, lottery_analysis_mms_regular/5 yields "5".
        uriMatcher.addURI(AUTHORITY, ANALYTICS_LOTTERY_ANALYSIS_MMS_REGULAR + "/#", ANALYSIS_REGULAR_MMS_ID);
        // These paths are not table names but aliases onto lottery_analysis_mms_regular. They have
        // no "/#" form, so a row ID cannot be combined with a sort route.
        uriMatcher.addURI(AUTHORITY, "lottery_analysis_regular_frequency_mms", ANALYSIS_REGULAR_MMS_ORDER_BY_FREQUENCY);
        uriMatcher.addURI(AUTHORITY, "lottery_analysis_regular_jackpot_mms", ANALYSIS_REGULAR_MMS_ORDER_BY_JACKPOT);
        // MegaBall MATCHERS
        uriMatcher.addURI(AUTHORITY, ANALYTICS_LOTTERY_ANALYSIS_MMS_MEGABALL, ANALYSIS_MEGA_MMS);
        uriMatcher.addURI(AUTHORITY, ANALYTICS_LOTTERY_ANALYSIS_MMS_MEGABALL + "/#", ANALYSIS_MEGA_MMS_ID);
        uriMatcher.addURI(AUTHORITY, "lottery_analysis_mega_frequency_mms", ANALYSIS_MEGA_MMS_ORDER_BY_FREQUENCY);
        uriMatcher.addURI(AUTHORITY, "lottery_analysis_mega_jackpot_mms", ANALYSIS_MEGA_MMS_ORDER_BY_JACKPOT);

        uriMatcher.addURI(AUTHORITY, ANALYTICS_LOTTERY_RESULTS_MMS_MEGABALL, RESULTS_MMS_MEGABALL);
        uriMatcher.addURI(AUTHORITY, ANALYTICS_LOTTERY_RESULTS_MMS_MEGABALL + "/#", RESULTS_MMS_MEGABALL_ID);

        uriMatcher.addURI(AUTHORITY, ANALYTICS_LOTTERY_RESULTS_MMS_JACKPOT, RESULTS_MMS_JACKPOT);
        uriMatcher.addURI(AUTHORITY, ANALYTICS_LOTTERY_RESULTS_MMS_JACKPOT + "/#", RESULTS_MMS_JACKPOT_ID);

        // User Stuff table MATCHERS
        uriMatcher.addURI(AUTHORITY, "my_stuff_mms", MY_STUFF_MMS_DRAW);
        // The my-stuff URIs use "my_stuff_mms" as their path, while the table itself is
        // lottery_mms_my_stuff.
        uriMatcher.addURI(AUTHORITY, "my_stuff_mms/#", MY_STUFF_MMS_DRAW_ID);
        uriMatcher.addURI(AUTHORITY, "my_stuff_mms_distinct", MY_STUFF_MMS_DRAW_DISTINCT);

      //=================  RESULTS MEGA MILLIONS =============================
      // Define a projection map for regular Results table.
      resultsMMSProjectionMap = new HashMap<String, String>();
      // Each map is an identity map: the key is the column name a caller may ask for, and the
      // value is that same column. SQLiteQueryBuilder rejects a requested column missing from the
      // active map. A null projection selects exactly the map's columns.
      resultsMMSProjectionMap.put(mmsResults._ID, mmsResults._ID);
      resultsMMSProjectionMap.put(mmsResults.DRAW_DATE, mmsResults.DRAW_DATE);
      resultsMMSProjectionMap.put(mmsResults.MMS_REGULAR_NUMBER, mmsResults.MMS_REGULAR_NUMBER);

        // Define a projection map for regular analysis table.
        resultsMMSAnalysisRegularProjectionMap = new HashMap<String, String>();
        resultsMMSAnalysisRegularProjectionMap.put(mmsResults._ID, mmsResults._ID);
        resultsMMSAnalysisRegularProjectionMap.put(mmsResults.MMS_REGULAR_NUMBER, mmsResults.MMS_REGULAR_NUMBER);
        resultsMMSAnalysisRegularProjectionMap.put(mmsResults.FREQUENCY, mmsResults.FREQUENCY);
        resultsMMSAnalysisRegularProjectionMap.put(mmsResults.JackPot_Cumulative, mmsResults.JackPot_Cumulative);

        // Define a projection map for regular Frequency analysis table. Duplicated!
        resultsMMSAnalysisRegularFrequencyProjectionMap = new HashMap<String, String>();
        resultsMMSAnalysisRegularFrequencyProjectionMap.put(mmsResults._ID, mmsResults._ID);
        resultsMMSAnalysisRegularFrequencyProjectionMap.put(mmsResults.MMS_REGULAR_NUMBER, mmsResults.MMS_REGULAR_NUMBER);
        resultsMMSAnalysisRegularFrequencyProjectionMap.put(mmsResults.FREQUENCY, mmsResults.FREQUENCY);
        resultsMMSAnalysisRegularFrequencyProjectionMap.put(mmsResults.JackPot_Cumulative, mmsResults.JackPot_Cumulative);

        // Define a projection map for regular JackPot analysis table. Duplicated!
        resultsMMSAnalysisRegularJackPotProjectionMap = new HashMap<String, String>();
        resultsMMSAnalysisRegularJackPotProjectionMap.put(mmsResults._ID, mmsResults._ID);
        resultsMMSAnalysisRegularJackPotProjectionMap.put(mmsResults.MMS_REGULAR_NUMBER, mmsResults.MMS_REGULAR_NUMBER);
        resultsMMSAnalysisRegularJackPotProjectionMap.put(mmsResults.FREQUENCY, mmsResults.FREQUENCY);
        resultsMMSAnalysisRegularJackPotProjectionMap.put(mmsResults.JackPot_Cumulative, mmsResults.JackPot_Cumulative);

        // Define a projection map for mega analysis table.
        resultsMMSAnalysisMegaProjectionMap = new HashMap<String, String>();
        resultsMMSAnalysisMegaProjectionMap.put(mmsResults._ID, mmsResults._ID);
        resultsMMSAnalysisMegaProjectionMap.put(mmsResults.MMS_MEGA_NUMBER, mmsResults.MMS_MEGA_NUMBER);
        resultsMMSAnalysisMegaProjectionMap.put(mmsResults.FREQUENCY, mmsResults.FREQUENCY);
        resultsMMSAnalysisMegaProjectionMap.put(mmsResults.JackPot_Cumulative, mmsResults.JackPot_Cumulative);

        // Define a projection map for Mega Frequency analysis table. Duplicated!
        resultsMMSAnalysisMegaFrequencyProjectionMap = new HashMap<String, String>();
        resultsMMSAnalysisMegaFrequencyProjectionMap.put(mmsResults._ID, mmsResults._ID);
        resultsMMSAnalysisMegaFrequencyProjectionMap.put(mmsResults.MMS_MEGA_NUMBER, mmsResults.MMS_MEGA_NUMBER);
        resultsMMSAnalysisMegaFrequencyProjectionMap.put(mmsResults.FREQUENCY, mmsResults.FREQUENCY);
        resultsMMSAnalysisMegaFrequencyProjectionMap.put(mmsResults.JackPot_Cumulative, mmsResults.JackPot_Cumulative);

        // Define a projection map for Mega JackPot analysis table. Duplicated!
        resultsMMSAnalysisMegaJackPotProjectionMap = new HashMap<String, String>();
        resultsMMSAnalysisMegaJackPotProjectionMap.put(mmsResults._ID, mmsResults._ID);
        resultsMMSAnalysisMegaJackPotProjectionMap.put(mmsResults.MMS_MEGA_NUMBER, mmsResults.MMS_MEGA_NUMBER);
        resultsMMSAnalysisMegaJackPotProjectionMap.put(mmsResults.FREQUENCY, mmsResults.FREQUENCY);
        resultsMMSAnalysisMegaJackPotProjectionMap.put(mmsResults.JackPot_Cumulative, mmsResults.JackPot_Cumulative);

        // Define a projection map for mega analysis table.
        resultsMMSAnalysisMegaProjectionMap = new HashMap<String, String>();
        resultsMMSAnalysisMegaProjectionMap.put(mmsResults._ID, mmsResults._ID);
        resultsMMSAnalysisMegaProjectionMap.put(mmsResults.MMS_MEGA_NUMBER, mmsResults.MMS_MEGA_NUMBER);
        resultsMMSAnalysisMegaProjectionMap.put(mmsResults.FREQUENCY, mmsResults.FREQUENCY);
        resultsMMSAnalysisMegaProjectionMap.put(mmsResults.JackPot_Cumulative, mmsResults.JackPot_Cumulative);

        // Define a projection map for Mega Ball table.
        resultsMMSMegaBallProjectionMap = new HashMap<String, String>();
        resultsMMSMegaBallProjectionMap.put(mmsResults._ID, mmsResults._ID);
        resultsMMSMegaBallProjectionMap.put(mmsResults.DRAW_DATE, mmsResults.DRAW_DATE);
        resultsMMSMegaBallProjectionMap.put(mmsResults.MMS_MEGA_NUMBER, mmsResults.MMS_MEGA_NUMBER);

        // Define a projection map for JACK POT table.
        resultsMMSJackPotProjectionMap = new HashMap<String, String>();
        resultsMMSJackPotProjectionMap.put(mmsResults._ID, mmsResults._ID);
        resultsMMSJackPotProjectionMap.put(mmsResults.DRAW_DATE, mmsResults.DRAW_DATE);
        resultsMMSJackPotProjectionMap.put(mmsResults.JackPot, mmsResults.JackPot);

        // Define a projection map for MY STUFF table.
        myStuffMMSProjectionMap = new HashMap<String, String>();
        // MMS_MEGA_FLAG appears only in this map, so it can be requested only through the my-stuff
        // URIs.
        myStuffMMSProjectionMap.put(mmsResults._ID, mmsResults._ID);
        myStuffMMSProjectionMap.put(mmsResults.DRAW_DATE, mmsResults.DRAW_DATE);
        myStuffMMSProjectionMap.put(mmsResults.MMS_REGULAR_NUMBER, mmsResults.MMS_REGULAR_NUMBER);
        myStuffMMSProjectionMap.put(mmsResults.MMS_MEGA_FLAG, mmsResults.MMS_MEGA_FLAG);
    }

    // Handle for the underlying database
    private bDatabaseHelper dbHelper;
    // Database name and version for SQLiteOpenHelper
    public static final String DATABASE_NAME = "analytics.db";
    public static final int DATABASE_VERSION = 9;
    public static final String TAG = "AnalyticsDB";

    /**
     * Deletes data at the incoming URI. One or more rows may be deleted.
     *
     * @param uri Content URI of the table, or of a single row when it ends with the row's ID.
     *            For a single row the ID condition is combined with the optional where clause.
     * @param where Optional WHERE clause.
     * @param whereArgs Arguments for the WHERE clause.
     * @throws IllegalArgumentException if incoming URI pattern is invalid
     */
    @Override

    public int delete(Uri uri, String where, String[] whereArgs) {
        // Opens the database object in "write" mode.
        SQLiteDatabase db = dbHelper.getWritableDatabase();   //  dbHelper - is connection to DB
        // Only the numbers table and the two analysis tables can be deleted through here, each as
        // a list or a single row. Megaball, jackpot, sort-route and my-stuff URIs reach the
        // default branch and throw.
        int count;
        switch (uriMatcher.match(uri)){

            case RESULTS_MMS:
                // This literal must stay equal to ANALYTICS_LOTTERY_RESULTS_MMS_NUMBERS, the path
                // the URI was matched on.
                count = db.delete("lottery_results_mms_numbers",
                                                where,
                                                whereArgs);
                break;

            case RESULTS_MMS_ID:
                // Segment 0 is the table path and segment 1 is the numeric ID matched by "#".
                String mmsTableId = uri.getPathSegments().get(1);

                // The caller's clause is wrapped in parentheses so an OR inside it cannot widen
                // the ID test. For ID 5 and where "a=1 OR b=2", this gives "_ID=5 AND (a=1 OR
                // b=2)". The ID part adds no ? placeholders, so whereArgs still line up with the
                // caller's clause.
                count = db.delete("lottery_results_mms_numbers",
                        mmsResults._ID + "=" + mmsTableId +
                                (!TextUtils.isEmpty(where) ? " AND (" + where +')' : ""),
                        whereArgs);
                break;

            case ANALYSIS_REGULAR_MMS:
                count = db.delete("lottery_analysis_mms_regular",
                                                where,
                                                whereArgs);
                break;

            case ANALYSIS_REGULAR_MMS_ID:
                mmsTableId = uri.getPathSegments().get(1);
                count = db.delete("lottery_analysis_mms_regular",
                        mmsResults._ID + "=" + mmsTableId +
                                (!TextUtils.isEmpty(where) ? " AND (" + where +')' : ""),
                        whereArgs);
                break;

            case ANALYSIS_MEGA_MMS:
                count = db.delete("lottery_analysis_mms_mega",
                        where,
                        whereArgs);
                break;

            case ANALYSIS_MEGA_MMS_ID:
                mmsTableId = uri.getPathSegments().get(1);
                count = db.delete("lottery_analysis_mms_mega",
                        mmsResults._ID + "=" + mmsTableId +
                                (!TextUtils.isEmpty(where) ? " AND (" + where +')' : ""),
                        whereArgs);
                break;

            default:
                // if parameter is not compatible with any from cases above
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Observers of the incoming URI are notified even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Returns the MIME type for the content provider's single and dataset representation
     */
    @Override
    public String getType(Uri uri) {
        String mType;
        switch (uriMatcher.match(uri)) {
            case RESULTS_MMS:
                mType = mmsResults.MMS_RESULTS;
                break;

            case RESULTS_MMS_ID:
                mType = mmsResults.MMS_ITEM_RESULTS;
                break;

            case ANALYSIS_REGULAR_MMS:
                mType = mmsResults.MMS_REGULAR_ANALYSIS;
                break;

            case ANALYSIS_REGULAR_MMS_ID:
                mType = mmsResults.MMS_REGULAR_ANALYSIS_ID;
                break;

            case ANALYSIS_MEGA_MMS:
                mType = mmsResults.MMS_MEGA_ANALYSIS;
                break;

            case ANALYSIS_MEGA_MMS_ID:
                mType = mmsResults.MMS_MEGA_ANALYSIS_ID;
                break;

            case RESULTS_MMS_MEGABALL:
                mType = mmsResults.MMS_RESULTS_MEGABALL;
                break;

            case RESULTS_MMS_MEGABALL_ID:
                mType = mmsResults.MMS_RESULTS_MEGABALL_ID;
                break;

            case RESULTS_MMS_JACKPOT:
                mType = mmsResults.MMS_RESULTS_JACKPOT;
                break;

            case RESULTS_MMS_JACKPOT_ID:
                mType = mmsResults.MMS_RESULTS_JACKPOT_ID;
                break;

            case MY_STUFF_MMS_DRAW:
                mType = mmsResults.MY_STUFF_MMS;
                break;

            case MY_STUFF_MMS_DRAW_ID:
                mType = mmsResults.MY_STUFF_MMS_ID;
                break;

            // The distinct route reports the same type as the plain my-stuff list, since both
            // return many rows from the same table.
            case MY_STUFF_MMS_DRAW_DISTINCT:
                mType = mmsResults.MY_STUFF_MMS;
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return mType;
    }

    /**
     * Returns URI of the recently added item
     */
    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        /*
        * If the incoming values map is not null, uses it for the new values.
        * Otherwise, creates a new value map
        */
        ContentValues values;
        if (initialValues != null) {
            // A null map becomes an empty one, so db.insert below always receives a non-null map.
            values = new ContentValues(initialValues);
        } else {
            values = new ContentValues();
        }
        // Opens the database object in "write" mode.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // rowId is only meaningful after a case assigns it. Anything not positive ends at the
        // SQLException after the switch.
        long rowId = 0;

        // Performs the insert and returns the URI of the new row.
        switch(uriMatcher.match(uri)){

            // Only the results, jackpot, megaball and my-stuff list URIs accept inserts. ID,
            // analysis, sort-route and distinct URIs throw.
            case RESULTS_MMS:
                // SQLiteDatabase.insert returns -1 on failure instead of throwing, so the rowId >
                // 0 test routes failures to the SQLException below. With a null second argument,
                // an empty values map cannot form a row and ends there as well.
                rowId = db.insert(
                        "lottery_results_mms_numbers",              // The table to which to add the new row.
                        null, // A hack, SQLite sets this column value to null if values is empty
                        values);     // A map of column names, and the values to insert into the columns.
                // If the insert succeeded, then ROWID > 0
                // Creates a URI with the new row ID appended to it.
                if (rowId > 0) {
                    // The returned URI is the list URI with the new row ID appended, so row 42
                    // gives ".../42". Only that row URI is notified here.
                    Uri mmsUri = ContentUris.withAppendedId(mmsResults.CONTENT_URI_RESULTS_REGULAR, rowId);

                    // Notifies observers registered against this provider that the data changed.
                    getContext().getContentResolver().notifyChange(mmsUri, null);
                    return mmsUri;
                }
                break;

            case RESULTS_MMS_JACKPOT:
                // JACKPOT table
                rowId = db.insert(
                        "lottery_results_mms_jackpot",     // The table to which to add the new row.
                        null, // A hack, SQLite sets this column value to null if values is empty
                        values);     // A map of column names, and the values to insert into the columns.
                // If the insert succeeded, then ROWID > 0
                // Creates a URI with the new row ID appended to it.
                if (rowId > 0) {
                    Uri mmsJackPotUri = ContentUris.withAppendedId(mmsResults.CONTENT_URI_RESULTS_JACKPOT, rowId);
                    // Notifies observers registered against this provider that the data changed.
                    getContext().getContentResolver().notifyChange(mmsJackPotUri, null);
                    return mmsJackPotUri;
                }
                break;

            case RESULTS_MMS_MEGABALL:
                // MEGA BALL CASE   TABLE MEGABALL
                rowId = db.insert(
                        "lottery_results_mms_megaball",     // The table to which to add the new row.
                        null, // A hack, SQLite sets this column value to null if values is empty
                        values);     // A map of column names, and the values to insert into the columns.
                // If the insert succeeded, then ROWID > 0
                // Creates a URI with the new row ID appended to it.
                if (rowId > 0) {
                    Uri mmsMegaBallUri = ContentUris.withAppendedId(mmsResults.CONTENT_URI_RESULTS_MEGABALL, rowId);
                    // Notifies observers registered against this provider that the data changed.
                    getContext().getContentResolver().notifyChange(mmsMegaBallUri, null);
                    return mmsMegaBallUri;
                }
                break;

            case MY_STUFF_MMS_DRAW:
                rowId = db.insert(
                        "lottery_mms_my_stuff",              // The table to which to add the new row.
                        null, // A hack, SQLite sets this column value to null if values is empty
                        values);     // A map of column names, and the values to insert into the columns.
                // If the insert succeeded, then ROWID > 0
                // Creates a URI with the new row ID appended to it.
                if (rowId > 0) {
                    Uri myStuffUri = ContentUris.withAppendedId(mmsResults.CONTENT_URI_MY_STUFF, rowId);
                    // Notifies observers registered against this provider that the data changed.
                    getContext().getContentResolver().notifyChange(myStuffUri, null);
                    return myStuffUri;
                }
                break;

            default:
                // if parameter is not compatible with any from cases above
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // If the insert didn't succeed, throw an exception
        throw new SQLException("Failed to insert row into " + uri);
    }

    /**
     * Creates the underlying DatabaseHelper. Required for content provider.
     */
    @Override
    public boolean onCreate() {
        /*
         * Creates a new helper object. Note that the database itself isn't opened until
         * something tries to access it, and it's only created if it doesn't already exist.
         */

        dbHelper = new bDatabaseHelper(getContext());
        // Assumes that any failures will be reported by a thrown exception.
        return (dbHelper == null) ? false : true;
    }

    /**
     * Queries the underlying data store according to the incoming URI.
     **/
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        //Reference to cursor to be returned.
        Cursor c = null;
        // Every branch of the switch either sets orderBy or throws, so the null here never reaches
        // the query.
        String orderBy = null; // If no sort order is specified, uses the default
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();  // Search details from query perspective
        // Choose table, projection and order according to requested URI
        switch(uriMatcher.match(uri)){
            case RESULTS_MMS:
                qb.setTables("lottery_results_mms_numbers");      // Will be Uri to multiple results  .
                qb.setProjectionMap(resultsMMSProjectionMap);
                // Default sort order is in mmsResults.DEFAULT_SORT_ORDER.
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER);
                break;

            case RESULTS_MMS_ID:
                // Modify SQL query to append query with: . . . WHERE _ID = 'specified value'
                qb.setTables("lottery_results_mms_numbers");
                qb.setProjectionMap(resultsMMSProjectionMap);
                // The builder ANDs this appended clause with the caller's selection, so a
                // selection can only narrow the single row. The ID is the digit segment matched by
                // "#".
                qb.appendWhere(mmsResults._ID + "=" + uri.getPathSegments().get(1));
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER);
                break;

            case ANALYSIS_REGULAR_MMS:
                qb.setTables("lottery_analysis_mms_regular");      // Will be Uri to multiple results  .
                qb.setProjectionMap(resultsMMSAnalysisRegularProjectionMap);
                // Default sort order is in mmsResults.DEFAULT_SORT_ORDER.
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER);
                break;

            case ANALYSIS_REGULAR_MMS_ORDER_BY_FREQUENCY:
                qb.setTables("lottery_analysis_mms_regular");      // Will be Uri to multiple results  .
                qb.setProjectionMap(resultsMMSAnalysisRegularFrequencyProjectionMap);
                // Default sort order is in mmsResults.DEFAULT_SORT_ORDER_FREQUENCY.
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER_FREQUENCY);
                break;

            case ANALYSIS_REGULAR_MMS_ORDER_BY_JACKPOT:
                qb.setTables("lottery_analysis_mms_regular");      // Will be Uri to multiple results  .
                qb.setProjectionMap(resultsMMSAnalysisRegularJackPotProjectionMap);
                // Default sort order is in mmsResults.DEFAULT_SORT_ORDER_JACKPOT.
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER_JACKPOT);
                break;

            case ANALYSIS_REGULAR_MMS_ID:
                qb.setTables("lottery_analysis_mms_regular");
                qb.setProjectionMap(resultsMMSAnalysisRegularProjectionMap);
                qb.appendWhere(mmsResults._ID + "=" + uri.getPathSegments().get(1));
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER);
                break;

            case ANALYSIS_MEGA_MMS:
                qb.setTables("lottery_analysis_mms_mega");      // Will be Uri to multiple results  .
                qb.setProjectionMap(resultsMMSAnalysisMegaProjectionMap);
                // Default sort order is in mmsResults.DEFAULT_SORT_ORDER.
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER);
                break;

            case ANALYSIS_MEGA_MMS_ORDER_BY_FREQUENCY:
                qb.setTables("lottery_analysis_mms_mega");      // Will be Uri to multiple results  .
                qb.setProjectionMap(resultsMMSAnalysisMegaFrequencyProjectionMap);
                // Default sort order is in mmsResults.DEFAULT_SORT_ORDER_FREQUENCY.
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER_FREQUENCY);
                break;

            case ANALYSIS_MEGA_MMS_ORDER_BY_JACKPOT:
                qb.setTables("lottery_analysis_mms_mega");      // Will be Uri to multiple results  .
                qb.setProjectionMap(resultsMMSAnalysisMegaJackPotProjectionMap);
                // Default sort order is in mmsResults.DEFAULT_SORT_ORDER_JACKPOT.
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER_JACKPOT);
                break;

            case ANALYSIS_MEGA_MMS_ID:
                qb.setTables("lottery_analysis_mms_mega");
                qb.setProjectionMap(resultsMMSAnalysisMegaProjectionMap);
                qb.appendWhere(mmsResults._ID + "=" + uri.getPathSegments().get(1));
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER);
                break;

            case RESULTS_MMS_JACKPOT:
                qb.setTables("lottery_results_mms_jackpot");      // Will be Uri to multiple results  .
                qb.setProjectionMap(resultsMMSJackPotProjectionMap);
                // Default sort order is in mmsResults.DEFAULT_SORT_ORDER.
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER);
                break;

            case RESULTS_MMS_JACKPOT_ID:
                qb.setTables("lottery_results_mms_jackpot");
                qb.setProjectionMap(resultsMMSJackPotProjectionMap);
                qb.appendWhere(mmsResults._ID + "=" + uri.getPathSegments().get(1));
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER);
                break;

            case RESULTS_MMS_MEGABALL:
                qb.setTables("lottery_results_mms_megaball");      // Will be Uri to multiple results  .
                qb.setProjectionMap(resultsMMSMegaBallProjectionMap);
                // Default sort order is in mmsResults.DEFAULT_SORT_ORDER.
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER);
                break;

            case RESULTS_MMS_MEGABALL_ID:
                qb.setTables("lottery_results_mms_megaball");
                qb.setProjectionMap(resultsMMSMegaBallProjectionMap);
                qb.appendWhere(mmsResults._ID + "=" + uri.getPathSegments().get(1));
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER);
                break;

            case MY_STUFF_MMS_DRAW:
                qb.setTables("lottery_mms_my_stuff");      // Will be Uri to multiple results  .
                qb.setProjectionMap(myStuffMMSProjectionMap);
                // Default sort order is in mmsResults.DEFAULT_SORT_ORDER_DATE.
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER_DATE);
                break;

            case MY_STUFF_MMS_DRAW_ID:
                qb.setTables("lottery_mms_my_stuff");
                qb.setProjectionMap(myStuffMMSProjectionMap);
                qb.appendWhere(mmsResults._ID + "=" + uri.getPathSegments().get(1));
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER);
                break;

            case MY_STUFF_MMS_DRAW_DISTINCT:
                qb.setTables("lottery_mms_my_stuff");
                // DISTINCT compares whole result rows. Since _ID differs on every row, duplicates
                // collapse only when the projection leaves _ID out, for example by asking for
                // DRAW_DATE alone.
                qb.setDistinct(true);
                qb.setProjectionMap(myStuffMMSProjectionMap);
                orderBy = getSortOrder(sortOrder, mmsResults.DEFAULT_SORT_ORDER_DATE);
                break;

            default:
                // if parameter is not compatible with any from cases above
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Get a cursor on a DB for this moment and forward result.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Query for the particular values in the DB according to URI
        c = qb.query(db,projection,selection,selectionArgs,null,null,orderBy);
        // This method asks Cursor to watch the content at the specified URI.
        c.setNotificationUri(getContext().getContentResolver(),uri);
        return c;
    }
    // Get sort order: the requested one, or the default when none is given
    private String getSortOrder(String sortOrder, String defaultSortOrder) {
        // Null and "" both count as absent and give the default, so (null,
        // DEFAULT_SORT_ORDER_DATE) returns DEFAULT_SORT_ORDER_DATE. Any other string, even one of
        // only spaces, is passed on as it is.
        String orderBy;
        if(TextUtils.isEmpty(sortOrder)){
            orderBy = defaultSortOrder;
        }
        else{
            orderBy = sortOrder;
        }
        return orderBy;
    }

    /**
     * Updates records according to incoming pattern
     */
    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
            // Opens the database object in "write" mode.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Update supports the numbers table, both analysis tables and my-stuff, each as a list
            // or a single row. Megaball, jackpot, sort-route and distinct URIs throw. count is the
            // number of rows changed and can be 0.
            int count;
            switch (uriMatcher.match(uri)){
                case RESULTS_MMS:
                    count = db.update("lottery_results_mms_numbers",        // The database table name
                            values, where, whereArgs);
                    break;

                case RESULTS_MMS_ID:
                    // As in delete, the ID is path segment 1 and the caller's where is ANDed
                    // inside parentheses. For example, ID 3 with where "x=?" becomes "_ID=3 AND
                    // (x=?)".
                    String mmsTableId = uri.getPathSegments().get(1);
                    count = db.update("lottery_results_mms_numbers",
                            values,
                            mmsResults._ID + "=" + mmsTableId +
                                    (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
                            whereArgs);
                    break;

                case ANALYSIS_REGULAR_MMS:
                    count = db.update("lottery_analysis_mms_regular",        // The database table name
                            values, where, whereArgs);
                    break;

                case ANALYSIS_REGULAR_MMS_ID:
                    mmsTableId = uri.getPathSegments().get(1);
                    count = db.update("lottery_analysis_mms_regular",
                            values,
                            mmsResults._ID + "=" + mmsTableId +
                                    (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
                            whereArgs);
                    break;

                case ANALYSIS_MEGA_MMS:
                    count = db.update("lottery_analysis_mms_mega",        // The database table name
                            values, where, whereArgs);
                    break;

                case ANALYSIS_MEGA_MMS_ID:
                    mmsTableId = uri.getPathSegments().get(1);
                    count = db.update("lottery_analysis_mms_mega",
                            values,
                            mmsResults._ID + "=" + mmsTableId +
                                    (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
                            whereArgs);
                    break;
                // User Stuff MY_STUFF table URI
                case MY_STUFF_MMS_DRAW:
                    count = db.update(
                            "lottery_mms_my_stuff",
                            values,
                            where,
                            whereArgs);
                    break;

                case MY_STUFF_MMS_DRAW_ID:
                    mmsTableId = uri.getPathSegments().get(1);
                    count = db.update("lottery_mms_my_stuff",
                            values,
                            mmsResults._ID + "=" + mmsTableId +
                                    (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
                            whereArgs);
                    break;

                default:
                    throw new IllegalArgumentException("Unknown URI " + uri);
            }
            // Notifies observers registered against this URI that the data changed.
            getContext().getContentResolver().notifyChange(uri, null);
            // Observers were already notified above, even when no row changed.
            return count;
    }
}
