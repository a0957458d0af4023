package com.velrenor.lotteryWinner.Updater;

import android.app.ListActivity;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.SimpleCursorAdapter;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.velrenor.lotteryWinner.Analytics.DB.Provider.mmsResults;
import com.velrenor.lotteryWinner.R;

import java.util.Arrays;

/**
 * Builds an in-memory list of at most 20 draws: the five sorted regular numbers, the mega number
 * and the jackpot for each date.
 */
public class presentHistoricDataList extends ListActivity {
	
	// Google Ads
	private AdView adView;
	
	// Where to present our AD
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout must contain the LinearLayout hdlvAnalyticsViewBlia that receives the
		// banner.
		setContentView(R.layout.hdlv_historic_data);
		
		// Create the adView
		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
		
		// Lookup the LinearLayout that hosts the ad
        LinearLayout layout = (LinearLayout)findViewById(R.id.hdlvAnalyticsViewBlia);

        // Add the adView to it
        layout.addView(adView);
        
        AdRequest adRequest = new AdRequest();
        adRequest.addTestDevice(AdRequest.TEST_EMULATOR);             // Emulator
        adRequest.addTestDevice("057921F98438F274DE3531B296260873"); // My HTC Dream test device.
        adRequest.addTestDevice("66E0E9CB4CD1EA0CBD75B5B9274EE562"); // My HTC Desire test device.
        
        // Initiate a generic request to load it with an ad
        adView.loadAd(adRequest);

		
		
		Cursor cursor = null;
		Cursor cursor_regular = null;
		Cursor cursor_mega = null;
		Cursor cursor_jackpot = null;
		
		String uno = "";
		String dos = "";
		String tres = "";
		String quattro = "";
		String sinco = "";
		// Holds the five padded numbers so Arrays.sort can put them in ascending order.
		String uno_dos_tres_quattro_sinco[] = {"", "", "", "", ""};
		String mega_Ball = "";
		
				
		// Never incremented, so every row's _id is "0".
		int id = 0;
		String Date = "";
		
		String selection = null;

		String jackPot = "0";
		// Create cursor by adding data to it.
		MatrixCursor list_of_numbers = new MatrixCursor(new String[] { "_id", "Date", "Uno", "Dos", "Tres", "Quattro" ,"Sinco", "Mega_Ball", "JackPot"});
		// load all dates from the table and show it. 
		cursor = getContentResolver().query(mmsResults.CONTENT_URI_RESULTS_MEGABALL, null, selection,
								null, mmsResults.DEFAULT_SORT_ORDER_DATE);

		// With no draws, isAfterLast is true at once and the list stays empty.
		cursor.moveToFirst();
		// Used to cut off the number of presenting records
		int number_of_presenting_records = 20;
		int currently_presenting_record = 0;

