/*
 * Shows the per-ball analysis table in one of six orders. Each button is paired by index with a
 * provider URI, and pressing it runs a new query. The resulting cursor goes to a single
 * SimpleCursorAdapter, which is created on the first query and re-pointed after that. The regular
 * list by ball number is queried during onCreate, so the adapter exists before onDestroy releases
 * its cursor.
 */
package com.velrenor.lotteryWinner.Analytics.Presentation;

import android.app.ListActivity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.velrenor.lotteryWinner.Analytics.DB.Provider.mmsResults;
import com.velrenor.lotteryWinner.R;

/**
 * Lists each ball with its frequency and cumulative jackpot, for the regular balls or the mega
 * ball, in the order of the button pressed. Regular balls by number are shown first.
 */
public class AnalyticsHistorySelector extends ListActivity {

	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	// Each button and the provider route whose order it shows.
	private static final int[] BUTTONS = { R.id.buttonOrder_by_Ball_Number, R.id.buttonOrder_by_Frequency,
			R.id.buttonOrder_by_JackPot, R.id.MB_buttonOrder_by_Ball_Number, R.id.MB_buttonOrder_by_Frequency,
			R.id.MB_buttonOrder_by_JackPot };
	/**
	 * Parallel to BUTTONS: ROUTES[i] is the URI shown by button BUTTONS[i], so both arrays must
	 * keep the same length and order.
	 */
	private static final Uri[] ROUTES = { mmsResults.CONTENT_URI_ANALYSIS_REGULAR,
			mmsResults.CONTENT_URI_ANALYSIS_REGULAR_FREQUENCY, mmsResults.CONTENT_URI_ANALYSIS_REGULAR_JACKPOT,
			mmsResults.CONTENT_URI_ANALYSIS_MEGA, mmsResults.CONTENT_URI_ANALYSIS_MEGA_FREQUENCY,
			mmsResults.CONTENT_URI_ANALYSIS_MEGA_JACKPOT };

	private AdView adView;
	private SimpleCursorAdapter adapter;

	private void present(Uri analysis) {
		Cursor cursor = getContentResolver().query(analysis, null, null, null, null);
		if (adapter == null) {
			// Both analysis tables name their ball column "number", so this one mapping binds
			// regular and mega rows alike.
			adapter = new SimpleCursorAdapter(this, R.layout.manage_account_list_item, cursor,
					new String[] { mmsResults.MMS_REGULAR_NUMBER, mmsResults.FREQUENCY, mmsResults.JackPot_Cumulative },
					new int[] { R.id.number, R.id.frequency, R.id.cumulative_jackpot });
			setListAdapter(adapter);
		} else {
			// changeCursor closes the previous cursor, so repeated button presses leave only the
			// latest one open.
			adapter.changeCursor(cursor);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.analytics_history_selector);

		for (int i = 0; i < BUTTONS.length; i++) {
			// Copied into a final local so each anonymous listener keeps its own URI rather than
			// the loop index.
			final Uri route = ROUTES[i];
			findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					present(route);
				}
			});
		}
		present(ROUTES[0]);

		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
		LinearLayout layout = (LinearLayout) findViewById(R.id.AnalyticsViewAdHolder);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(adRequest);
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		adapter.changeCursor(null);
		super.onDestroy();
	}
}
