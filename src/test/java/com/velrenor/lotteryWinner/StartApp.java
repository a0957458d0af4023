/*
 * Runs one whole start of the app for a person to read, asserting nothing: it serves the results
 * file, launches, presses the positive button of the first dialog, lets any started download
 * activity finish, launches again and prints the current tab's texts. The server is stopped in
 * finally, so its port is released even when a step throws.
 */
package com.velrenor.lotteryWinner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.velrenor.lotteryWinner.Updater.FileDownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as its launcher does, with the results server stand-in serving
 * stubs/results.txt, and prints what is on screen (README: -Dtab=N opens tab N, -Dpress=ID presses
 * a button of that tab).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = App.serveResults(new File("stubs/results.txt"));
        try {
            LotteryWinnerActivity app = App.launch(System.getProperty("tab"));
            // The latest dialog is taken to be the one shown at launch; the code assumes there is
            // one.
            AlertDialog eula = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            System.out.println("== Dialog: " + shadowOf(eula).getTitle() + "\n" + shadowOf(eula).getMessage());
            System.out.println("== Pressing: " + eula.getButton(AlertDialog.BUTTON_POSITIVE).getText());
            eula.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            App.idle();

            // Any intent started after the button press is run as FileDownloadActivity, whatever
            // component it names, and waited on before the second launch.
            Intent update = shadowOf((Activity) app).getNextStartedActivity();
            if (update != null) {
                System.out.println("== Started: " + update.getComponent().getShortClassName());
                App.waitUntilFinished(Robolectric.buildActivity(FileDownloadActivity.class, update).setup().get());
            }

            // Started again, as a user reopens it, the tabs show what the update stored.
            app = App.launch(System.getProperty("tab"));
            List<String> tabs = App.tabLabels(app);
            // The label is picked by getCurrentTab's index into the list from App.tabLabels, so
            // both must count the tabs in the same order.
            System.out.println("== Tabs: " + tabs + ", current: " + tabs.get(app.getTabHost().getCurrentTab()));
            Activity screen = app.getCurrentActivity();
            String press = System.getProperty("press");
            if (press != null) {
                System.out.println("== Pressing: " + press);
                // The -Dpress value must be a field of R.id: getField throws NoSuchFieldException
                // for an unknown name, and getInt(null) reads the static id.
                screen.findViewById(R.id.class.getField(press).getInt(null)).performClick();
            }
            StringBuilder out = new StringBuilder();
            print(screen.getWindow().getDecorView(), out);
            System.out.println("== Screen of " + screen.getClass().getSimpleName() + ":\n" + out);
        } finally {
            server.stop(0);
        }
    }

    /** Prints the screen's texts, a line for each row of views and for each row of a list. */
    private static void print(View view, StringBuilder out) {
        // The order of the checks matters: ListView and horizontal LinearLayout are also
        // ViewGroups and must be caught before the generic branch; buttons and edit fields are
        // TextViews and print their text, and any other non-group view prints nothing.
        if (view instanceof android.widget.ListView) {
            for (List<String> row : App.rows((android.widget.ListView) view))
                out.append("  | ").append(String.join("  ", row)).append('\n');
        } else if (view instanceof android.widget.LinearLayout
                && ((android.widget.LinearLayout) view).getOrientation() == android.widget.LinearLayout.HORIZONTAL) {
            List<String> texts = new ArrayList<String>();
            App.collect(view, texts);
            // A horizontal row with no texts adds no line.
            if (!texts.isEmpty())
                out.append("  ").append(String.join("  ", texts)).append('\n');
        } else if (view instanceof TextView) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            // Vertical layouts and other groups are walked child by child, so the lines follow the
            // view order.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                print(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }
}
