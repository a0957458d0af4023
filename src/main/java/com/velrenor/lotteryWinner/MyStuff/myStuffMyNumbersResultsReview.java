/*
 * Shows, for one draw date taken from the launching Intent, the stored draw numbers and each of
 * the user's pick sets for that date, each with a label saying how well it matched. onCreate reads
 * the draw through get_lottery_draw_numbers, then queries the user's table for pick-set flags and
 * hands each flag to get_my_stuff_draw_numbers to fetch that set's six numbers. calculate_score
 * turns the two arrays into a tier from 0 to 9, and getFinalScoreString turns that tier, or -1 for
 * a date with no stored draw, into text. Each set becomes one row of an in-memory MatrixCursor
 * shown through a SimpleCursorAdapter, and a banner ad is added below.
 */
package com.velrenor.lotteryWinner.MyStuff;

import android.app.ListActivity;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.velrenor.lotteryWinner.Analytics.DB.Provider.mmsResults;
import com.velrenor.lotteryWinner.R;

import java.util.Arrays;

public class myStuffMyNumbersResultsReview  extends ListActivity
{
	// ~~~~~~~~~~~~~~~~~~~~~~~~AdMob~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    
	// ~~~~~~~~~~~~~~~~~~~~~~~~~AdMob~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

	private static final String[] LOTTERY_RESULTS_PROJECTION = null;

	/**
	 * Each accessor calls findViewById again on every call, so these only find views after
	 * setContentView has run in onCreate.
	 */
	public TextView DrawDate()
	{
		return (TextView) findViewById(R.id.msmnHeaderDrawDate);
	}
	
	public TextView LotteryNumberOne()
	{
		return (TextView) findViewById(R.id.ms_lottery_nUno);
	}

	public TextView LotteryNumberTwo()
	{
		return (TextView) findViewById(R.id.ms_lottery_nDos);
	}
	
	public TextView LotteryNumberThree()
	{
		return (TextView) findViewById(R.id.ms_lottery_nTres);
	}
	
	public TextView LotteryNumberFour()
	{
		return (TextView) findViewById(R.id.ms_lottery_nQuattro);
	}
	
	public TextView LotteryNumberFive()
	{
		return (TextView) findViewById(R.id.ms_lottery_nSinco);
	}
	
	public TextView LotteryNumberMega()
	{
		return (TextView) findViewById(R.id.ms_lottery_nMega);
	}
	
