/*
 * Robolectric tests of the My Stuff tab, where the user types five balls, a mega ball and a draw
 * date, then presses OK. A valid pick is stored through the provider as one header row for the
 * mega ball plus one row per regular ball, all carrying the header's id as their flag. The tab
 * lists each date once, with the best result among its picks against the stored draw for that
 * date. Each test starts with two stored draws and the tab open; save() fills the form, listed()
 * reads the on-screen list and stored() reads the my-stuff rows back. A wrong entry raises a
 * toast, clears one input and stores nothing.
 */
package com.velrenor.lotteryWinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velrenor.lotteryWinner.Analytics.DB.Provider.mmsResults;
import com.velrenor.lotteryWinner.MyStuff.entryPoint;
import com.velrenor.lotteryWinner.MyStuff.myStuffMyNumbersResultsReview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyStuffTest {


    /**
     * The tab's activity, set again before every test.
     */
    private entryPoint myStuff;

    @Before
    public void openMyStuff() {
        // Arguments are date, mega ball, jackpot, then the five regular balls. The later draw is 8
        // 12 27 41 50 with mega 7, and most picks below are scored against it; the earlier draw is
        // 3 19 22 37 56 with mega 14.
        App.storeDraw("2026-12-08", 7, 185000000L, 8, 12, 27, 41, 50);
        App.storeDraw("2026-12-04", 14, 0, 3, 19, 22, 37, 56);
        // "3" makes My Stuff the current tab.
        myStuff = (entryPoint) App.open("3").getCurrentActivity();
    }

    private EditText field(int id) {
        return (EditText) myStuff.findViewById(id);
    }

    /** Types the five balls, the mega ball and the date, and presses OK. */
    private void save(String date, String... balls) {
        // App.FIELDS lists the five ball fields and then the mega field, so balls must supply at
        // least that many entries in that order; any further entries are ignored.
        for (int i = 0; i < App.FIELDS.length; i++)
            field(App.FIELDS[i]).setText(balls[i]);
        field(R.id.msSetDrawDate).setText(date);
        myStuff.findViewById(R.id.msOK).performClick();
    }

    /** Each listed date with its result. */
    private List<List<String>> listed() {
        // The result text can carry padding; trimming it lets the checks compare only the words.
        List<List<String>> rows = App.rows(myStuff.getListView());
        for (List<String> row : rows)
            row.set(1, row.get(1).trim());
        return rows;
    }

    /** The stored my-stuff rows: draw date, number, flag, own id. */
    private List<String> stored() {
        Cursor cursor = App.resolver().query(mmsResults.CONTENT_URI_MY_STUFF, null, null, null, mmsResults.DEFAULT_SORT_ORDER);
        List<String> rows = new ArrayList<String>();
        while (cursor.moveToNext())
            rows.add(cursor.getString(cursor.getColumnIndex(mmsResults.DRAW_DATE)) + " "
                    + cursor.getString(cursor.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)) + " "
                    + cursor.getString(cursor.getColumnIndex(mmsResults.MMS_MEGA_FLAG)) + " "
                    + cursor.getString(cursor.getColumnIndex(mmsResults._ID)));
        cursor.close();
        return rows;
    }

    private static String nextDrawDate() {
        // Gives the form's default date: today when it is a Tuesday or Friday, otherwise the next
        // such day. For example, a Wednesday gives the Friday two days later and a Saturday gives
        // the following Tuesday. It uses the device's default time zone.
        Calendar day = Calendar.getInstance();
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY && day.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY)
            day.add(Calendar.DATE, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    @Test
    public void savedPickIsStoredAndListedWithItsBestResult() {
        assertEquals(nextDrawDate(), field(R.id.msSetDrawDate).getText().toString());

        // Worked case: the pick 27 3 12 4 8 with mega 7 shares 8, 12, 27 and the mega ball with
        // the later draw, which gives the listed tier.
        save("2026-12-08", "27", "3", "12", "4", "8", "7");

        // The header row comes first (mega 7, id 1, flag 1). The regular balls follow in ascending
        // order 3 4 8 12 27 with ids 2 to 6, all flagged 1, whatever order they were typed in.
        assertEquals(Arrays.asList("2026-12-08 7 1 1", "2026-12-08 3 1 2", "2026-12-08 4 1 3", "2026-12-08 8 1 4",
                "2026-12-08 12 1 5", "2026-12-08 27 1 6"), stored());
        // A successful save empties all six ball fields.
        assertEquals(Arrays.asList("", "", "", "", "", ""), App.fields(myStuff));
        assertEquals(Arrays.asList(Arrays.asList("2026-12-08", "Matching MegaBall and THREE Regular Balls")), listed());
    }

    @Test
    public void eachDateIsListedOnceWithItsBestPick() {
        // On the later draw, the first pick matches only the mega ball and the third matches four
        // regular balls, so that date shows the four-ball result. On the earlier draw, 3 and 19
        // plus mega 14 match. The last date has no stored draw and lies ahead, so it is marked
        // future.
        save("2026-12-08", "1", "2", "3", "4", "5", "7");
        save("2026-12-04", "3", "19", "1", "2", "5", "14");
        save("2026-12-08", "8", "12", "27", "41", "5", "1");
        save("2027-01-05", "8", "12", "27", "41", "50", "7");

        // One row per date, newest first, however many picks a date holds.
        assertEquals(Arrays.asList(
                Arrays.asList("2027-01-05", "Draw will occur in the Future"),
                Arrays.asList("2026-12-08", "Matching FOUR Regular Balls"),
                Arrays.asList("2026-12-04", "Matching MegaBall and TWO Regular Balls")), listed());
    }

    @Test
    public void scoresEachTier() {
        // Each row holds six entries and the expected text. All picks go on one date and the list
        // shows only the best, so the rows run from worst to best to make each new pick the one
        // listed. For example, 8 2 3 4 5 with mega 1 matches one regular ball and no mega, which
        // is still not a winner.
        String[][] picks = {
                { "1", "2", "3", "4", "5", "1", "Does not appear to be a Winner" },
                { "8", "2", "3", "4", "5", "1", "Does not appear to be a Winner" },
                { "1", "2", "3", "4", "5", "7", "Matching MegaBall" },
                { "8", "2", "3", "4", "5", "7", "Matching MegaBall and Regular Ball" },
                { "8", "12", "27", "4", "5", "1", "Matching THREE Regular Balls" },
                { "8", "12", "27", "41", "5", "7", "Matching MegaBall and FOUR Regular Balls" },
                { "8", "12", "27", "41", "50", "1", "Matching FIVE Regular Balls" },
                { "50", "41", "27", "12", "8", "7", "JACKPOT" } };
        for (String[] pick : picks) {
            // copyOf drops the expected text, so only the six entries are typed.
            save("2026-12-08", Arrays.copyOf(pick, 6));
            assertEquals(pick[6], listed().get(0).get(1));
        }
    }

    @Test
    public void wrongEntriesAreRefusedAndCleared() {
        // Columns are six entries, the date, the expected toast, then which input is cleared: 0 to
        // 5 for App.FIELDS and 6 for the date. Balls must lie in 1 to 56 and the mega ball in 1 to
        // 46. A repeated ball clears its later copy (index 3 here), and the date needs a valid
        // month written with two digits.
        String[][] entries = {
                { "", "12", "27", "41", "50", "7", "2026-12-08", "First ball wrong format", "0" },
                { "8", "0", "27", "41", "50", "7", "2026-12-08", "Second ball wrong format", "1" },
                { "8", "12", "57", "41", "50", "7", "2026-12-08", "Third ball wrong format", "2" },
                { "8", "12", "27", "", "50", "7", "2026-12-08", "Fourth ball wrong format", "3" },
                { "8", "12", "27", "41", "99", "7", "2026-12-08", "Fifth ball wrong format", "4" },
                { "8", "12", "27", "41", "50", "47", "2026-12-08", "MEGA ball wrong format", "5" },
                { "8", "12", "27", "12", "50", "7", "2026-12-08", "Cannot have identical balls", "3" },
                { "8", "12", "27", "41", "50", "7", "2012-13-01", "Date wrong format", "6" },
                { "8", "12", "27", "41", "50", "7", "2026-2-08", "Date wrong format", "6" } };
        for (String[] entry : entries) {
            save(entry[6], Arrays.copyOf(entry, 6));

            assertEquals(entry[7], ShadowToast.getTextOfLatestToast());
            int cleared = Integer.parseInt(entry[8]);
            // Only the faulty input is checked; a refused date goes back to the default draw date
            // rather than being emptied.
            if (cleared < 6)
                assertEquals(entry[7], "", field(App.FIELDS[cleared]).getText().toString());
            else
                assertEquals(nextDrawDate(), field(R.id.msSetDrawDate).getText().toString());
            // No refused entry leaves any row behind.
            assertTrue(stored().isEmpty());
        }
    }

    @Test
    public void dateBetweenDrawsIsStoredOnTheNextDraw() {
        // A Wednesday is not a draw day, so the pick is stored and listed under the Friday two
        // days later.
        save("2026-12-09", "8", "12", "27", "41", "50", "7");

        assertEquals("2026-12-11 7 1 1", stored().get(0));
        assertEquals("2026-12-11", listed().get(0).get(0));
    }

    @Test
    public void clearEmptiesTheFieldsAndResetsTheDate() {
        for (int id : App.FIELDS)
            field(id).setText("9");
        field(R.id.msSetDrawDate).setText("2026-12-04");

        myStuff.findViewById(R.id.msClear).performClick();

        assertEquals(Arrays.asList("", "", "", "", "", ""), App.fields(myStuff));
        // The date goes back to the default draw date rather than being emptied.
        assertEquals(nextDrawDate(), field(R.id.msSetDrawDate).getText().toString());
    }

    @Test
    public void tappingADateReviewsThatDrawAndItsPicks() {
        save("2026-12-04", "3", "19", "1", "2", "5", "14");
        save("2026-12-08", "50", "41", "27", "12", "8", "7");
        save("2026-12-08", "1", "2", "3", "4", "5", "7");
        ListView list = myStuff.getListView();

        // Row 0 is the newest date, the later draw, so the pick saved on the earlier date must not
        // appear on this review.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent review = shadowOf((Activity) myStuff).getNextStartedActivity();
        assertEquals(myStuffMyNumbersResultsReview.class.getName(), review.getComponent().getClassName());
        // The review screen is built from the exact intent the tap started.
        myStuffMyNumbersResultsReview screen = Robolectric.buildActivity(myStuffMyNumbersResultsReview.class, review).setup().get();

        List<String> header = new ArrayList<String>();
        for (int id : new int[] { R.id.msmnHeaderDrawDate, R.id.ms_lottery_nUno, R.id.ms_lottery_nDos, R.id.ms_lottery_nTres,
                R.id.ms_lottery_nQuattro, R.id.ms_lottery_nSinco, R.id.ms_lottery_nMega })
            header.add(((TextView) screen.findViewById(id)).getText().toString());
        // The header shows the draw's date and numbers, with the regular balls ascending and the
        // mega ball last.
        assertEquals(Arrays.asList("2026-12-08", "8", "12", "27", "41", "50", "7"), header);
        List<List<String>> picks = App.rows(screen.getListView());
        // Each pick shows its balls in ascending order followed by its result, even though the
        // jackpot pick was typed in descending order.
        assertEquals(Arrays.asList("8", "12", "27", "41", "50", "7", "   JACKPOT"), picks.get(0));
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "7", "   Matching MegaBall"), picks.get(1));
        assertEquals(2, picks.size());
    }
}
