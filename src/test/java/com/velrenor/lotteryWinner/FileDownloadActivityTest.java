/*
 * End-to-end tests of the results update. A temporary file is served on the results_url port. The
 * intent the app starts after the licence is accepted is captured and run as FileDownloadActivity.
 * The test then counts provider rows and reads the history and analysis screens. The server stops
 * after each test, freeing the port.
 */
package com.velrenor.lotteryWinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.velrenor.lotteryWinner.Analytics.DB.Provider.mmsResults;
import com.velrenor.lotteryWinner.Analytics.Presentation.AnalyticsHistorySelector;
import com.velrenor.lotteryWinner.Updater.FileDownloadActivity;
import com.velrenor.lotteryWinner.Updater.presentHistoricDataList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private File results;

    @After
    public void stopServer() {
        if (server != null)
            server.stop(0);
    }

    /**
     * Each line written is one draw in the download format: date, five regular balls, mega ball,
     * jackpot.
     */
    private void serve(String... draws) throws Exception {
        results = folder.newFile("results.txt");
        Files.write(results.toPath(), Arrays.asList(draws));
        server = App.serveResults(results);
    }

    private FileDownloadActivity run(Intent update) throws Exception {
        FileDownloadActivity activity = Robolectric.buildActivity(FileDownloadActivity.class, update).setup().get();
        App.waitUntilFinished(activity);
        // Fails if the activity is still not finishing after the helper's 20 s wait.
        assertTrue(activity.isFinishing());
        return activity;
    }

    private int count(Uri uri) {
        android.database.Cursor cursor = App.resolver().query(uri, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void storesNewDrawsOnceAndBringsTheAnalysisUpToDate() throws Exception {
        serve("2026-12-01 41 5 23 12 30 7 0",
                "2026-12-04 3 19 22 37 56 14 0",
                "2026-12-08 8 12 27 41 50 7 185000000");
        Intent update = shadowOf((Activity) App.open("0")).getNextStartedActivity();

        run(update);
        // The second pass finds every date stored, so counts stay at 3 draws × 5 = 15 regular
        // rows, 3 mega rows and 1 jackpot row, since only 2026-12-08 has a nonzero jackpot.
        run(update);

        assertEquals(15, count(mmsResults.CONTENT_URI_RESULTS_REGULAR));
        assertEquals(3, count(mmsResults.CONTENT_URI_RESULTS_MEGABALL));
        assertEquals(1, count(mmsResults.CONTENT_URI_RESULTS_JACKPOT));

        ListView history = ((presentHistoricDataList) App.launch("2").getCurrentActivity()).getListView();
        assertEquals(Arrays.asList(
                Arrays.asList("2026-12-08", " 8", "12", "27", "41", "50", "7", "185000000"),
                Arrays.asList("2026-12-04", " 3", "19", "22", "37", "56", "14", "0"),
                Arrays.asList("2026-12-01", " 5", "12", "23", "30", "41", "7", "0")), App.rows(history));

        AnalyticsHistorySelector analytics = (AnalyticsHistorySelector) App.launch("1").getCurrentActivity();
        analytics.findViewById(R.id.buttonOrder_by_Frequency).performClick();
        List<List<String>> regular = App.rows(analytics.getListView());
        // Balls 12 and 41 are the only ones drawn twice, both times including the 2026-12-08
        // jackpot, and 12 comes first by _ID; 3 then leads the balls drawn once.
        assertEquals(Arrays.asList("12", "2", "185000000"), regular.get(0));
        assertEquals(Arrays.asList("41", "2", "185000000"), regular.get(1));
        assertEquals(Arrays.asList("3", "1", "0"), regular.get(2));
        analytics.findViewById(R.id.MB_buttonOrder_by_Ball_Number).performClick();
        List<List<String>> mega = App.rows(analytics.getListView());
        // Index is ball minus one: mega 7 came up on 2026-12-01 and 2026-12-08, mega 14 once with
        // a 0 jackpot.
        assertEquals(Arrays.asList("7", "2", "185000000"), mega.get(6));
        assertEquals(Arrays.asList("14", "1", "0"), mega.get(13));

        // A later file with one more draw adds only that draw.
        Files.write(results.toPath(), Arrays.asList("2026-12-08 8 12 27 41 50 7 185000000",
                "2026-12-11 44 1 33 9 23 46 20000000"));
        // 2026-12-08 is skipped as stored; only 2026-12-11 adds 5 regular rows and, being nonzero,
        // a second jackpot row.
        run(update);
        assertEquals(20, count(mmsResults.CONTENT_URI_RESULTS_REGULAR));
        assertEquals(2, count(mmsResults.CONTENT_URI_RESULTS_JACKPOT));
        analytics = (AnalyticsHistorySelector) App.launch("1").getCurrentActivity();
        // Ball 23 was drawn on 2026-12-01 with no jackpot and on 2026-12-11 with 20000000, giving
        // frequency 2 and that total at index 22.
        assertEquals(Arrays.asList("23", "2", "20000000"), App.rows(analytics.getListView()).get(22));
    }

    @Test
    public void failedDownloadTellsTheUserAndStoresNothing() throws Exception {
        // Nothing is served here, so opening the URL fails with an IOException and the activity
        // takes its failure path.
        Intent update = shadowOf((Activity) App.open("0")).getNextStartedActivity();

        run(update);

        assertEquals("Results download failed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(mmsResults.CONTENT_URI_RESULTS_MEGABALL));
    }
}
