/*
 * Puts the licence dialog in front of the database copy step. If the acceptance flag is already
 * stored, show hands straight to copyDatabase.show and returns its result. Otherwise it returns
 * false at once, and only the accept button later stores the flag and continues. Refusing or
 * cancelling stores nothing, so the dialog comes back on the next launch.
 */
package com.velrenor.lotteryWinner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Shows the licence agreement (assets/EULA) until the user accepts it. Acceptance is remembered
 * and leads on to copyDatabase; refusing or cancelling closes the activity.
 */
public class Eula {

	private static final String PREFERENCES_EULA = "eula";
	private static final String PREFERENCE_EULA_ACCEPTED = "eula.accepted";

	static boolean show(final Activity activity, final String SelTab) {
		final SharedPreferences preferences = activity.getSharedPreferences(
				PREFERENCES_EULA, Activity.MODE_PRIVATE);

		if (preferences.getBoolean(PREFERENCE_EULA_ACCEPTED, false)) {
			return copyDatabase.show(activity, SelTab);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.eula_title);
		builder.setCancelable(true);
		builder.setPositiveButton(R.string.eula_accept, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// commit writes the flag synchronously before the copy starts; the result of
				// copyDatabase.show is not used here.
				preferences.edit().putBoolean(PREFERENCE_EULA_ACCEPTED, true).commit();
				copyDatabase.show(activity, SelTab);
			}
		});
		builder.setNegativeButton(R.string.eula_refuse, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				activity.finish();
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				activity.finish();
			}
		});
		builder.setMessage(readEula(activity));
		builder.create().show();
		return false;
	}

	private static CharSequence readEula(Activity activity) {
		try (InputStream in = activity.getAssets().open("EULA");
				Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			return scanner.hasNext() ? scanner.next() : "";
		} catch (IOException e) {
			return "";
		}
	}
}
