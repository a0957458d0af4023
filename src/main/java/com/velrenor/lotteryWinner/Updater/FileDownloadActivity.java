/*
 * Runs one update pass with no layout of its own, then finishes. A background thread reads the
 * results file into whitespace-split lines. For each draw whose date is not yet stored, it inserts
 * the sorted regular balls, the mega ball and any nonzero jackpot, and adds the draw to each
 * ball's analysis row. Success and IO failure both end in finish on the UI thread; a failure first
 * shows a toast.
 */
package com.velrenor.lotteryWinner.Updater;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.velrenor.lotteryWinner.Analytics.DB.Provider.mmsResults;
import com.velrenor.lotteryWinner.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Downloads the results file (one draw a line: date, five numbers, mega ball, jackpot or 0 when
 * not won) from the results_url setting, stores the draws not stored yet, brings the ball
 * analysis up to date and finishes.
 */
public class FileDownloadActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String address = getString(R.string.results_url);

		// Network and provider work stay off the main thread; UI calls go back through
		// runOnUiThread.
		new Thread(new Runnable() {
			public void run() {
				try {
					storeResults(download(address));
				} catch (IOException e) {
					Log.w("AnalyticsDB", "results download failed: " + e);
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(), "Results download failed", Toast.LENGTH_SHORT).show();
						}
					});
				}
				runOnUiThread(new Runnable() {
					public void run() {
						finish();
					}
				});
			}
		}).start();
	}

	private List<String[]> download(String address) throws IOException {
		List<String[]> draws = new ArrayList<String[]>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(address).openStream(), "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				// Blank lines are skipped and runs of whitespace split fields, so "2026-12-01 41 5
				// 23 12 30 7 0" yields eight fields.
				if (line.trim().length() > 0)
					draws.add(line.trim().split("\\s+"));
			}
		} finally {
			reader.close();
		}
		return draws;
	}

	private void storeResults(List<String[]> draws) {
		ContentResolver resolver = getContentResolver();
		for (String[] draw : draws) {
			String date = draw[0];
			// Every stored draw has exactly one mega-ball row, so a row with this date means the
			// draw is already in and is skipped; repeated runs over the same file therefore add
			// nothing.
			Cursor stored = resolver.query(mmsResults.CONTENT_URI_RESULTS_MEGABALL, null,
					mmsResults.DRAW_DATE + " = ?", new String[] { date }, null);
			boolean known = stored.moveToFirst();
			stored.close();
			if (known)
				continue;

			int[] regular = new int[5];
			for (int i = 0; i < 5; i++)
				regular[i] = Integer.parseInt(draw[i + 1]);
			// Sorting stores 41 5 23 12 30 as 5, 12, 23, 30, 41.
			Arrays.sort(regular);
			int mega = Integer.parseInt(draw[6]);
			long jackPot = Long.parseLong(draw[7]);

			ContentValues values = new ContentValues();
			for (int ball : regular) {
				values.clear();
				values.put(mmsResults.DRAW_DATE, date);
				values.put(mmsResults.MMS_REGULAR_NUMBER, ball);
				resolver.insert(mmsResults.CONTENT_URI_RESULTS_REGULAR, values);
				analyse(resolver, mmsResults.CONTENT_URI_ANALYSIS_REGULAR, ball, jackPot);
			}
			values.clear();
			values.put(mmsResults.DRAW_DATE, date);
			values.put(mmsResults.MMS_MEGA_NUMBER, mega);
			resolver.insert(mmsResults.CONTENT_URI_RESULTS_MEGABALL, values);
			analyse(resolver, mmsResults.CONTENT_URI_ANALYSIS_MEGA, mega, jackPot);

			// A jackpot of 0 stores no jackpot row, though that same 0 was still added to each
			// ball's cumulative jackpot above.
			if (jackPot > 0) {
				values.clear();
				values.put(mmsResults.DRAW_DATE, date);
				values.put(mmsResults.JackPot, jackPot);
				resolver.insert(mmsResults.CONTENT_URI_RESULTS_JACKPOT, values);
			}
		}
	}

	// Adds one draw of this ball, and the jackpot won in it, to the ball's analysis row (_ID = ball).
	private void analyse(ContentResolver resolver, Uri analysis, int ball, long jackPot) {
		Uri row = ContentUris.withAppendedId(analysis, ball);
		Cursor cursor = resolver.query(row, null, null, null, null);
		cursor.moveToFirst();
		ContentValues values = new ContentValues();
		// Read, add, write back: ball 12 drawn on a date with jackpot 0 and again on one with
		// 185000000 ends with frequency 2 and cumulative 185000000.
		values.put(mmsResults.FREQUENCY, cursor.getLong(cursor.getColumnIndex(mmsResults.FREQUENCY)) + 1);
		values.put(mmsResults.JackPot_Cumulative,
				cursor.getLong(cursor.getColumnIndex(mmsResults.JackPot_Cumulative)) + jackPot);
		cursor.close();
		resolver.update(row, values, null, null);
	}
}
