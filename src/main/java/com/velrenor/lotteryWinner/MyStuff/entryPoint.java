/*
 * Lets the user record lottery tickets (five regular numbers, a mega number and an intended draw
 * date) and lists, for each stored draw date, the best result any ticket reached against the
 * stored draw results. The OK button validates the fields and writes each ticket through the
 * content resolver as one header row holding the mega number plus five rows holding the regular
 * numbers, all linked by the header row's id in MMS_MEGA_FLAG. populate_adapter then rereads those
 * rows, pairs them with results from get_lottery_draw_numbers and ranks them with calculate_score
 * and getFinalScoreString into a MatrixCursor that backs the list. The scan button runs a camera
 * capture, a crop step chosen in doCrop, and digit-only OCR in onActivityResult that fills the
 * number fields. Tapping a list row opens myStuffMyNumbersResultsReview with that row's draw date.
 */
package com.velrenor.lotteryWinner.MyStuff;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.googlecode.tesseract.android.TessBaseAPI;
import com.velrenor.lotteryWinner.Analytics.DB.Provider.mmsResults;
import com.velrenor.lotteryWinner.QuickPick;
import com.velrenor.lotteryWinner.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class entryPoint extends ListActivity 
{
	
	String Date;	 
	String JackPot; 
	String Regular_Balls;
	String Mega_Ball;
	String Result_Status;
	String whereClause = null;
	Cursor regular_balls = null;
	Cursor mega_ball = null;
	Cursor jackpot = null;
	/**
	 * Both arrays use the same layout: slots 0 to 4 hold the regular numbers and slot 5 holds the
	 * mega number, which is the layout calculate_score compares.
	 */
	int[] lottery_draw_numbers = new int[6];
	int[] my_stuff_draw_numbers = new int[6];
	int Score = 0;
	/**
	 * Best score seen for the date being built in populate_adapter. The value -1 means no ticket
	 * was scored, which getFinalScoreString reports as a future draw. It is reset to -1 after each
	 * date.
	 */
	int FinalScore=-1;
	String FinalScoreString=null;
	
	/**
	 * A null projection makes each query that passes it return every column of the table.
	 */
	private static final String[] LOTTERY_RESULTS_PROJECTION = null;
		
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	
	/**
	 * Each view accessor repeats the findViewById lookup on every call. The click listener
	 * compares the clicked view against these same lookups to tell the buttons apart.
	 */
	private EditText NumeroUnoValue() 
	{
        return (EditText) findViewById(R.id.msNumeroUno);
    }
	private EditText NumeroDosValue() 
	{
        return (EditText) findViewById(R.id.msNumeroDos);
    }
	private EditText NumeroTresValue() 
	{
        return (EditText) findViewById(R.id.msNumeroTres);
    }
	private EditText NumeroQuattroValue() 
	{
        return (EditText) findViewById(R.id.msNumeroQuattro);
    }
    private EditText NumeroSincoValue() 
    {
        return (EditText) findViewById(R.id.msNumeroSinco);
    }
    private EditText NumeroMegaValue() 
    {
        return (EditText) findViewById(R.id.msMegaNumero);
    }
    private EditText IntendedDrawDate() 
    {
        return (EditText) findViewById(R.id.msSetDrawDate);
    }
    private Button btnOK() 
    {
        return (Button) findViewById(R.id.msOK); 
    }
    private Button btnClear() 
    {
        return (Button) findViewById(R.id.msClear); 
    }
    private Button btnScan() 
    {
        return (Button) findViewById(R.id.msScan); 
    }
    
    private DateFormat df() 
    {
    	return new DateFormat(); 
    }
    
    
    /**
     * Moves c forward, in place, to the next Tuesday or Friday, or leaves it unchanged if it
     * already is one, and returns that day as yyyy-MM-dd text. Because c is changed, calling this
     * again on the same Calendar returns the same day, since the shift for Tuesday and Friday is
     * zero.
     */
    private CharSequence nearest_draw_date(Calendar c)
    {
     	int day = c.get(Calendar.DAY_OF_WEEK);
	    	switch (day) 
	    	{
		        case Calendar.SUNDAY:
		        	// Sunday plus two days and Monday plus one day both land on Tuesday. Wednesday
		        	// plus two and Thursday plus one both land on Friday.
		        	c.add(Calendar.DATE,2); 
		            break;
		        case Calendar.MONDAY:
		        	c.add(Calendar.DATE,1);
		            break;
		        case Calendar.TUESDAY:
		        	c.add(Calendar.DATE,0);
		            break;
		        case Calendar.WEDNESDAY:
		        	c.add(Calendar.DATE,2); 
		            break;
		        case Calendar.THURSDAY:
		        	c.add(Calendar.DATE,1);
		            break;
		        case Calendar.FRIDAY:
		        	c.add(Calendar.DATE,0);
		            break;
		        case Calendar.SATURDAY:
		        	// Saturday needs three days to reach the following Tuesday.
		        	c.add(Calendar.DATE,3); 
		            break;
		        default:
		            throw new IllegalArgumentException("Unknown Day of the Week "+day);
		      }
	    	
	    	return DateFormat.format("yyyy-MM-dd", c); 
	    	
    	}

    /**
     * Accepts only text that, once trimmed, is exactly ten characters long and parses as a real
     * calendar date under yyyy-MM-dd. Null input returns false.
     */
    public boolean isValidDate(String inDate) 
	{
	 if (inDate == null)
	  return false;
		 SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		 // The length check rejects forms the parser would otherwise accept, such as a month or
		 // day written with one digit, which give fewer than ten characters.
		 if (inDate.trim().length() != dateFormat.toPattern().length())
		  return false;
		 // Non-lenient parsing rejects out-of-range parts, such as month 13 or day 32, instead of
		 // rolling them into the following month or year.
		 dateFormat.setLenient(false);
		 try 
		 {
			 dateFormat.parse(inDate.trim());
		 }
	 catch (ParseException pe)
	  {
		 return false;
	  }
	  return true ;
	 }  
    
      
    /**
     * Returns the stored draw for Date as six ints: slots 0 to 4 hold the regular numbers in the
     * provider's number sort order, and slot 5 holds the mega number. When no regular-number rows
     * exist for that date every slot stays zero, and callers test slot 0 to tell a stored draw
     * from one not yet stored. The local whereClause and cursors shadow the fields of the same
     * names, which this method leaves untouched.
     */
    private int[] get_lottery_draw_numbers(String Date)
    {
    	int[] draw_numbers= new int[6];
    	
    	// The date is compared as a quoted string literal, so a row matches only when its stored
    	// text is identical.
    	String whereClause = "lottery_results_mms_numbers."+mmsResults.DRAW_DATE +" = '"+ Date +"'";
		 	
			Cursor regular_balls = getContentResolver().query
	        (
	        	mmsResults.CONTENT_URI_RESULTS_REGULAR, 
	        	LOTTERY_RESULTS_PROJECTION, 
	        	whereClause,
	        	null,
	        	mmsResults.DEFAULT_SORT_ORDER_NUMBER
	        );
			
			// moveToFirst returns false for an empty cursor, which selects the all-zero result.
			// The cursor is closed on both branches.
			if (!regular_balls.moveToFirst()) 
			{
				draw_numbers[0]=0;
				draw_numbers[1]=0;
				draw_numbers[2]=0;
				draw_numbers[3]=0;
				draw_numbers[4]=0;
				draw_numbers[5]=0;
				regular_balls.close();
			}
			else
			{
				// The five regular numbers come from five consecutive rows, so a stored draw is
				// expected to have at least five. Each value is trimmed before it is parsed.
				draw_numbers[0] = Integer.valueOf(regular_balls.getString(regular_balls.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)).trim());
				regular_balls.moveToNext();
				draw_numbers[1] = Integer.valueOf(regular_balls.getString(regular_balls.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)).trim());
				regular_balls.moveToNext();
				draw_numbers[2] = Integer.valueOf(regular_balls.getString(regular_balls.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)).trim());
				regular_balls.moveToNext();
				draw_numbers[3] = Integer.valueOf(regular_balls.getString(regular_balls.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)).trim());
				regular_balls.moveToNext();
				draw_numbers[4] = Integer.valueOf(regular_balls.getString(regular_balls.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)).trim());
	            
				// The mega number comes from a separate table keyed by the same draw date, and
				// only its first row is read.
				whereClause = "lottery_results_mms_megaball."+mmsResults.DRAW_DATE +" = '"+ Date +"'";
				
				
				Cursor mega_ball = getContentResolver().query
		        (
		        	mmsResults.CONTENT_URI_RESULTS_MEGABALL, 
		        	LOTTERY_RESULTS_PROJECTION, 
		        	whereClause,
		        	null,
		        	mmsResults.DEFAULT_SORT_ORDER_NUMBER
		        );
					
					mega_ball.moveToFirst();
					draw_numbers[5] = Integer.valueOf(mega_ball.getString(mega_ball.getColumnIndex(mmsResults.MMS_MEGA_NUMBER)).trim());
				
				regular_balls.close();
				mega_ball.close();
			}
    	
    	return draw_numbers;
    }
	
	 MatrixCursor my_results;
	 int id=0;
    	
	  /**
	   * Rebuilds the list from scratch, with one row per distinct draw date among saved tickets
	   * and a status text for the best score any ticket on that date reached. It is called from
	   * onCreate and again after each saved ticket, and the new adapter replaces the previous one.
	   */
	  private void populate_adapter()
	  {
		  // my_results is kept in a field because onListItemClick reads the draw date back from it
		  // by position. The column named _id is required by the cursor adapter.
		  my_results = new MatrixCursor(new String[]{"_id","Draw Date","Status"});
		  String[] values_unique = new String[]
		  {
				  mmsResults.DRAW_DATE
		  };
		  
		// The adapter is built around the still-empty cursor and is only attached with
		// setListAdapter after all rows have been added.
		ListAdapter adapter = new SimpleCursorAdapter
		        (
		        this,
		        R.layout.ms_details,
		        my_results,
		        new String[] {"Draw Date","Status"},
		        new int[] {R.id.ms_details_date,R.id.ms_details_result}); 
				
				Cursor dates;
				// Header rows are the only rows whose _ID equals their MMS_MEGA_FLAG, because the
				// OK handler sets a header's flag to its own id while the five number rows get the
				// header's id. This selection therefore returns DRAW_DATE values taken from ticket
				// headers only.
				whereClause = "lottery_mms_my_stuff."+mmsResults._ID +" = "+ mmsResults.MMS_MEGA_FLAG;
				
				
				dates = getContentResolver().query
				(
					mmsResults.CONTENT_URI_MY_STUFF_DISTINCT,
					values_unique,
					whereClause, 
					null,
					mmsResults.DEFAULT_SORT_ORDER_DATE
				);
				
	            
	            if (dates.moveToFirst()) 
				{
	            	while (!dates.isAfterLast()) 
					{
		            	// Each date's draw is loaded once and then compared with every ticket
		            	// saved for that date.
		            	lottery_draw_numbers = get_lottery_draw_numbers(dates.getString(dates.getColumnIndex(mmsResults.DRAW_DATE)));
						
		            	// A zero in slot 0 means no draw results are stored for this date. In that
		            	// case no ticket is scored and FinalScore stays -1, which later shows as a
		            	// future draw.
		            	if (lottery_draw_numbers[0] != 0)
		            	{
			           
			            	
							// Selects the header rows for this date. Their MMS_MEGA_FLAG values
							// identify each ticket, and each ticket is scored separately.
							whereClause = "lottery_mms_my_stuff."+mmsResults.DRAW_DATE +" = '"+ dates.getString(dates.getColumnIndex(mmsResults.DRAW_DATE)) +"' AND "+ mmsResults._ID +" = "+mmsResults.MMS_MEGA_FLAG;
					    	
							String[] values_unique_flag = new String[]
				        	                                   {
				        			  mmsResults.MMS_MEGA_FLAG
				        	                                   };
			            	
							Cursor dates_my_stuff = getContentResolver().query
							(
								mmsResults.CONTENT_URI_MY_STUFF,
								values_unique_flag,
								whereClause, 
								null,
								mmsResults.DEFAULT_SORT_ORDER_DATE
							);

							dates_my_stuff.moveToFirst();

								while (!dates_my_stuff.isAfterLast()) 
								{
									// Loads the six numbers of one ticket, in the same slot layout
									// as the draw, using the header's flag.
									my_stuff_draw_numbers = get_my_stuff_draw_numbers(dates_my_stuff.getString(dates_my_stuff.getColumnIndex(mmsResults.MMS_MEGA_FLAG)));					
									Score = calculate_score(lottery_draw_numbers, my_stuff_draw_numbers);
									
									// Only the best ticket per date is kept: with two tickets
									// scoring 3 and 6, FinalScore ends at 6.
									if (Score > FinalScore)
									{
										FinalScore=Score;
									}
									
									dates_my_stuff.moveToNext(); 
								}
							dates_my_stuff.close();
						}
	            	
	            		// The score is converted before the reset so the row gets this date's
	            		// result. The reset makes the next date start from -1 instead of
	            		// inheriting this date's maximum.
	            		FinalScoreString=getFinalScoreString(FinalScore);
	            		FinalScore=-1;
			        	
			        	// Row values follow the column order given to the MatrixCursor: _id, then
			        	// the draw date, then the status text.
			        	my_results.addRow(new String[]
		                                  {
			        				  String.valueOf(id),
			        				  dates.getString(dates.getColumnIndex(mmsResults.DRAW_DATE)),
			        				  FinalScoreString
		                                  });
		            	
					dates.moveToNext();
	            	}
				}
	            
				dates.close();
				setListAdapter(adapter);
	  }

		@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
        setContentView(R.layout.ms_main);
        
        Calendar cal = Calendar.getInstance();
        // Prefills the date field with today if it is a Tuesday or Friday, otherwise with the next
        // such day.
        IntendedDrawDate().setText(nearest_draw_date(cal));
        
        // One listener serves OK, Clear and Scan, and each branch compares the clicked view with
        // one button.
        View.OnClickListener handler = new View.OnClickListener() 
    	{

    		public void onClick(View v) 
    		{
          
    				// Validation reports every bad field at once. Each failing check shows its own
    				// toast, clears its field and sets correct_format false, and nothing is saved
    				// unless all checks pass.
    				if (v == btnOK()) 
            		{
            			ContentValues values = new ContentValues();
            			int[] regular_balls = new int[5];
            			int mega_ball = 0;
            			Uri response_uri;
            			Boolean correct_format = true;
            			
            			// A regular number is valid from 1 up to QuickPick.megaMillions.length
            			// inclusive, so with N entries in that array, N passes and N+1 fails. The
            			// length test comes first so an empty field is rejected before
            			// Integer.valueOf parses it.
            			if (NumeroUnoValue().getText().toString().length() <= 0 
            					||
            					(!(Integer.valueOf(NumeroUnoValue().getText().toString()).intValue() > 0 
            					&& Integer.valueOf(NumeroUnoValue().getText().toString()).intValue() < QuickPick.megaMillions.length+1)
            			 	)
            			)
            			{
            				correct_format = false;
            				Toast.makeText(getApplicationContext(), "First ball wrong format", Toast.LENGTH_SHORT).show();
        					NumeroUnoValue().setText("");
        				}
            			if (NumeroDosValue().getText().toString().length() <= 0
            					||
            					(!(Integer.valueOf(NumeroDosValue().getText().toString()).intValue() > 0 
            					&& Integer.valueOf(NumeroDosValue().getText().toString()).intValue() < QuickPick.megaMillions.length+1)
            			 	)
            			 )
            			
            			{
            				correct_format = false;
            				Toast.makeText(getApplicationContext(), "Second ball wrong format", Toast.LENGTH_SHORT).show();
        					NumeroDosValue().setText("");
        				}
            			if (NumeroTresValue().getText().toString().length() <= 0
            					||
            					(!(Integer.valueOf(NumeroTresValue().getText().toString()).intValue() > 0 
            					&& Integer.valueOf(NumeroTresValue().getText().toString()).intValue() < QuickPick.megaMillions.length+1)
            			 	)
            			)
            			{
            				correct_format = false;
            				Toast.makeText(getApplicationContext(), "Third ball wrong format", Toast.LENGTH_SHORT).show();
            				NumeroTresValue().setText("");
        				}
            			
            			if (NumeroQuattroValue().getText().toString().length() <= 0
            					||
            					(!(Integer.valueOf(NumeroQuattroValue().getText().toString()).intValue() > 0 
            					&& Integer.valueOf(NumeroQuattroValue().getText().toString()).intValue() < QuickPick.megaMillions.length+1)
            			 	)
            			)
            			{
            				correct_format = false;
            				Toast.makeText(getApplicationContext(), "Fourth ball wrong format", Toast.LENGTH_SHORT).show();
            				NumeroQuattroValue().setText("");
        				}
            			
            			if (NumeroSincoValue().getText().toString().length() <= 0
            					||
            					(!(Integer.valueOf(NumeroSincoValue().getText().toString()).intValue() > 0 
            					&& Integer.valueOf(NumeroSincoValue().getText().toString()).intValue() < QuickPick.megaMillions.length+1)
            			 	)
            			)
            			{
            				correct_format = false;
            				Toast.makeText(getApplicationContext(), "Fifth ball wrong format", Toast.LENGTH_SHORT).show();
            				NumeroSincoValue().setText("");
        				}
            			
            			// The mega number is bounded by QuickPick.megaMillions_MegaBall.length
            			// instead of the regular-number array length.
            			if (NumeroMegaValue().getText().toString().length() <= 0
            					||
            					(!(Integer.valueOf(NumeroMegaValue().getText().toString()).intValue() > 0 
            					&& Integer.valueOf(NumeroMegaValue().getText().toString()).intValue() < QuickPick.megaMillions_MegaBall.length+1)
            			 	)
            			)
            			{
            				correct_format = false;
            				Toast.makeText(getApplicationContext(), "MEGA ball wrong format", Toast.LENGTH_SHORT).show();
            				NumeroMegaValue().setText("");
        				}
                        
                        if (!isValidDate(IntendedDrawDate().getText().toString()))
        				{
        					correct_format=false;
        					Toast.makeText(getApplicationContext(), "Date wrong format", Toast.LENGTH_SHORT).show();
        					// An invalid date is replaced with the nearest draw date from today
        					// rather than just cleared.
        					IntendedDrawDate().setText(nearest_draw_date(Calendar.getInstance()));
        				}
                        
                        // The duplicate check runs only once every field has parsed as an in-range
                        // number, because it parses all five fields again.
                        if (correct_format == true)
                        {
                        	regular_balls[0] = Integer.valueOf(NumeroUnoValue().getText().toString());
                        	regular_balls[1] = Integer.valueOf(NumeroDosValue().getText().toString());
                        	regular_balls[2] = Integer.valueOf(NumeroTresValue().getText().toString());
                        	regular_balls[3] = Integer.valueOf(NumeroQuattroValue().getText().toString());
                        	regular_balls[4] = Integer.valueOf(NumeroSincoValue().getText().toString());
                        	mega_ball = Integer.valueOf(NumeroMegaValue().getText().toString());
                        	
                        	// Compares every pair i<j of the five regular numbers, ten pairs in
                        	// all. For a duplicate, the later field j is cleared, so when the
                        	// first and third fields are equal the third is emptied.
                        	for (int i=0;i<regular_balls.length-1;i++)
                        	{
                        		for (int j=i+1;j<regular_balls.length;j++)
                        		{
                        			if (regular_balls[i] == regular_balls[j])
                        			{
                        				correct_format = false;
                        				Toast.makeText(getApplicationContext(), "Cannot have identical balls", Toast.LENGTH_SHORT).show();
                        				switch (j) 
                    					{
                        					case 0:
                        						break;
											case 1:
                        						NumeroDosValue().setText("");
                        						break;
											case 2:
                        						NumeroTresValue().setText("");
                        						break;
											case 3:
                        						NumeroQuattroValue().setText("");
                        						break;
											case 4:
                        						NumeroSincoValue().setText("");
                        						break;
                        					default: 
                        						break;
                    					}
                        			}
                          		}
                        	}
                        	
                        	
                        }
                        
            			// correct_format is tested again because the duplicate check may have
            			// turned it false.
            			if (correct_format == true)
            			{
                			// Sorting puts the regular numbers in ascending order, so the five
                			// number rows are inserted from smallest to largest.
                			Arrays.sort(regular_balls);
                			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                			SimpleDateFormat sdf_long = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

                			Date date=null;

                			try {
                			 // isValidDate has already accepted this text under the same pattern,
                			 // so this parse receives a checked date.
                			 date = sdf.parse(IntendedDrawDate().getText().toString());
                			}
                			catch (ParseException e) 
                			{
                			 e.printStackTrace();
                			}
                       
	           			  	Calendar cal = Calendar.getInstance();
	           			    // One creation timestamp, with milliseconds, is shared by all six rows
	           			    // written for this ticket.
	           			    String dateCreated = sdf_long.format(Calendar.getInstance().getTime()); 
	           			    cal.setTime(date);
                        	values.clear();
                        	// DRAW_DATE is the draw the ticket counts for: the intended date moved
                        	// forward to the next Tuesday or Friday. DRAW_DATE_INTENDED keeps the
                        	// text as typed. The repeated nearest_draw_date(cal) calls below
                        	// return the same day, because cal already sits on a draw day after
                        	// the first call.
                        	values.put(mmsResults.DRAW_DATE, nearest_draw_date(cal).toString());
                        	values.put(mmsResults.DRAW_DATE_INTENDED, IntendedDrawDate().getText().toString());
                        	values.put(mmsResults.DRAW_DATE_CREATED, dateCreated);
                        	values.put(mmsResults.MMS_MEGA_NUMBER, mega_ball);
                			// The header row is inserted first and carries only the mega number.
                			// Its row id must exist before the five number rows can point to it.
                			response_uri = getContentResolver().insert(mmsResults.CONTENT_URI_MY_STUFF, values);
                			
                			// Path segment 1 of the URI returned by insert is used as the new
                			// header's id.
                			String typeId = response_uri.getPathSegments().get(1);
                			
                			values.clear();
                            values.put(mmsResults.MMS_MEGA_FLAG, typeId);
                            // Writing the header's own id into its MMS_MEGA_FLAG is what marks it
                            // as a header, because populate_adapter selects rows whose _ID equals
                            // that flag.
                            getContentResolver().update(response_uri, values, null, null);
                            
                            // Each of the five number rows repeats the date fields and stores one
                            // regular number plus the header id in MMS_MEGA_FLAG.
                            // get_my_stuff_draw_numbers queries on that id.
                            values.clear();
                        	values.put(mmsResults.DRAW_DATE, nearest_draw_date(cal).toString());
                        	values.put(mmsResults.DRAW_DATE_INTENDED, IntendedDrawDate().getText().toString());
                        	values.put(mmsResults.DRAW_DATE_CREATED, dateCreated);
                        	values.put(mmsResults.MMS_REGULAR_NUMBER, regular_balls[0]);
                        	values.put(mmsResults.MMS_MEGA_FLAG, typeId);
                			getContentResolver().insert(mmsResults.CONTENT_URI_MY_STUFF, values);
                			

                			values.clear();
                        	values.put(mmsResults.DRAW_DATE, nearest_draw_date(cal).toString());
                       		values.put(mmsResults.DRAW_DATE_INTENDED, IntendedDrawDate().getText().toString());
                       		values.put(mmsResults.DRAW_DATE_CREATED, dateCreated);
                       		values.put(mmsResults.MMS_REGULAR_NUMBER, regular_balls[1]);
                       		values.put(mmsResults.MMS_MEGA_FLAG, typeId);
                			getContentResolver().insert(mmsResults.CONTENT_URI_MY_STUFF, values);
                			
                			values.clear();
                        	values.put(mmsResults.DRAW_DATE, nearest_draw_date(cal).toString());
                       		values.put(mmsResults.DRAW_DATE_INTENDED, IntendedDrawDate().getText().toString());
                       		values.put(mmsResults.DRAW_DATE_CREATED, dateCreated); 
                       		values.put(mmsResults.MMS_REGULAR_NUMBER, regular_balls[2]);
                       		values.put(mmsResults.MMS_MEGA_FLAG, typeId);
                			getContentResolver().insert(mmsResults.CONTENT_URI_MY_STUFF, values);
                			
                			values.clear();
                        	values.put(mmsResults.DRAW_DATE, nearest_draw_date(cal).toString());
                       		values.put(mmsResults.DRAW_DATE_INTENDED, IntendedDrawDate().getText().toString());
                       		values.put(mmsResults.DRAW_DATE_CREATED, dateCreated); 
                       		values.put(mmsResults.MMS_REGULAR_NUMBER, regular_balls[3]);
                       		values.put(mmsResults.MMS_MEGA_FLAG, typeId);
                			getContentResolver().insert(mmsResults.CONTENT_URI_MY_STUFF, values);
                			
                			values.clear();
                        	values.put(mmsResults.DRAW_DATE, nearest_draw_date(cal).toString());
                       		values.put(mmsResults.DRAW_DATE_INTENDED, IntendedDrawDate().getText().toString());
                       		values.put(mmsResults.DRAW_DATE_CREATED, dateCreated); 
                       		values.put(mmsResults.MMS_REGULAR_NUMBER, regular_balls[4]);
                       		values.put(mmsResults.MMS_MEGA_FLAG, typeId);
                			getContentResolver().insert(mmsResults.CONTENT_URI_MY_STUFF, values);
                			
                			NumeroUnoValue().setText("");
                            NumeroDosValue().setText("");
                            NumeroTresValue().setText("");
                            NumeroQuattroValue().setText("");
                            NumeroSincoValue().setText("");
                            NumeroMegaValue().setText(""); 
                            
                            // Refreshes the list so the new ticket's draw date and status appear.
                            populate_adapter();
                        } 
            		} 
            				// Clear empties the six number fields and resets the date to the
            				// nearest draw date, without touching stored tickets.
            				if (v == btnClear()) 
							{
            					NumeroUnoValue().setText("");
            					NumeroDosValue().setText("");
								NumeroTresValue().setText("");
								NumeroQuattroValue().setText("");
								NumeroSincoValue().setText("");
								NumeroMegaValue().setText("");
								IntendedDrawDate().setText(nearest_draw_date(Calendar.getInstance())); 
							} 
            					// Scan asks the camera app to write a full photo to a time-stamped
            					// file on external storage. mImageCaptureUri keeps that location
            					// for the crop step and for deleting the file afterwards.
            					if (v == btnScan()) 
								{
            						//configure Intent for ACTION_IMAGE_CAPTURE
    								Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    								//ensure storage
    								mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_avatar_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
    								intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
    								intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); 
    								try 
    								{
    									//retrieve data on return
    									intent.putExtra("return-data", true);
    									//Launch Activity
    									startActivityForResult(intent, PICK_FROM_CAMERA);
    								} catch (ActivityNotFoundException e) {e.printStackTrace();}}
							 
        		}};          
        
        btnOK().setOnClickListener(handler); 
        btnClear().setOnClickListener(handler); 
        btnScan().setOnClickListener(handler);
         
        populate_adapter(); 
        // Adds a banner ad view into the msAdHolder layout and requests an ad, with the emulator
        // and the listed device ids registered as test devices.
        AdView adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
        LinearLayout layout = (LinearLayout)findViewById(R.id.msAdHolder);
        layout.addView(adView);
        
  	  	AdRequest adRequest = new AdRequest();
  	  
  	  	adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
  	  		
  	  	adRequest.addTestDevice("05484802FC767586809E5E4F39E866E6");
  	  	adRequest.addTestDevice("66BC7F0694D95D329CDD9206AD955B64");
  	  
  	  	adView.loadAd(adRequest);
    }
    
    /**
     * Maps a score from calculate_score, or -1 for an unscored date, to the status text shown in
     * the list. Any other value throws IllegalArgumentException.
     */
    private String getFinalScoreString(int finalScore) 
	{
    	String finalScoreString=null;
    	
    	switch (finalScore)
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
					
			 default: throw new IllegalArgumentException("ERROR PROCESSING RESULTS"+finalScore);
    	}
    	
		return(finalScoreString);
	}
	
	
	/**
	 * Ranks a ticket against a draw, both in the six-slot layout. Regular matches are counted by
	 * comparing each draw number in slots 0 to 4 with each ticket number in slots 0 to 4, and the
	 * mega slots are compared on their own. The count and the mega flag map to a score from 0 to
	 * 9, higher being better, which getFinalScoreString turns into text.
	 */
	private int calculate_score(int[] lottery_draw_numbers, int[] my_stuff_draw_numbers) 
	{
		int local_score = 0;
		int local_score_mega = 0;
		if ( lottery_draw_numbers[5] == my_stuff_draw_numbers[5] )
		{
			local_score_mega = 1;
			}
		// For example, draw 3 14 22 35 41 against ticket 3 9 22 40 41 counts 3. With five distinct
		// numbers on each side the count is at most five, while repeated numbers could push it
		// higher.
		for ( int i=0;i<5;i++)
		{
			for ( int j=0;j<5;j++)
			{
				if ( lottery_draw_numbers[i] == my_stuff_draw_numbers[j] )
					local_score++;
			}
		}
		
		int SCORE;
		
		// Without the mega number, zero, one or two regular matches all score 0; with it they
		// score 1, 2 and 3. Three, four and five regular matches score 4, 6 and 8, plus one when
		// the mega number also matches, so three matches with the mega scores 5.
		switch (local_score)
		{
			case 1: if (local_score_mega == 1)
				{
				SCORE=2;
			}
			else SCORE=0;
			break;
			
			case 0: if (local_score_mega == 1)
				{
				SCORE=1;
			}
			else SCORE=0;
			break;
			
			case 2: if (local_score_mega == 1)
				{
				SCORE=3;
			}
			else SCORE =0;
			break;
			
			case 3: if (local_score_mega == 1)
				{
				SCORE=5;
			}
			else SCORE=4;
			break;
			
			case 4: if (local_score_mega == 1)
				{
				SCORE=7;
			}
			else SCORE=6;
			break;
			
			case 5: if (local_score_mega == 1)
				{
				SCORE=9;
			}
			else SCORE=8;
			break;
			
			// Reached only when more than five regular matches are counted.
			default: throw new IllegalArgumentException("TOO MANY MATCHES "+lottery_draw_numbers+"   "+my_stuff_draw_numbers);
		}
		
		return(SCORE);
	}

	/**
	 * Loads one saved ticket by the header id in Flag, returning the mega number in slot 5 and the
	 * regular numbers in slots 0 to 4. Rows are read in the query's order: the first supplies the
	 * mega number and the next five supply the regular numbers, so the header row has to come
	 * first under DEFAULT_SORT_ORDER_DATE.
	 */
	private int[] get_my_stuff_draw_numbers(String Flag) 
	{
		int[] my_numbers= new int[6];
		
		
		String[] values_unique = new String[]
		                                   {
		        		  mmsResults.DRAW_DATE,
		        		  mmsResults.MMS_REGULAR_NUMBER,
		        		  mmsResults.MMS_MEGA_FLAG
		        };
		
		// Matches the header row, whose flag is its own id, and the five number rows that carry
		// the same id.
		String whereClause = "lottery_mms_my_stuff."+mmsResults.MMS_MEGA_FLAG +" = '"+ Flag +"' ";
		
		
		Cursor my_picks = getContentResolver().query
        (
        	mmsResults.CONTENT_URI_MY_STUFF, 
        	values_unique, 
        	whereClause,
        	null,
        	mmsResults.DEFAULT_SORT_ORDER_DATE
        );   
				
		my_picks.moveToFirst();

		my_numbers[5] = Integer.valueOf(my_picks.getString(my_picks.getColumnIndex(mmsResults.MMS_MEGA_NUMBER))); 
				my_picks.moveToNext();
		my_numbers[0] = Integer.valueOf(my_picks.getString(my_picks.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)));
				my_picks.moveToNext();
	 	my_numbers[1] = Integer.valueOf(my_picks.getString(my_picks.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)));
	 			my_picks.moveToNext();
		my_numbers[2] = Integer.valueOf(my_picks.getString(my_picks.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)));
				my_picks.moveToNext();
		my_numbers[3] = Integer.valueOf(my_picks.getString(my_picks.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)));
				my_picks.moveToNext();
		my_numbers[4] = Integer.valueOf(my_picks.getString(my_picks.getColumnIndex(mmsResults.MMS_REGULAR_NUMBER)));
				my_picks.moveToNext();		
				
		my_picks.close();
		
		return my_numbers;
	}
	
	/**
	 * Opens the review screen for the tapped row's draw date. The date is read from column 1 of
	 * my_results after moving the cursor to the tapped position, since the adapter shows
	 * my_results in order.
	 */
	protected void onListItemClick(ListView l,View v,int position, long id)
	{ 
		super.onListItemClick(l,v,position,id);
	 
	  	
		
	 	my_results.moveToPosition(position);
	 	
		 String Date = my_results.getString(1);  
  
	
		Intent i = new Intent().setClass(getApplicationContext(), myStuffMyNumbersResultsReview.class);
					i.putExtra("Date", Date);
		startActivity(i);
	}

	 /**
	  * Request codes that onActivityResult switches on: camera capture, crop result and file pick.
	  */
	 private static final int PICK_FROM_CAMERA = 1; 
	 private static final int CROP_FROM_CAMERA = 2; 
	 private static final int PICK_FROM_FILE = 3;
	 private Uri mImageCaptureUri;
	 private ImageView mImageView; 
	 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		Log.d("ONActivityResults"," resultCode = "+resultCode+" requestCode = "+requestCode); 
		
		// Cancelled or failed activities are ignored, leaving the fields and any capture file as
		// they are.
		if (resultCode != RESULT_OK) return;
		
		switch (requestCode) 
		{
				case CROP_FROM_CAMERA:
		
				/** 
				 * After a picture is taken with the default camera app, 
				 * if the picture needs to be cropped, the crop menu can be accessed using
				 * an Intent with the action as com.android.camera.action.CROP
				 * the data (mImageCaptureUri) to perform the crop on is passed in intent.setData 
				 * and the request code is set to CROP_FROM_CAMERA 
				 * Once the crop function is selected, the results are returned as a Bitmap in the "data" field on
				 * the return Intent data 
				*/ 

				String TESSBASE_PATH = Environment.getExternalStorageDirectory() + "/tesseract/";
				String DEFAULT_LANGUAGE = "eng"; 
		
				// The crop intent asked for return-data, so the cropped image arrives as a Bitmap
				// under the data extra.
				Bundle extras = data.getExtras();
		
				if (extras != null) 
				{
					Bitmap photo = extras.getParcelable("data");
					// Copying with ARGB_8888 and the mutable flag gives the OCR engine a bitmap in
					// that pixel format, separate from the one held in the extras.
					photo = photo.copy(Bitmap.Config.ARGB_8888, true); 
			  
					String path = Environment.getExternalStorageDirectory().toString();
					OutputStream fOut = null;
					// The cropped image is also written as a JPEG at quality 100 to a fixed file
					// name on external storage, and that file is deleted after recognition. Each
					// write step checks fOut, so a failed open skips the rest.
					File file = new File(path, "MontezumaCastle.jpg");
					try 
					{
						fOut = new FileOutputStream(file);
					} 
					catch (FileNotFoundException e) 
					{
						e.printStackTrace();
					}
					if (fOut != null) photo.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
						  
					try 
					{
						if (fOut != null) fOut.flush();
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}
					try 
					{
						if (fOut != null) fOut.close();
					} 
					catch (IOException e) 
					{	
						e.printStackTrace();
					}
					// The OCR engine loads English data from the tesseract folder on external
					// storage. end releases the engine once the text has been read.
					TessBaseAPI baseAPI = new TessBaseAPI(); 
					baseAPI.init(TESSBASE_PATH, DEFAULT_LANGUAGE);
					baseAPI.setVariable("tessedit_char_whitelist", "0123456789"); //limit characters to be parsed
					baseAPI.setImage(photo); 
					String recognizedText = baseAPI.getUTF8Text();
					String[] recognizedTextValues = recognizedText.split("\n")[0].split(" ");

					if (recognizedTextValues.length > 0)
						NumeroUnoValue().setText(recognizedTextValues[0]);
					if (recognizedTextValues.length > 1)
						NumeroDosValue().setText(recognizedTextValues[1]);
					if (recognizedTextValues.length > 2)
						NumeroTresValue().setText(recognizedTextValues[2]);
					if (recognizedTextValues.length > 3)
						NumeroQuattroValue().setText(recognizedTextValues[3]);
					if (recognizedTextValues.length > 4)
						NumeroSincoValue().setText(recognizedTextValues[4]);
					if (recognizedTextValues.length > 5)
						NumeroMegaValue().setText(recognizedTextValues[5]); 

					Log.d("ONActivityResults"," recognizedText = "+recognizedText); 
					baseAPI.end();
					file.delete();
					
				} // if extras != null
				// The full-size camera file is removed after any crop result, whether or not a
				// bitmap came back.
				File f = new File(mImageCaptureUri.getPath());
				Log.d("ONActivityResults"," trying to delete the file   "+mImageCaptureUri.getPath());
				f.delete();
				break; 

				// A finished capture goes straight to the crop step using the file saved at
				// mImageCaptureUri.
				case PICK_FROM_CAMERA:
		
				/** 
			     * After camera operation took place, next screen will be with the doCrop() menu         
			    */
				try 
				{
					doCrop();
				} catch (Exception e1) {	 e1.printStackTrace();}
				break;
				
				// A picked image replaces mImageCaptureUri with the chosen URI before cropping.
				case PICK_FROM_FILE:
				
					/** 
			     * After selecting image from files, save the selected path
			     */
					mImageCaptureUri = data.getData();
					
					try 
					{
						doCrop();
					} catch (Exception e) {e.printStackTrace();}
					
					
				break;
				
		}
	}
			

	/**
	 * Looks for activities that handle the crop action for images and shows a toast when there are
	 * none. Otherwise it offers each one in a dialog, and the chosen app is started with
	 * CROP_FROM_CAMERA so its result returns to onActivityResult.
	 */
	private void doCrop() throws Exception 
	{
		final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
		Log.d("ONActivityResults"," Entering doCrop ");
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");
	 
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
		
		int size = list.size();
	 
		if (size == 0) 
		{
			Toast.makeText(this, "Can not find image crop app", Toast.LENGTH_SHORT).show();
	    } 
		else 
	    {
			// Asks for a 7:1 crop scaled to 1400 by 200 pixels, which keeps that ratio since
			// 1400/200 = 7. It also asks for the result to be returned as data so onActivityResult
			// can read the bitmap directly.
			intent.setData(mImageCaptureUri);
	        intent.putExtra("aspectX", 7);
	        intent.putExtra("aspectY", 1);
	        intent.putExtra("outputX", 1400);
	        intent.putExtra("outputY", 200);
	        intent.putExtra("scale", true);
	        intent.putExtra("return-data", true);
	        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); 
	        
	        if (size == 0) 
	        {
	        	Intent i = new Intent(intent);
	        
	        	startActivityForResult(i, CROP_FROM_CAMERA);
	        } 
	        else 
	        {
	        	for (ResolveInfo res : list) 
	        		{
		        		final CropOption co = new CropOption();
		         
		        		co.title  = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
		        		co.icon  = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
		        		co.appIntent= new Intent(intent);
	         
		        		// Each option gets its own copy of the crop intent with an explicit
		        		// component, so selecting it starts that app rather than a system chooser.
		        		co.appIntent.setComponent( new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
	         
		        		cropOptions.add(co);
				}
	         
		        	CropOptionAdapter adapter = new CropOptionAdapter(getApplicationContext(), cropOptions);
	         
		        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        	builder.setTitle("Choose Crop App");
		        	builder.setAdapter( adapter, new DialogInterface.OnClickListener() 
		        	{
					
		        		public void onClick( DialogInterface dialog, int item ) 
		        		{
		        			startActivityForResult( cropOptions.get(item).appIntent, CROP_FROM_CAMERA);
		        		}
		        	});
	         
		        	// Cancelling the dialog deletes the file at mImageCaptureUri and clears the
		        	// field, since no crop result will follow to remove it.
		        	builder.setOnCancelListener( new DialogInterface.OnCancelListener() 
		        	{
		        		public void onCancel( DialogInterface dialog ) 
	        			{
		        			if (mImageCaptureUri != null ) 
		        			{
		        				new File(mImageCaptureUri.getPath()).delete();
		        				mImageCaptureUri = null;
		        			}
		        		}
		        	});
	         
		        	AlertDialog alert = builder.create();
	         
		        	alert.show();
	        	}
		}
	}
	
	
}
