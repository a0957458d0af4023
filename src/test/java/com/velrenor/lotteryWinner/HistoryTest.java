/*
 * Tests the history tab and its activity group against draws stored straight through the provider.
 * Draws are seeded out of date order, so the checks show the list orders by date rather than by
 * insertion. They also show each draw's regular balls sorted, though storeDraw keeps them as
 * given.
 */
package com.velrenor.lotteryWinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.velrenor.lotteryWinner.Updater.FileDownloadActivity;
import com.velrenor.lotteryWinner.Updater.presentHistoricData;
import com.velrenor.lotteryWinner.Updater.presentHistoricDataList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void storeDraws() {
        App.storeDraw("2026-12-01", 7, 0, 41, 5, 23, 12, 30);
        App.storeDraw("2026-12-08", 7, 185000000L, 8, 12, 27, 41, 50);
        App.storeDraw("2026-12-04", 14, 0, 3, 19, 22, 37, 56);
    }

    @Test
    public void historyTabListsDrawsNewestFirst() {
        Activity history = App.open("2").getCurrentActivity();

        List<List<String>> rows = App.rows(((presentHistoricDataList) history).getListView());
        assertEquals(Arrays.asList(
                Arrays.asList("2026-12-08", " 8", "12", "27", "41", "50", "7", "185000000"),
                Arrays.asList("2026-12-04", " 3", "19", "22", "37", "56", "14", "0"),
                Arrays.asList("2026-12-01", " 5", "12", "23", "30", "41", "7", "0")), rows);
    }

    @Test
    public void historyShowsTheNewestTwentyDraws() {
        // Twenty more draws dated 2027-01-10 to 2027-01-29 make 23 in all; two-digit days keep the
        // date strings in sortable order.
        for (int day = 10; day < 30; day++)
            App.storeDraw("2027-01-" + day, 1, 0, 1, 2, 3, 4, day);

        Activity history = App.open("2").getCurrentActivity();

        List<List<String>> rows = App.rows(((presentHistoricDataList) history).getListView());
        // Only 20 rows appear, newest first, so the three 2026 draws fall off the end.
        assertEquals(20, rows.size());
        assertEquals("2027-01-29", rows.get(0).get(0));
        assertEquals("2027-01-10", rows.get(19).get(0));
    }

    /** The list that presentHistoricData shows as its content. */
    private presentHistoricDataList shown(presentHistoricData group) {
        // The group hosts the list as the embedded activity "Analytics"; the assertion checks that
        // its window is what the group actually shows as content.
        presentHistoricDataList list = (presentHistoricDataList) group.getLocalActivityManager().getActivity("Analytics");
        assertSame(list.getWindow().getDecorView(), ((ViewGroup) group.findViewById(android.R.id.content)).getChildAt(0));
        return list;
    }

    @Test
    public void anyActivityResultShowsAFreshlyQueriedList() {
        App.open("0");
        presentHistoricData group = Robolectric.buildActivity(presentHistoricData.class).setup().get();
        Intent update = new Intent(group, FileDownloadActivity.class);
        group.startActivityForResult(update, 1);
        // A cancelled result still makes the group show a list, holding the three seeded draws.
        shadowOf((Activity) group).receiveResult(update, Activity.RESULT_CANCELED, null);
        App.idle();
        presentHistoricDataList first = shown(group);
        assertEquals(3, first.getListView().getCount());

        App.storeDraw("2026-12-11", 46, 0, 1, 9, 23, 33, 44);
        group.startActivityForResult(update, 2);
        shadowOf((Activity) group).receiveResult(update, Activity.RESULT_OK, null);
        App.idle();

        presentHistoricDataList second = shown(group);
        // After RESULT_OK the group holds a new list instance that sees the draw stored in
        // between; single-digit balls come out padded with a leading space.
        assertNotSame(first, second);
        List<List<String>> rows = App.rows(second.getListView());
        assertEquals(4, rows.size());
        assertEquals(Arrays.asList("2026-12-11", " 1", " 9", "23", "33", "44", "46", "0"), rows.get(0));
    }
}