	//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~Get lottery draw number for the specific Date~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	private int[] get_lottery_draw_numbers(String Date)
	{
		// Returns five regular numbers in ascending order at 0..4 and the megaball at 5, or six
		// zeros when the date has no regular-number row; onCreate reads a 0 at index 0 as that
		// no-draw marker.
		int draw_numbers [] = new int [6];
		Cursor populate_results;
		String Projection [] = null;
		String WhereClause = new StringBuilder()
		.append("lottery_results_mms_numbers."
		+ mmsResults.DRAW_DATE + " = ?")
		.toString();
		
		populate_results = getContentResolver().query(
				mmsResults.CONTENT_URI_RESULTS_REGULAR, // Use the default content
										// URI
				Projection, // Projection columns
				WhereClause,// Selection where clause
				new String[] { Date }, // Selection clause args
				mmsResults.DEFAULT_SORT_ORDER_NUMBER // Regular numbers sort order
		);
		
		// Reads the first five rows of the result, one regular number per row; values are trimmed
		// before parsing, and a non-numeric string makes Integer.valueOf throw
		// NumberFormatException.
		if (populate_results.moveToFirst())
		{
			draw_numbers [0] = Integer.valueOf(populate_results.
					getString(populate_results.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)).trim());
			populate_results.moveToNext();
			draw_numbers [1] = Integer.valueOf(populate_results.
					getString(populate_results.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)).trim());
			populate_results.moveToNext();
			draw_numbers [2] = Integer.valueOf(populate_results.
					getString(populate_results.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)).trim());
			populate_results.moveToNext();
			draw_numbers [3] = Integer.valueOf(populate_results.
					getString(populate_results.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)).trim());
			populate_results.moveToNext();
			draw_numbers [4] = Integer.valueOf(populate_results.
					getString(populate_results.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)).trim());
			
			// Example: rows 23, 5, 41, 12, 30 give [23,5,41,12,30,0], which sorts to
			// [0,5,12,23,30,41]; the shift below yields [5,12,23,30,41,41], and the megaball then
			// replaces index 5.
			Arrays.sort(draw_numbers);
			
			// draw_numbers[5] was still 0, so after sorting the regular balls sit in 1..5; shift them down
			draw_numbers[0] = draw_numbers[1];
			draw_numbers[1] = draw_numbers[2];
			draw_numbers[2] = draw_numbers[3];
			draw_numbers[3] = draw_numbers[4];
			// After this copy, index 5 still repeats the largest regular number, which is why the
			// megaball read below has to overwrite it.
			draw_numbers[4] = draw_numbers[5];
	        
			WhereClause = new StringBuilder()
	        .append("lottery_results_mms_megaball."
	        + mmsResults.DRAW_DATE + " = ?")
	        .toString();
			
			// The megaball is stored in a separate table, so a second query on the same date
			// fetches it, and only its first row is read.
			Cursor populate_results_megaball = getContentResolver().query(
					mmsResults.CONTENT_URI_RESULTS_MEGABALL, // Use the default content
											// URI
					Projection, // Projection columns
					WhereClause,// Selection where clause
					new String[] { Date }, // Selection clause args
					mmsResults.DEFAULT_SORT_ORDER_NUMBER // Regular numbers sort order
			);
			populate_results_megaball.moveToFirst();
			draw_numbers [5] = Integer.valueOf(populate_results_megaball.
					getString(populate_results_megaball.getColumnIndex(mmsResults.MMS_MEGA_NUMBER)).trim());
			populate_results.close();
			populate_results_megaball.close();
		} //End of if(populate_results.moveToFirst())
		else
		{
			// Six zeros mean that no draw is stored for this date yet.
			draw_numbers [0] = 0;
			draw_numbers [1] = 0;
			draw_numbers [2] = 0;
			draw_numbers [3] = 0;
			draw_numbers [4] = 0;
			draw_numbers [5] = 0;
			populate_results.close();
		}
		return draw_numbers;
	} //End of private int[] get_lottery_draw_numbers(String Date)
	
	//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~get user picked numbers~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	private int[] get_my_stuff_draw_numbers(String Flag){
		
		// Gathers one pick set: all rows whose MMS_MEGA_FLAG equals Flag, in
		// DEFAULT_SORT_ORDER_DATE order. The first row supplies the megaball at index 5 and the
		// next five rows the regular numbers at 0..4, which are kept in row order and not sorted.
		int my_numbers [] = new int [6];
		Cursor dates_my_stuff;
        String values_unique [] =
                { mmsResults.DRAW_DATE,
                  mmsResults.MMS_REGULAR_NUMBER,
                  mmsResults.MMS_MEGA_FLAG
                };
        // Flag goes into the SQL as a quoted literal rather than a bound argument, exactly as
        // onCreate read it from its cursor.
        String WhereClause = new StringBuilder()
        .append("lottery_mms_my_stuff." 
        + mmsResults.MMS_MEGA_FLAG + " = '" + Flag + "' " )
        .toString();
		
        dates_my_stuff = getContentResolver().query
		(mmsResults.CONTENT_URI_MY_STUFF, // Use the default content URI
				 values_unique, // Projection columns
				 WhereClause, // Selection where clause
				 null, // Selection clause args
				 mmsResults.DEFAULT_SORT_ORDER_DATE // default sort order
		);
        
        dates_my_stuff.moveToFirst();
        // Unlike the draw query, these values are parsed without trim(), so the stored strings
        // must already be plain digits.
        my_numbers[5] = Integer.valueOf(dates_my_stuff.getString(
				dates_my_stuff.getColumnIndex(mmsResults.MMS_MEGA_NUMBER)));
        dates_my_stuff.moveToNext();
        my_numbers[0] = Integer.valueOf(dates_my_stuff.getString(
				dates_my_stuff.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)));
        dates_my_stuff.moveToNext();
        my_numbers[1] = Integer.valueOf(dates_my_stuff.getString(
				dates_my_stuff.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)));
        dates_my_stuff.moveToNext();
        my_numbers[2] = Integer.valueOf(dates_my_stuff.getString(
				dates_my_stuff.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)));
        dates_my_stuff.moveToNext();
        my_numbers[3] = Integer.valueOf(dates_my_stuff.getString(
				dates_my_stuff.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)));
        dates_my_stuff.moveToNext();
        my_numbers[4] = Integer.valueOf(dates_my_stuff.getString(
				dates_my_stuff.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)));
		
		dates_my_stuff.moveToNext();
        dates_my_stuff.close();
		return my_numbers;
	}
	
	//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~Calculate Score~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	private int calculate_score(int [] lottery_draw_numbers, int[] my_stuff_draw_numbers){
		// Counts regular matches by comparing every draw number with every pick number, so the
		// order of either array does not matter. The mega match is tracked on its own, and the
		// switch maps the pair to a tier from 0 to 9.
		int SCORE = 0;
		int local_score_mega = 0;
		int local_score = 0;
		if (lottery_draw_numbers[5] == my_stuff_draw_numbers[5])
		{
			local_score_mega = 1;
		}
		for (int i = 0; i < 5; i++)
		{
			for (int j = 0; j < 5; j++)
			{
				// Equal values repeated in either array count once per matching pair, so
				// duplicates can push local_score past 5 into the default branch.
				if (lottery_draw_numbers[i] == my_stuff_draw_numbers[j])
						{
							local_score++;
						}
			}
		} //End of for (int i = 0; i < 5; i++)
		// Example: draw [5,12,23,30,41,7] and pick [12,41,3,9,30,7] give local_score 3 with a mega
		// match, so SCORE is 5; without the megaball match it would be 4, and fewer than three
		// regular matches without it score 0.
		switch(local_score)
		{
			case 0: if (local_score_mega == 1)
					{
						SCORE = 1;
					}
					else
					SCORE = 0;
					break;
			case 1: if (local_score_mega == 1)
					{
						SCORE = 2;
					}
			else
				SCORE = 0;
					break;
			case 2: if (local_score_mega == 1)
					{
						SCORE = 3;
					}
					else
				SCORE = 0;
					break;
			case 3: if (local_score_mega == 1)
					{
						SCORE = 5;
					}
					else
				SCORE = 4;
					break;
			case 4: if (local_score_mega == 1)
					{
						SCORE = 7;
					}
					else
				SCORE = 6;
					break;
			case 5: if (local_score_mega == 1)
					{
						SCORE = 9;
					}
					else
				SCORE = 8;
					break;
			default: throw new IllegalArgumentException(
					"TOO MANY MATCHES " + lottery_draw_numbers +
					"   " + my_stuff_draw_numbers);
		}//end of switch
		return SCORE;
	}
	//~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~END Calculate Score~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	
  //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~Generate Results Final Summary~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	private String getFinalScoreString(int finalScore) 
	{
		// Maps each calculate_score tier, plus -1 (which onCreate passes for a date without a
		// stored draw), to the text shown in the Status column; any other value throws.
		String finalScoreString;
		switch(finalScore)
		{
		case -1: finalScoreString = "   Draw will occur in the Future";
				break;
		case 0: finalScoreString = "   Does not appear to be a Winner";
				break;
		case 1: finalScoreString = "   Matching MegaBall";
				break;
		case 2: finalScoreString = "   Matching MegaBall and Regular Ball";
				break;
		case 3: finalScoreString = "   Matching MegaBall and TWO Regular Balls";
				break;
		case 4: finalScoreString = "   Matching THREE Regular Balls";
				break;
		case 5: finalScoreString = "   Matching MegaBall and THREE Regular Balls";
				break;
		case 6: finalScoreString = "   Matching FOUR Regular Balls";
				break;
		case 7: finalScoreString = "   Matching MegaBall and FOUR Regular Balls";
				break;
		case 8: finalScoreString = "   Matching FIVE Regular Balls";
				break;
		case 9: finalScoreString = "   JACKPOT";
				break;
			default: throw new IllegalArgumentException("ERROR PROCESSING RESULTS" + finalScore);
		} // End of switch (score)
		return finalScoreString;
	}
  //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~Generate Results Final Summary Ends~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ms_my_numbers);
		Cursor dates_my_stuff;
		int id = 0;
		// The _id column is included because CursorAdapter requires one; it is the only column not
		// bound to a view.
		String [] DUMMY_PROJECTION = 
				{
					"_id",
					"Uno",
					"Dos",
					"Tres",
					"Quattro",
					"Sinco",
					"Mega_Ball",
					"Status"
				};
		
		// The cursor starts empty and the adapter wraps it at once, but setListAdapter runs only
		// after the loop below has added every row.
		MatrixCursor my_results = new MatrixCursor(DUMMY_PROJECTION);
		
		// Column names and view ids pair up by position, from Uno to msmnUno through Status to
		// msmnResult.
		ListAdapter adapter = new SimpleCursorAdapter
		
		(
				this,
				R.layout.msmn_details,
				my_results,
				new String[] {"Uno", "Dos", "Tres", "Quattro", "Sinco", "Mega_Ball",
							  "Status"
							},
				new int[] {R.id.msmnUno, R.id.msmnDos,
						R.id.msmnTres, R.id.msmnQuattro,
						R.id.msmnSinco, R.id.msmnMega,
						R.id.msmnResult
						}
		);
		String [] LOTTERY_DATES_PROJECTION =
		{ mmsResults.DRAW_DATE}; //Date Range constraints
		
		// The launching Intent must carry a Date extra; the same string fills the header and is
		// the query argument for both tables.
		String Date = getIntent().getExtras().getString("Date");
		DrawDate().setText(Date);
		//Set Drawing Numbers
		int lottery_draw_numbers [] = get_lottery_draw_numbers(Date);
		// A 0 at index 0 is the no-draw marker, so the number fields are cleared rather than
		// showing zeros.
		if (lottery_draw_numbers [0] == 0)
		{
			LotteryNumberOne().setText("");
			LotteryNumberTwo().setText("");
			LotteryNumberThree().setText("");
			LotteryNumberFour().setText("");
			LotteryNumberFive().setText("");
			LotteryNumberMega().setText("");
		}
		else
		{
			LotteryNumberOne().setText(String.valueOf(lottery_draw_numbers[0]));
			LotteryNumberTwo().setText(String.valueOf(lottery_draw_numbers[1]));
			LotteryNumberThree().setText(String.valueOf(lottery_draw_numbers[2]));
			LotteryNumberFour().setText(String.valueOf(lottery_draw_numbers[3]));
			LotteryNumberFive().setText(String.valueOf(lottery_draw_numbers[4]));
			LotteryNumberMega().setText(String.valueOf(lottery_draw_numbers[5]));
		}//end of else
		
        // Besides matching the date, keeps only rows whose _ID column equals their MMS_MEGA_FLAG
        // column, so each flag returned here names a group that get_my_stuff_draw_numbers then
        // reads in full.
        String WhereClause = new StringBuilder()
        .append("lottery_mms_my_stuff." 
        + mmsResults.DRAW_DATE + " = ? AND "
        + mmsResults._ID +
        " = " + mmsResults.MMS_MEGA_FLAG)
        .toString();
        

		
        String values_unique [] = {mmsResults.MMS_MEGA_FLAG};
		dates_my_stuff = getContentResolver().query(
				mmsResults.CONTENT_URI_MY_STUFF, // Use the default content URI
										 // to retrieve entries from all dates
				values_unique, // Projection columns
				WhereClause, // Selection where clause
				new String[] { Date }, // Selection clause args
				mmsResults.DEFAULT_SORT_ORDER_DATE // default sort order
		);
		
		dates_my_stuff.moveToFirst();
		while (!dates_my_stuff.isAfterLast())
		{
			int my_stuff_draw_numbers [] = get_my_stuff_draw_numbers(dates_my_stuff.getString
					(dates_my_stuff.getColumnIndex(mmsResults.MMS_MEGA_FLAG)));
			// The score is computed even when no draw is stored, but -1 replaces it below so the
			// label says the draw is still to come.
			int score = calculate_score(lottery_draw_numbers, my_stuff_draw_numbers);
			int finalScore;
			if (lottery_draw_numbers [0] == 0)
			{
				finalScore = -1; // Draw in the Future
			}
			else
			{
				finalScore = score;
			}
			String finalScoreString = getFinalScoreString(finalScore);
			
			// Values are added as strings in DUMMY_PROJECTION order, with the pick numbers in
			// their stored row order.
			my_results.addRow(new String [] { 
					String.valueOf(id),
					String.valueOf(my_stuff_draw_numbers[0]),
					String.valueOf(my_stuff_draw_numbers[1]),
					String.valueOf(my_stuff_draw_numbers[2]),
					String.valueOf(my_stuff_draw_numbers[3]),
					String.valueOf(my_stuff_draw_numbers[4]),
					String.valueOf(my_stuff_draw_numbers[5]),
					finalScoreString
										});
			dates_my_stuff.moveToNext();
		} //End of while (!dates_my_stuff.isAfterLast())	
		dates_my_stuff.close();
		setListAdapter(adapter);
		// AdMob
		
		// Create the adView
		AdView adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
		
		// Lookup the LinearLayout that holds the ad
		LinearLayout layout = (LinearLayout)findViewById(R.id.msmnAdHolder);
		
		// Add the adView to it
		layout.addView(adView);
		
		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();
		// Requests from the emulator and the two listed device ids are flagged as test requests,
		// so those devices receive test ads.
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adRequest.addTestDevice("05484802FC767586809E5E4F39E866E6");
		adRequest.addTestDevice("66BC7F0694D95D329CDD9206AD955B64");
		adView.loadAd(adRequest);

		// AdMob Ends
	}
}
