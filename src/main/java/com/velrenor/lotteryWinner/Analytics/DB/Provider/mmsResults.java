/*
 * Shared constants that tie the screens and the updater to analyticsProvider. Each content URI is
 * the provider's authority followed by one path segment. Column names, orderings and MIME types
 * live here too, so callers query, insert and update by the same strings. The extra analysis URIs
 * use path segments that are not table names; the selector screen uses them to get the same
 * per-ball rows in frequency or jackpot order.
 */
package com.velrenor.lotteryWinner.Analytics.DB.Provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract of analyticsProvider: the URIs it matches, the column names of its tables, their sort
 * orders and MIME types.
 */
public final class mmsResults implements BaseColumns {

    /**
     * Holds constants only and is never instantiated.
     */
    private mmsResults() {
    }

    private static final String BASE = "content://" + analyticsProvider.AUTHORITY + "/";

    // Results
    public static final Uri CONTENT_URI_RESULTS_REGULAR = Uri.parse(BASE + analyticsProvider.ANALYTICS_LOTTERY_RESULTS_MMS_NUMBERS);
    public static final Uri CONTENT_URI_RESULTS_MEGABALL = Uri.parse(BASE + analyticsProvider.ANALYTICS_LOTTERY_RESULTS_MMS_MEGABALL);
    public static final Uri CONTENT_URI_RESULTS_JACKPOT = Uri.parse(BASE + analyticsProvider.ANALYTICS_LOTTERY_RESULTS_MMS_JACKPOT);

    // Analysis
    public static final Uri CONTENT_URI_ANALYSIS_REGULAR = Uri.parse(BASE + analyticsProvider.ANALYTICS_LOTTERY_ANALYSIS_MMS_REGULAR);
    public static final Uri CONTENT_URI_ANALYSIS_REGULAR_FREQUENCY = Uri.parse(BASE + "lottery_analysis_regular_frequency_mms");
    public static final Uri CONTENT_URI_ANALYSIS_REGULAR_JACKPOT = Uri.parse(BASE + "lottery_analysis_regular_jackpot_mms");
    public static final Uri CONTENT_URI_ANALYSIS_MEGA = Uri.parse(BASE + analyticsProvider.ANALYTICS_LOTTERY_ANALYSIS_MMS_MEGABALL);
    public static final Uri CONTENT_URI_ANALYSIS_MEGA_FREQUENCY = Uri.parse(BASE + "lottery_analysis_mega_frequency_mms");
    public static final Uri CONTENT_URI_ANALYSIS_MEGA_JACKPOT = Uri.parse(BASE + "lottery_analysis_mega_jackpot_mms");

    // My Stuff
    public static final Uri CONTENT_URI_MY_STUFF = Uri.parse(BASE + "my_stuff_mms");
    public static final Uri CONTENT_URI_MY_STUFF_DISTINCT = Uri.parse(BASE + "my_stuff_mms_distinct");

    // Columns. A regular ball and a mega ball are both kept in the "number" column of their table.
    public static final String DRAW_DATE = "draw_date";
    public static final String DRAW_DATE_INTENDED = "draw_date_intended";
    public static final String DRAW_DATE_CREATED = "draw_date_created";
    /**
     * Both names are the same column string, so code reading the mega analysis table can bind it
     * through MMS_REGULAR_NUMBER, as the selector screen does.
     */
    public static final String MMS_REGULAR_NUMBER = "number";
    public static final String MMS_MEGA_NUMBER = "number";
    public static final String MMS_MEGA_FLAG = "mega_flag";
    public static final String JackPot = "jackpot";
    public static final String FREQUENCY = "frequency";
    public static final String JackPot_Cumulative = "cumulative_jackpot";

    // Sort orders. Analysis rows are stored with _ID equal to the ball number.
    public static final String DEFAULT_SORT_ORDER = _ID + " ASC";
    /**
     * Same text as DEFAULT_SORT_ORDER; because analysis rows have _ID equal to the ball, it lists
     * balls 1, 2, 3 and on.
     */
    public static final String DEFAULT_SORT_ORDER_NUMBER = _ID + " ASC";
    // Newest draw first; within one date the rows in the order they were stored, so a saved
    // pick's header row (mega ball) comes before its five regular rows.
    public static final String DEFAULT_SORT_ORDER_DATE = DRAW_DATE + " DESC, " + _ID + " ASC";
    /**
     * Ties fall back to ball order: with ball 30 drawn three times, ball 4 twice and the rest
     * never, the list starts 30, 4, 1.
     */
    public static final String DEFAULT_SORT_ORDER_FREQUENCY = FREQUENCY + " DESC, " + _ID + " ASC";
    /**
     * Same tie rule by cumulative jackpot: ball 4 at 9000000 comes ahead of ball 30 at 5000000,
     * then ball 1 at 0.
     */
    public static final String DEFAULT_SORT_ORDER_JACKPOT = JackPot_Cumulative + " DESC, " + _ID + " ASC";

    // MIME types
    private static final String DIR = "vnd.android.cursor.dir/vnd.velrenor.";
    private static final String ITEM = "vnd.android.cursor.item/vnd.velrenor.";
    public static final String MMS_RESULTS = DIR + "mms_results";
    public static final String MMS_ITEM_RESULTS = ITEM + "mms_results";
    public static final String MMS_RESULTS_MEGABALL = DIR + "mms_megaball";
    public static final String MMS_RESULTS_MEGABALL_ID = ITEM + "mms_megaball";
    public static final String MMS_RESULTS_JACKPOT = DIR + "mms_jackpot";
    public static final String MMS_RESULTS_JACKPOT_ID = ITEM + "mms_jackpot";
    public static final String MMS_REGULAR_ANALYSIS = DIR + "mms_regular_analysis";
    public static final String MMS_REGULAR_ANALYSIS_ID = ITEM + "mms_regular_analysis";
    public static final String MMS_MEGA_ANALYSIS = DIR + "mms_mega_analysis";
    public static final String MMS_MEGA_ANALYSIS_ID = ITEM + "mms_mega_analysis";
    public static final String MY_STUFF_MMS = DIR + "mms_my_stuff";
    public static final String MY_STUFF_MMS_ID = ITEM + "mms_my_stuff";
}
