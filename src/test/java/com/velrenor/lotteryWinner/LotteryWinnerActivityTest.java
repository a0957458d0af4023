/*
 * Robolectric tests of the main tabbed activity: which tab is current for a given launch extra,
 * the license dialog on first start, and what accepting or refusing it does. Accepting installs
 * the bundled analytics database and the English OCR trained data, stores a database version
 * preference and then starts FileDownloadActivity. Refusing or cancelling finishes the activity,
 * and that choice is not remembered. Tests start the activity through App.open or App.launch, run
 * posted work with App.idle, and read dialogs through ShadowAlertDialog and started intents
 * through the activity's shadow. ShadowAlertDialog.reset is called before a relaunch so that only
 * the new launch's dialog counts.
 */
package com.velrenor.lotteryWinner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.TextView;

import com.velrenor.lotteryWinner.Analytics.DB.Provider.analyticsProvider;
import com.velrenor.lotteryWinner.Analytics.DB.Provider.bDatabaseHelper;
import com.velrenor.lotteryWinner.MyStuff.entryPoint;
import com.velrenor.lotteryWinner.Updater.FileDownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LotteryWinnerActivityTest {

    /**
     * Reference copy of the trained data on the machine running the tests; the installed copy is
     * compared with it by byte length only.
     */
    private static final File OCR_DATA = new File("/usr/share/tesseract-ocr/5/tessdata/eng.traineddata");

    /**
     * Where the app is expected to place the trained data. External storage comes from the running
     * Robolectric environment, so the path is resolved on each call rather than once per class.
     */
    private static File tessdata() {
        return new File(Environment.getExternalStorageDirectory(), "tesseract/tessdata/eng.traineddata");
    }

    @Test
    public void startShowsFourTabsWithQuickPickCurrent() {
        LotteryWinnerActivity activity = App.open(null);

        // Tab labels in index order. With no extra, index 0 (Quick Pick) is current and its
        // activity shows its default lottery label.
        assertEquals(Arrays.asList("Quick Pick", "Analytics", "History", "My Stuff"), App.tabLabels(activity));
        assertEquals(0, activity.getTabHost().getCurrentTab());
        assertTrue(activity.getCurrentActivity() instanceof QuickPick);
        assertEquals("Mega Millions",
                ((TextView) activity.getCurrentActivity().findViewById(R.id.selectedLottery)).getText().toString());

        // An extra under an unrelated key is ignored, so the activity still falls back to tab 0.
        Intent otherExtras = new Intent(activity, LotteryWinnerActivity.class).putExtra("Other", "3");
        assertEquals(0, Robolectric.buildActivity(LotteryWinnerActivity.class, otherExtras).setup().get()
                .getTabHost().getCurrentTab());
    }

    @Test
    public void requestedTabIsCurrent() {
        // "3" selects the last tab, whose activity is the My Stuff entryPoint.
        LotteryWinnerActivity activity = App.open("3");

        assertEquals(3, activity.getTabHost().getCurrentTab());
        assertTrue(activity.getCurrentActivity() instanceof entryPoint);
    }

    /** Each table's definition and row count. */
    private static List<String> content(SQLiteDatabase db) {
        // Lets two databases be compared as lists: they are equal only when they hold the same app
        // tables with the same CREATE statements and the same row counts. For example, one extra
        // row or one changed column makes them differ.
        List<String> tables = new ArrayList<String>();
        // The name filter keeps only the app's tables and leaves out SQLite and Android
        // bookkeeping tables. Ordering by name makes two lists line up entry by entry.
        Cursor cursor = db.rawQuery("SELECT name, sql FROM sqlite_master WHERE type = 'table' AND name LIKE 'lottery%' ORDER BY name", null);
        while (cursor.moveToNext())
            tables.add(cursor.getString(1) + " " + DatabaseUtils.queryNumEntries(db, cursor.getString(0)));
        cursor.close();
        return tables;
    }

    @Test
    public void firstStartAsksForTheAgreementAndAcceptInstallsTheDataAndUpdates() throws Exception {
        LotteryWinnerActivity activity = App.launch(null);
        AlertDialog eula = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(eula.isShowing());
        assertEquals("License Agreement", shadowOf(eula).getTitle().toString());
        // While the agreement is pending nothing has been started, so the update screen waits for
        // acceptance.
        assertNull(shadowOf((Activity) activity).getNextStartedActivity());
        // Snapshot of the schema bDatabaseHelper itself creates, taken and closed before
        // acceptance; after acceptance the database file must hold the asset's bytes instead.
        bDatabaseHelper helper = new bDatabaseHelper(activity);
        List<String> created = content(helper.getReadableDatabase());
        helper.close();

        eula.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted to the main looper before the checks below.
        App.idle();

        File database = activity.getDatabasePath(analyticsProvider.DATABASE_NAME);
        // The installed database is a byte-for-byte copy of the analytics.db asset, replacing the
        // file the helper created above.
        assertArrayEquals(activity.getAssets().open("analytics.db").readAllBytes(), Files.readAllBytes(database.toPath()));
        SQLiteDatabase installed = SQLiteDatabase.openDatabase(database.getPath(), null,
                SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        assertEquals(analyticsProvider.DATABASE_VERSION, installed.getVersion());
        // Six lottery tables are expected, and the asset must match the freshly created schema in
        // both definitions and row counts.
        assertEquals(6, created.size());
        assertEquals(created, content(installed));
        installed.close();
        assertEquals(OCR_DATA.length(), tessdata().length());
        // Acceptance also stores "9" under "Current Database Version" in the "database"
        // preferences.
        assertEquals("9", RuntimeEnvironment.getApplication().getSharedPreferences("database", 0)
                .getString("Current Database Version", null));
        Intent update = shadowOf((Activity) activity).getNextStartedActivity();
        assertEquals(FileDownloadActivity.class.getName(), update.getComponent().getClassName());
        assertFalse(activity.isFinishing());

        // Reset clears the first dialog, so the null below proves the relaunch showed none:
        // acceptance is remembered and the update screen starts straight away.
        ShadowAlertDialog.reset();
        LotteryWinnerActivity again = App.launch(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(FileDownloadActivity.class.getName(),
                shadowOf((Activity) again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storageThatCannotTakeTheOcrDataStillStartsAndTheNextStartCopiesIt() throws Exception {
        // A file in the way of the OCR folder.
        File blocked = new File(Environment.getExternalStorageDirectory(), "tesseract");
        // An empty file named tesseract occupies the path where the folder has to be created, so
        // the copy cannot succeed.
        new FileOutputStream(blocked).close();

        LotteryWinnerActivity activity = App.open(null);

        // Nothing was copied, yet startup still went on to FileDownloadActivity.
        assertFalse(tessdata().exists());
        assertEquals(FileDownloadActivity.class.getName(),
                shadowOf((Activity) activity).getNextStartedActivity().getComponent().getClassName());
        blocked.delete();
        // With the file gone, another launch copies the data, so a failed copy is retried on a
        // later start instead of being treated as done.
        App.launch(null);
        assertEquals(OCR_DATA.length(), tessdata().length());
    }

    @Test
    public void refusingOrCancellingTheAgreementClosesTheApp() {
        LotteryWinnerActivity activity = App.launch(null);
        AlertDialog eula = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();

        // Declining finishes the activity without starting anything and is not remembered, so the
        // relaunch below shows the agreement again.
        eula.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        App.idle();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf((Activity) activity).getNextStartedActivity());
        ShadowAlertDialog.reset();
        LotteryWinnerActivity again = App.launch(null);
        AlertDialog asked = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(asked.isShowing());
        // Cancelling the dialog, as the back key would, also finishes the activity.
        asked.cancel();
        App.idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void analyticsTabStartsNoUpdate() {
        LotteryWinnerActivity activity = App.open("1");

        assertEquals(1, activity.getTabHost().getCurrentTab());
        // Unlike starts with no extra or with "3", opening straight to Analytics starts no update
        // activity.
        assertNull(shadowOf((Activity) activity).getNextStartedActivity());
    }
}
