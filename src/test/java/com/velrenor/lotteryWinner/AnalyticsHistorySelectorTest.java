/*
 * Checks the analysis screen's six orderings against a few seeded rows. Before each test four
 * balls get frequencies and jackpots through the provider. The app is then opened on tab "1" past
 * the licence dialog. Each list row reads as ball, frequency, cumulative jackpot.
 */
package com.velrenor.lotteryWinner;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.net.Uri;

import com.velrenor.lotteryWinner.Analytics.DB.Provider.mmsResults;
import com.velrenor.lotteryWinner.Analytics.Presentation.AnalyticsHistorySelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHistorySelectorTest {

    private AnalyticsHistorySelector analytics;

    private void analysis(Uri uri, int ball, int frequency, long jackPot) {
        ContentValues values = new ContentValues();
        values.put(mmsResults.FREQUENCY, frequency);
        values.put(mmsResults.JackPot_Cumulative, jackPot);
        // Selects by the number column, which equals _ID in the analysis tables, so only that
        // ball's preset row changes.
        App.resolver().update(uri, values, "number = ?", new String[] { String.valueOf(ball) });
    }

    @Before
    public void openAnalytics() {
        analysis(mmsResults.CONTENT_URI_ANALYSIS_REGULAR, 30, 3, 5000000);
        analysis(mmsResults.CONTENT_URI_ANALYSIS_REGULAR, 4, 2, 9000000);
        analysis(mmsResults.CONTENT_URI_ANALYSIS_MEGA, 9, 2, 1000000);
        analysis(mmsResults.CONTENT_URI_ANALYSIS_MEGA, 40, 1, 7000000);
        analytics = (AnalyticsHistorySelector) App.open("1").getCurrentActivity();
    }

    private List<List<String>> shown() {
        return App.rows(analytics.getListView());
    }

    private List<String> firstBalls(int button) {
        analytics.findViewById(button).performClick();
        List<String> balls = new ArrayList<String>();
        // Only the first three rows are compared, which is enough to see the ordering and its tie
        // break.
        for (List<String> row : shown().subList(0, 3))
            balls.add(row.get(0));
        return balls;
    }

    @Test
    public void listsTheRegularBallsByNumber() {
        List<List<String>> rows = shown();

        assertEquals(56, rows.size());
        // Row index is ball minus one: ball 1, left untouched, shows its 0 defaults, ball 4 sits
        // at index 3 and ball 30 at index 29.
        assertEquals(Arrays.asList("1", "0", "0"), rows.get(0));
        assertEquals(Arrays.asList("4", "2", "9000000"), rows.get(3));
        assertEquals(Arrays.asList("30", "3", "5000000"), rows.get(29));
        assertEquals("56", rows.get(55).get(0));
    }

    @Test
    public void eachButtonShowsItsListInItsOrder() {
        // Frequency 3 beats 2, then ball 1 leads the many zero rows by the _ID tie break; by
        // jackpot, ball 4 at 9000000 outranks ball 30 at 5000000.
        assertEquals(Arrays.asList("30", "4", "1"), firstBalls(R.id.buttonOrder_by_Frequency));
        assertEquals(Arrays.asList("4", "30", "1"), firstBalls(R.id.buttonOrder_by_JackPot));
        assertEquals(Arrays.asList("1", "2", "3"), firstBalls(R.id.MB_buttonOrder_by_Ball_Number));
        assertEquals(46, shown().size());
        assertEquals(Arrays.asList("9", "40", "1"), firstBalls(R.id.MB_buttonOrder_by_Frequency));
        assertEquals(Arrays.asList("40", "9", "1"), firstBalls(R.id.MB_buttonOrder_by_JackPot));
        assertEquals(Arrays.asList("1", "2", "3"), firstBalls(R.id.buttonOrder_by_Ball_Number));
        // Going back to the regular list by number brings back its 56 rows after the 46 mega rows.
        assertEquals(56, shown().size());
    }
}