		// Stops after 20 dates, taken in DEFAULT_SORT_ORDER_DATE order.
		while (!cursor.isAfterLast() && currently_presenting_record < number_of_presenting_records) {
			// Increment Presenting Record Number
			++currently_presenting_record;
			Date = cursor.getString(cursor.getColumnIndex(mmsResults.DRAW_DATE));
			
			// The date is embedded in quotes, and each query prefixes the column with its own
			// table name.
			selection = "lottery_results_mms_numbers." + mmsResults.DRAW_DATE + " = " + "'" + Date + "'";

			cursor_regular = getContentResolver().query(mmsResults.CONTENT_URI_RESULTS_REGULAR, null, selection,
					 null, mmsResults.DEFAULT_SORT_ORDER_NUMBER) ;

			// show the numbers selected 
			cursor_regular.moveToFirst();
			
			// Extract only first 5 of 5

			uno = cursor_regular.getString(cursor_regular.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER));
			// in case we have not only 2 digit number but single digit number
			// then add space for it, in order to look straight under 2 digit number.
			if(uno.length() != 2){
				// A single digit gets padded: "7" becomes " 7", which sorts before "12" because a
				// space precedes digits.
				uno = " " + uno;
			};
			uno_dos_tres_quattro_sinco[0] = uno;
			// The date needs at least five regular rows, since reading past the last row throws.
			cursor_regular.moveToNext();
			dos = cursor_regular.getString(cursor_regular.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER));
			// in case we have not only 2 digit number but single digit number
			// then add space for it, in order to look straight under 2 digit number.
			if(dos.length() != 2){
				dos = " " + dos;
			};
			uno_dos_tres_quattro_sinco[1] = dos;
			uno = uno + " " + dos;

			cursor_regular.moveToNext();
			tres = cursor_regular.getString(cursor_regular.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER));
			// in case we have not only 2 digit number but single digit number
			// then add space for it, in order to look straight under 2 digit number.
			if(tres.length() != 2){
				tres = " " + tres;
			};
			uno_dos_tres_quattro_sinco[2] = tres;
			// intermediary result
			uno = uno + " " + tres;

			cursor_regular.moveToNext();
			quattro = cursor_regular.getString(cursor_regular.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER));
			// in case we have not only 2 digit number but single digit number
			// then add space for it, in order to look straight under 2 digit number.
			if(quattro.length() != 2){
				quattro = " " + quattro;
			};
			uno_dos_tres_quattro_sinco[3] = quattro;
			// intermediary result
			uno = uno + " " + quattro;

			cursor_regular.moveToNext();
			sinco = cursor_regular.getString(cursor_regular.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER));
			// in case we have not only 2 digit number but single digit number
			// then add space for it, in order to look straight under 2 digit number.
			if(sinco.length() != 2){
				sinco = " " + sinco;
			};
			uno_dos_tres_quattro_sinco[4] = sinco;

			// the leading space of single digit numbers makes the string order match the numeric order
			Arrays.sort(uno_dos_tres_quattro_sinco);
			
			uno = uno + " " + sinco;
			
			// into selection we want to add which table we are working with.
			// So it is need to be specific
			selection = "lottery_results_mms_megaball." + mmsResults.DRAW_DATE + " = " + "'" + Date + "'";
			
			cursor_mega = getContentResolver().query(mmsResults.CONTENT_URI_RESULTS_MEGABALL, null, selection,
					 null, mmsResults.DEFAULT_SORT_ORDER_NUMBER) ;
			// show the numbers selected 
			cursor_mega.moveToFirst();
			

			// Only the first mega row for the date is used.
			mega_Ball = cursor_mega.getString(cursor_mega.getColumnIndex(mmsResults.MMS_MEGA_NUMBER));
			
			// into selection we  add which table we are working with.
			// So it is need to be specific
			selection = "lottery_results_mms_jackpot." + mmsResults.DRAW_DATE + " = " + "'" + Date + "'";
			// Reset for each date so a draw without a jackpot shows "0" and not the previous
			// draw's amount.
			jackPot = "0";
			
			// Any failure here, including an empty jackpot result, keeps jackPot at "0".
			try{
				cursor_jackpot = getContentResolver().query(mmsResults.CONTENT_URI_RESULTS_JACKPOT, null, selection,
						 null, mmsResults.DEFAULT_SORT_ORDER_NUMBER) ;
					// put in the LIST, query need for every date record. and then if match, then put this match in the LIST. Else put zero. 
		
					
					// show the numbers selected 
					cursor_jackpot.moveToFirst();
					
					
					jackPot = cursor_jackpot.getString(cursor_jackpot.getColumnIndex(mmsResults.JackPot));
					

			}catch(Exception jkpt_ex){
				// For this date there was no Jackpot awarded
			}
			// push whole this analyzed line into row of MatrixCursor.
			list_of_numbers.addRow(new String[]{ String.valueOf(id), Date, uno_dos_tres_quattro_sinco[0],uno_dos_tres_quattro_sinco[1],
										uno_dos_tres_quattro_sinco[2],uno_dos_tres_quattro_sinco[3],uno_dos_tres_quattro_sinco[4],
										mega_Ball, jackPot
										});
			
			
			// The cursors for each date are closed before moving on to the next one.
			cursor_regular.close();
			cursor_mega.close();
			cursor_jackpot.close();
			cursor.moveToNext();

		}
		
		
		cursor.close();

		
		
		// Now create an array adapter and set it to display using our row
		ListAdapter adapter = new SimpleCursorAdapter(this,
		 R.layout.historic_data_list_item,
		 list_of_numbers, 
		 new String[]{"Date", "Uno", "Dos","Tres","Quattro", "Sinco", "Mega_Ball", "JackPot"},
		 new int[]{R.id.hdlvDate, R.id.hdlvUno, R.id.hdlvDos, R.id.hdlvTres, R.id.hdlvQuattro, R.id.hdlvSinco, R.id.hdlvMegaBall, R.id.hdlvJackPot});

		setListAdapter(adapter);
	}
	@Override
    public void onDestroy() {
            // Releases the banner's resources before the activity is destroyed.
            if (adView != null) {
                    adView.destroy();
            }
            super.onDestroy();
	}

}
