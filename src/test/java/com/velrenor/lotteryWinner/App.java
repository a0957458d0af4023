/*
 * Robolectric helpers shared by the tests. They start LotteryWinnerActivity on a chosen tab, click
 * through the licence dialog and drain the main looper so posted work runs. They also read what
 * list and form views show, seed the provider with draws and start a local results server. Tests
 * usually call open first, then a reading helper such as rows. The provider that resolver reaches
 * is the same one the activities use.
 */
package com.velrenor.lotteryWinner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.velrenor.lotteryWinner.Analytics.DB.Provider.mmsResults;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import resultsserver.ResultsServer;

/** Test helper: starts the app as its launcher does, behind the licence agreement. */
final class App {

    private App() {
    }

    static LotteryWinnerActivity launch(String tab) {
        // The tab goes in as the "Selected Tab" extra; null sends no extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryWinnerActivity.class);
        if (tab != null)
            intent.putExtra("Selected Tab", tab);
        // setup runs the create, start and resume callbacks; idle then runs any tasks they posted
        // to the main looper.
        LotteryWinnerActivity activity = Robolectric.buildActivity(LotteryWinnerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the app and accepts the licence agreement in its dialog. */
    static LotteryWinnerActivity open(String tab) {
        LotteryWinnerActivity activity = launch(tab);
        // Relies on the licence dialog being the latest alert, which holds while preferences start
        // empty; accepting stores the flag and moves on to copyDatabase.
        AlertDialog eula = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        eula.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return activity;
    }

    /** The My Stuff number fields: five regular balls, then the mega ball. */
    static final int[] FIELDS = { R.id.msNumeroUno, R.id.msNumeroDos, R.id.msNumeroTres, R.id.msNumeroQuattro,
            R.id.msNumeroSinco, R.id.msMegaNumero };

    static List<String> fields(Activity myStuff) {
        List<String> texts = new ArrayList<String>();
        for (int id : FIELDS)
            texts.add(((TextView) myStuff.findViewById(id)).getText().toString());
        return texts;
    }

    /** The labels of the app's tabs, in their order. */
    static List<String> tabLabels(LotteryWinnerActivity app) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < app.getTabWidget().getTabCount(); i++)
            collect(app.getTabWidget().getChildTabViewAt(i), labels);
        return labels;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the results server stand-in on the port of the app's results_url setting. */
    static HttpServer serveResults(File results) throws IOException {
        // Reading the port from results_url makes FileDownloadActivity's download reach this
        // server without changing the app's setting.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.results_url)).getPort();
        return ResultsServer.start(port, results);
    }

    static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** Stores one draw through the provider; a jackpot of 0 stores no jackpot row. */
    static void storeDraw(String date, int mega, long jackPot, int... regular) {
        ContentValues values = new ContentValues();
        for (int ball : regular) {
            values.clear();
            values.put(mmsResults.DRAW_DATE, date);
            values.put(mmsResults.MMS_REGULAR_NUMBER, ball);
            resolver().insert(mmsResults.CONTENT_URI_RESULTS_REGULAR, values);
        }
        values.clear();
        values.put(mmsResults.DRAW_DATE, date);
        values.put(mmsResults.MMS_MEGA_NUMBER, mega);
        resolver().insert(mmsResults.CONTENT_URI_RESULTS_MEGABALL, values);
        if (jackPot > 0) {
            values.clear();
            values.put(mmsResults.DRAW_DATE, date);
            values.put(mmsResults.JackPot, jackPot);
            resolver().insert(mmsResults.CONTENT_URI_RESULTS_JACKPOT, values);
        }
    }

    /** The texts of each row of a list screen, as its adapter binds them. */
    static List<List<String>> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<List<String>> rows = new ArrayList<List<String>>();
        for (int i = 0; i < adapter.getCount(); i++) {
            List<String> row = new ArrayList<String>();
            // A null convertView makes the adapter bind a new view for every position, including
            // rows that would be off screen.
            collect(adapter.getView(i, null, list), row);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Walks depth first in child order and keeps only visible TextViews, so a row yields its texts
     * in the order its layout nests them.
     */
    static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /**
     * Polls every 20 ms for up to 20 s, idling the looper so the background thread's posted finish
     * can run; on timeout it returns quietly and the caller's assertion fails.
     */
    static void waitUntilFinished(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
    }
}
