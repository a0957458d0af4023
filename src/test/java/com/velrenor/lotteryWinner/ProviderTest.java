/*
 * Robolectric tests of the content provider reached through the mmsResults URIs. It serves stored
 * draws split into regular-ball, mega-ball and jackpot routes, per-ball analysis routes with
 * frequency and jackpot orderings, and the my-stuff routes for user picks. The tests cover insert,
 * query by route, id and selection, update, delete, getType, and the IllegalArgumentException that
 * an unsupported URI or operation gets. Each test opens the Analytics tab so the app and its
 * database exist, then works only through the ContentResolver. column() reads one column of a
 * query, and values() builds ContentValues from key and value pairs.
 */
package com.velrenor.lotteryWinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import com.velrenor.lotteryWinner.Analytics.DB.Provider.mmsResults;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest {

    private ContentResolver resolver;

    @Before
    public void openApp() {
        // Analytics is the tab whose start launches no update activity.
        App.open("1");
        resolver = App.resolver();
    }

    private List<String> column(Uri uri, String column, String selection, String sortOrder) {
        // Returns every row of one column as strings, in the provider's order;
        // getColumnIndexOrThrow makes a missing column fail the test instead of reading index -1.
        Cursor cursor = resolver.query(uri, null, selection, null, sortOrder);
        List<String> values = new ArrayList<String>();
        while (cursor.moveToNext())
            values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
        cursor.close();
        return values;
    }

    private ContentValues values(Object... pairs) {
        // Takes alternating keys and values and stores each value as its String.valueOf text, so 7
        // becomes "7" and 185000000L becomes "185000000". An odd number of arguments throws.
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2)
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        return values;
    }

    @Test
    public void storesAndReadsDrawsPicksAndAnalysis() {
        // The earlier draw is stored first, so its rows get the lower ids on each route.
        App.storeDraw("2026-12-04", 14, 0, 3, 19, 22, 37, 56);
        App.storeDraw("2026-12-08", 7, 185000000L, 8, 12, 27, 41, 50);

        // The date sort lists the later draw first.
        assertEquals(Arrays.asList("2026-12-08", "2026-12-04"),
                column(mmsResults.CONTENT_URI_RESULTS_MEGABALL, mmsResults.DRAW_DATE, null, mmsResults.DEFAULT_SORT_ORDER_DATE));
        // The selection picks one draw's five rows, sorted by number.
        assertEquals(Arrays.asList("8", "12", "27", "41", "50"), column(mmsResults.CONTENT_URI_RESULTS_REGULAR,
                mmsResults.MMS_REGULAR_NUMBER, "draw_date = '2026-12-08'", mmsResults.DEFAULT_SORT_ORDER_NUMBER));
        assertEquals(Arrays.asList("185000000"),
                column(mmsResults.CONTENT_URI_RESULTS_JACKPOT, mmsResults.JackPot, null, mmsResults.DEFAULT_SORT_ORDER_NUMBER));
        // Ids follow insertion order: the earlier draw's regular rows are ids 1 to 5 holding 3 19
        // 22 37 56, so id 2 is 19.
        Uri second = ContentUris.withAppendedId(mmsResults.CONTENT_URI_RESULTS_REGULAR, 2);
        assertEquals(Arrays.asList("19"), column(second, mmsResults.MMS_REGULAR_NUMBER, null, null));
        // Mega-ball id 2 is the second draw stored.
        assertEquals(Arrays.asList("2026-12-08"), column(ContentUris.withAppendedId(mmsResults.CONTENT_URI_RESULTS_MEGABALL, 2),
                mmsResults.DRAW_DATE, null, null));
        // The earlier draw's zero jackpot left no jackpot row, so the only row, id 1, belongs to
        // the later draw.
        assertEquals(Arrays.asList("2026-12-08"), column(ContentUris.withAppendedId(mmsResults.CONTENT_URI_RESULTS_JACKPOT, 1),
                mmsResults.DRAW_DATE, null, null));

        // A pick: header row (mega ball) whose flag is its own id, then its regular rows.
        Uri header = resolver.insert(mmsResults.CONTENT_URI_MY_STUFF,
                values(mmsResults.DRAW_DATE, "2026-12-08", mmsResults.MMS_MEGA_NUMBER, 7));
        // The new row's id, read from the URI that insert returned, becomes the flag tying the
        // pick's rows together.
        String flag = header.getLastPathSegment();
        // An update by id touches exactly that row.
        assertEquals(1, resolver.update(header, values(mmsResults.MMS_MEGA_FLAG, flag), null, null));
        resolver.insert(mmsResults.CONTENT_URI_MY_STUFF,
                values(mmsResults.DRAW_DATE, "2026-12-08", mmsResults.MMS_REGULAR_NUMBER, 12, mmsResults.MMS_MEGA_FLAG, flag));
        // Both rows carry the flag. The header's mega ball reads back under MMS_REGULAR_NUMBER, so
        // the two constants name the same column.
        assertEquals(Arrays.asList("7", "12"), column(mmsResults.CONTENT_URI_MY_STUFF, mmsResults.MMS_REGULAR_NUMBER,
                "mega_flag = " + flag, mmsResults.DEFAULT_SORT_ORDER_DATE));
        // Two rows with one date give a single row on the distinct route.
        Cursor dates = resolver.query(mmsResults.CONTENT_URI_MY_STUFF_DISTINCT, new String[] { mmsResults.DRAW_DATE },
                null, null, null);
        assertEquals(1, dates.getCount());
        dates.close();
        assertEquals(Arrays.asList(flag), column(ContentUris.withAppendedId(mmsResults.CONTENT_URI_MY_STUFF, Long.parseLong(flag)),
                mmsResults.MMS_MEGA_FLAG, null, null));

        // Analysis rows exist for every ball and are updated in place.
        assertEquals(56, column(mmsResults.CONTENT_URI_ANALYSIS_REGULAR, mmsResults.FREQUENCY, null, null).size());
        assertEquals(46, column(mmsResults.CONTENT_URI_ANALYSIS_MEGA, mmsResults.FREQUENCY, null, null).size());
        Uri ball12 = ContentUris.withAppendedId(mmsResults.CONTENT_URI_ANALYSIS_REGULAR, 12);
        assertEquals(1, resolver.update(ball12, values(mmsResults.FREQUENCY, 3, mmsResults.JackPot_Cumulative, 10), null, null));
        assertEquals(Arrays.asList("3"), column(ball12, mmsResults.FREQUENCY, null, null));
        Uri mega7 = ContentUris.withAppendedId(mmsResults.CONTENT_URI_ANALYSIS_MEGA, 7);
        assertEquals(1, resolver.update(mega7, values(mmsResults.FREQUENCY, 2), null, null));
        assertEquals(Arrays.asList("7"), column(mega7, mmsResults.MMS_MEGA_NUMBER, null, null));
    }

    @Test
    public void frequencyAndJackpotRoutesOrderTheAnalysis() {
        // Ball 30 gets frequency 2 and jackpot sum 5, and ball 4 gets frequency 1 and sum 9. Mega
        // balls 9 and 40 tie with 1 and 8. Every other ball keeps its starting values.
        resolver.update(mmsResults.CONTENT_URI_ANALYSIS_REGULAR, values(mmsResults.FREQUENCY, 2, mmsResults.JackPot_Cumulative, 5),
                "number = 30", null);
        resolver.update(mmsResults.CONTENT_URI_ANALYSIS_REGULAR, values(mmsResults.FREQUENCY, 1, mmsResults.JackPot_Cumulative, 9),
                "number = 4", null);
        resolver.update(mmsResults.CONTENT_URI_ANALYSIS_MEGA, values(mmsResults.FREQUENCY, 1, mmsResults.JackPot_Cumulative, 8),
                "number IN (9, 40)", null);

        // The plain route sorts by number. The frequency route puts 30 (2) before 4 (1), and the
        // jackpot route puts 4 (9) before 30 (5). The tied mega balls come out lower number first,
        // ahead of untouched ball 1.
        assertEquals(Arrays.asList("1", "2", "3"), column(mmsResults.CONTENT_URI_ANALYSIS_REGULAR, mmsResults.MMS_REGULAR_NUMBER, null, null).subList(0, 3));
        assertEquals(Arrays.asList("30", "4", "1"), column(mmsResults.CONTENT_URI_ANALYSIS_REGULAR_FREQUENCY, mmsResults.MMS_REGULAR_NUMBER, null, null).subList(0, 3));
        assertEquals(Arrays.asList("4", "30", "1"), column(mmsResults.CONTENT_URI_ANALYSIS_REGULAR_JACKPOT, mmsResults.MMS_REGULAR_NUMBER, null, null).subList(0, 3));
        assertEquals(Arrays.asList("9", "40", "1"), column(mmsResults.CONTENT_URI_ANALYSIS_MEGA_FREQUENCY, mmsResults.MMS_MEGA_NUMBER, null, null).subList(0, 3));
        assertEquals(Arrays.asList("9", "40", "1"), column(mmsResults.CONTENT_URI_ANALYSIS_MEGA_JACKPOT, mmsResults.MMS_MEGA_NUMBER, null, null).subList(0, 3));
        // A caller's sort order replaces the route's default.
        assertEquals("56", column(mmsResults.CONTENT_URI_ANALYSIS_REGULAR_FREQUENCY, mmsResults.MMS_REGULAR_NUMBER, null,
                "number DESC").get(0));
    }

    @Test
    public void deletesRowsAndListsWhereAllowed() {
        // This draw's regular rows get ids 1 to 5, holding 3 19 22 37 56.
        App.storeDraw("2026-12-04", 14, 0, 3, 19, 22, 37, 56);
        // Id 1 (ball 3) goes.
        assertEquals(1, resolver.delete(ContentUris.withAppendedId(mmsResults.CONTENT_URI_RESULTS_REGULAR, 1), null, null));
        // On an id route the selection is added to the id, so id 2 (19) survives because its
        // number is not 99.
        assertEquals(0, resolver.delete(ContentUris.withAppendedId(mmsResults.CONTENT_URI_RESULTS_REGULAR, 2), "number = 99", null));
        // The bound argument "30" removes 19 and 22, leaving 37 and 56.
        assertEquals(2, resolver.delete(mmsResults.CONTENT_URI_RESULTS_REGULAR, "number < ?", new String[] { "30" }));
        assertEquals(Arrays.asList("37", "56"), column(mmsResults.CONTENT_URI_RESULTS_REGULAR, mmsResults.MMS_REGULAR_NUMBER, null, null));
        assertEquals(1, resolver.delete(ContentUris.withAppendedId(mmsResults.CONTENT_URI_ANALYSIS_REGULAR, 56), null, null));
        // Mega balls 37 to 46 make ten rows.
        assertEquals(10, resolver.delete(mmsResults.CONTENT_URI_ANALYSIS_MEGA, "number > 36", null));
        assertEquals(1, resolver.delete(ContentUris.withAppendedId(mmsResults.CONTENT_URI_ANALYSIS_MEGA, 1), null, null));
        assertEquals(2, resolver.delete(mmsResults.CONTENT_URI_ANALYSIS_REGULAR, "number < 3", null));
        // 56 minus ball 56 and balls 1 and 2 leaves 53; 46 minus ten and ball 1 leaves 35.
        assertEquals(53, column(mmsResults.CONTENT_URI_ANALYSIS_REGULAR, mmsResults.FREQUENCY, null, null).size());
        assertEquals(35, column(mmsResults.CONTENT_URI_ANALYSIS_MEGA, mmsResults.FREQUENCY, null, null).size());
    }

    @Test
    public void givesEachRouteItsType() {
        // Each row holds a route, its directory MIME type and its single-row MIME type.
        Object[][] types = {
                { mmsResults.CONTENT_URI_RESULTS_REGULAR, mmsResults.MMS_RESULTS, mmsResults.MMS_ITEM_RESULTS },
                { mmsResults.CONTENT_URI_RESULTS_MEGABALL, mmsResults.MMS_RESULTS_MEGABALL, mmsResults.MMS_RESULTS_MEGABALL_ID },
                { mmsResults.CONTENT_URI_RESULTS_JACKPOT, mmsResults.MMS_RESULTS_JACKPOT, mmsResults.MMS_RESULTS_JACKPOT_ID },
                { mmsResults.CONTENT_URI_ANALYSIS_REGULAR, mmsResults.MMS_REGULAR_ANALYSIS, mmsResults.MMS_REGULAR_ANALYSIS_ID },
                { mmsResults.CONTENT_URI_ANALYSIS_MEGA, mmsResults.MMS_MEGA_ANALYSIS, mmsResults.MMS_MEGA_ANALYSIS_ID },
                { mmsResults.CONTENT_URI_MY_STUFF, mmsResults.MY_STUFF_MMS, mmsResults.MY_STUFF_MMS_ID } };
        for (Object[] route : types) {
            assertEquals(route[1], resolver.getType((Uri) route[0]));
            // Any appended id, here 3, turns the route's type into the item type.
            assertEquals(route[2], resolver.getType(ContentUris.withAppendedId((Uri) route[0], 3)));
            assertTrue(((String) route[1]).startsWith("vnd.android.cursor.dir/"));
            assertTrue(((String) route[2]).startsWith("vnd.android.cursor.item/"));
        }
        // The distinct route reports the directory type of the whole my-stuff route.
        assertEquals(mmsResults.MY_STUFF_MMS, resolver.getType(mmsResults.CONTENT_URI_MY_STUFF_DISTINCT));
    }

    private void assertRefused(Runnable call) {
        // Passes only when the call throws IllegalArgumentException; any other exception escapes
        // and fails the test.
        try {
            call.run();
            fail("accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void refusesUnknownUrisAndRoutesAnOperationDoesNotServe() {
        // Same authority, but a path the provider does not match.
        final Uri unknown = Uri.parse("content://com.velrenor.lotteryWinner.db.Analytics/lottery_results_pb_numbers");
        final ContentValues values = values(mmsResults.DRAW_DATE, "2026-12-04");
        assertRefused(() -> resolver.query(unknown, null, null, null, null));
        assertRefused(() -> resolver.insert(unknown, values));
        assertRefused(() -> resolver.update(unknown, values, null, null));
        assertRefused(() -> resolver.delete(unknown, null, null));
        assertRefused(() -> resolver.getType(unknown));
        // The frequency ordering route can be queried but has no MIME type.
        assertRefused(() -> resolver.getType(mmsResults.CONTENT_URI_ANALYSIS_REGULAR_FREQUENCY));
        // Also refused: inserts into analysis, inserts on an id route, updates on the whole
        // jackpot route or an ordering route, and deletes of the whole my-stuff or mega-ball
        // route.
        assertRefused(() -> resolver.insert(mmsResults.CONTENT_URI_ANALYSIS_REGULAR, values));
        assertRefused(() -> resolver.insert(ContentUris.withAppendedId(mmsResults.CONTENT_URI_RESULTS_REGULAR, 1), values));
        assertRefused(() -> resolver.update(mmsResults.CONTENT_URI_RESULTS_JACKPOT, values, null, null));
        assertRefused(() -> resolver.update(mmsResults.CONTENT_URI_ANALYSIS_MEGA_JACKPOT, values, null, null));
        assertRefused(() -> resolver.delete(mmsResults.CONTENT_URI_MY_STUFF, null, null));
        assertRefused(() -> resolver.delete(mmsResults.CONTENT_URI_RESULTS_MEGABALL, null, null));
        // An empty row gets past routing, but the database refuses it, surfacing as SQLException
        // rather than IllegalArgumentException.
        try {
            resolver.insert(mmsResults.CONTENT_URI_RESULTS_REGULAR, new ContentValues());
            fail("empty row stored");
        } catch (SQLException expected) {
        }
    }
}
