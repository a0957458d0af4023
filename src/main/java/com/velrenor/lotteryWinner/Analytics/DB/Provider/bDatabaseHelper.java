/*
 * Creates the schema of analytics.db on first open and rebuilds it whenever the version changes.
 * Three result tables get one row per drawn regular ball, mega ball or won jackpot, each tagged
 * with its draw date. The two analysis tables are filled with zeroed per-ball rows at creation, so
 * later per-ball updates always find a row to change. A sixth table holds saved picks.
 */
package com.velrenor.lotteryWinner.Analytics.DB.Provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velrenor.lotteryWinner.QuickPick;

/**
 * Opens analytics.db, creating its six tables when the database is new. The analysis tables get
 * one row per ball (_ID = ball number), since the provider only updates them.
 */
public class bDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Left open after the date column: every CREATE that uses it must append its own last column
     * and the closing parenthesis.
     */
    private static final String RESULT_COLUMNS = " (" + mmsResults._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + mmsResults.DRAW_DATE + " TEXT, ";
    /**
     * A complete column list; frequency and cumulative jackpot start at 0, so a ball never drawn
     * reads 0 rather than null.
     */
    private static final String ANALYSIS_COLUMNS = " (" + mmsResults._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + mmsResults.MMS_REGULAR_NUMBER + " INTEGER, " + mmsResults.FREQUENCY + " INTEGER DEFAULT 0, "
            + mmsResults.JackPot_Cumulative + " INTEGER DEFAULT 0)";

    public bDatabaseHelper(Context context) {
        super(context, analyticsProvider.DATABASE_NAME, null, analyticsProvider.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + analyticsProvider.ANALYTICS_LOTTERY_RESULTS_MMS_NUMBERS + RESULT_COLUMNS
                + mmsResults.MMS_REGULAR_NUMBER + " INTEGER)");
        db.execSQL("CREATE TABLE " + analyticsProvider.ANALYTICS_LOTTERY_RESULTS_MMS_MEGABALL + RESULT_COLUMNS
                + mmsResults.MMS_MEGA_NUMBER + " INTEGER)");
        db.execSQL("CREATE TABLE " + analyticsProvider.ANALYTICS_LOTTERY_RESULTS_MMS_JACKPOT + RESULT_COLUMNS
                + mmsResults.JackPot + " INTEGER)");
        db.execSQL("CREATE TABLE " + analyticsProvider.ANALYTICS_LOTTERY_ANALYSIS_MMS_REGULAR + ANALYSIS_COLUMNS);
        db.execSQL("CREATE TABLE " + analyticsProvider.ANALYTICS_LOTTERY_ANALYSIS_MMS_MEGABALL + ANALYSIS_COLUMNS);
        db.execSQL("CREATE TABLE " + analyticsProvider.MY_STUFF_MMS + RESULT_COLUMNS
                + mmsResults.DRAW_DATE_INTENDED + " TEXT, " + mmsResults.DRAW_DATE_CREATED + " TEXT, "
                + mmsResults.MMS_REGULAR_NUMBER + " INTEGER, " + mmsResults.MMS_MEGA_FLAG + " INTEGER)");
        // Each ball is inserted with _ID equal to its number, so ball 12 is the row
        // ContentUris.withAppendedId(uri, 12) reaches, and sorting by _ID lists the balls in
        // number order.
        for (int ball : QuickPick.megaMillions) {
            db.execSQL("INSERT INTO " + analyticsProvider.ANALYTICS_LOTTERY_ANALYSIS_MMS_REGULAR + " ("
                    + mmsResults._ID + ", " + mmsResults.MMS_REGULAR_NUMBER + ") VALUES (?, ?)", new Object[]{ball, ball});
        }
        for (int ball : QuickPick.megaMillions_MegaBall) {
            db.execSQL("INSERT INTO " + analyticsProvider.ANALYTICS_LOTTERY_ANALYSIS_MMS_MEGABALL + " ("
                    + mmsResults._ID + ", " + mmsResults.MMS_MEGA_NUMBER + ") VALUES (?, ?)", new Object[]{ball, ball});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped, saved picks and stored draws included, so any version change
        // empties the database before onCreate refills the analysis rows with zeros.
        db.execSQL("DROP TABLE IF EXISTS " + analyticsProvider.ANALYTICS_LOTTERY_RESULTS_MMS_NUMBERS);
        db.execSQL("DROP TABLE IF EXISTS " + analyticsProvider.ANALYTICS_LOTTERY_RESULTS_MMS_MEGABALL);
        db.execSQL("DROP TABLE IF EXISTS " + analyticsProvider.ANALYTICS_LOTTERY_RESULTS_MMS_JACKPOT);
        db.execSQL("DROP TABLE IF EXISTS " + analyticsProvider.ANALYTICS_LOTTERY_ANALYSIS_MMS_REGULAR);
        db.execSQL("DROP TABLE IF EXISTS " + analyticsProvider.ANALYTICS_LOTTERY_ANALYSIS_MMS_MEGABALL);
        db.execSQL("DROP TABLE IF EXISTS " + analyticsProvider.MY_STUFF_MMS);
        onCreate(db);
    }
}
