/*
 * Copies bundled assets into device storage and may then open a download screen. An OCR
 * training-data file is copied to external storage only when it is missing. The analytics database
 * is copied to the app's database path when the version saved in private preferences differs from
 * the provider's version, and that version is saved only once the file exists. Every failure is
 * caught and printed, so the method never reports an error to its caller.
 */
package com.velrenor.lotteryWinner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import com.velrenor.lotteryWinner.Analytics.DB.Provider.analyticsProvider;
import com.velrenor.lotteryWinner.Updater.FileDownloadActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class copyDatabase extends Activity {
	
	

	/**
	 * Private preference file and key that hold the database version last copied. A missing key
	 * reads as "1".
	 */
	private static final String PREFERENCES_DATABASE = "database";
	private static String PREFERENCE_DATABASE_VERSION = "Current Database Version";

	
	/**
	 * Set by the constructor but never read by the static show method, which works through the
	 * activity it is given.
	 */
	private final Context context;

	public copyDatabase(Context context) {
		this.context = context;
	}

	/**
	 * Returns true on every path, including when a copy fails.
	 */
	public static boolean show(final Activity activity,String SelTab) {
	
	
	    Log.w("AnalyticsDB", "starting show activity!!!!");

		
		final SharedPreferences preferences = activity.getSharedPreferences(
				PREFERENCES_DATABASE, MODE_PRIVATE);
		
		final String databaseVersion = preferences.getString(
				PREFERENCE_DATABASE_VERSION, "1");
		

		/*
		 * if the user is using a different Version of the Database,
		 * it is necessary to transfer the databases to the correct folder 
		 * the copy will also overwrite the database file
		 * 
		 */
		
		Integer databaseToApplicationVersion = analyticsProvider.DATABASE_VERSION;

		// The copy is guarded by existence alone, so an existing file is never replaced, even if
		// it is truncated or out of date.
		String TESSERACT_DESTINATION=Environment.getExternalStorageDirectory()+"/tesseract/tessdata/eng.traineddata";
		String TESSERACT_FOLDER=Environment.getExternalStorageDirectory()+"/tesseract/tessdata";
		
		
		if(!new File(TESSERACT_DESTINATION).exists()){
	        // mkdirs builds every missing parent folder; its result is ignored when the folder
	        // already exists.
	        new File(TESSERACT_FOLDER).mkdirs();
			InputStream is_t = null;
	         try {
	            is_t = activity.getAssets().open("eng.traineddata");
	         } catch (IOException e) {
	        	e.printStackTrace();
	         }
	         OutputStream os_t = null;
	         try {
	             os_t = new FileOutputStream(TESSERACT_DESTINATION);
	         } catch (FileNotFoundException e) {
	         	 e.printStackTrace();
	         }
	         
	         byte[] buffer_t = new byte[1024];

	         int length_t;
	         try {
	            // read returns -1 at end of stream, which ends the loop; each chunk is at most
	            // 1024 bytes.
	            while ((length_t = is_t.read(buffer_t)) > 0) {
	               os_t.write(buffer_t, 0, length_t);
	            }
	         } catch (Exception e) {
	         	e.printStackTrace();
	         	// This also catches the null stream of an asset or file that could not be opened.
	         	// No partial file is kept, so the next launch copies again.
	         	new File(TESSERACT_DESTINATION).delete();
	         }

	                //Close the streams
	         try {
				// Flush and both closes sit in separate try blocks and skip null streams, so one
				// failure still lets the other streams close.
				if (os_t != null) os_t.flush();
	         } catch (IOException e) {
	        	e.printStackTrace();
	         }
	         
	         try {
				if (os_t != null) os_t.close();
	         } catch (IOException e) {
				e.printStackTrace();
	         }
	         try {
				if (is_t != null) is_t.close();
	         } catch (IOException e) {
	         	e.printStackTrace();
	         }

		}
		
		// Compares as strings; for example, a stored "1" against a provider version of 2 gives "1"
		// versus "2", so the database is copied.
		if (!databaseVersion
				.equals(String.valueOf(databaseToApplicationVersion))) {
			String DB_DESTINATION=activity.getDatabasePath(analyticsProvider.DATABASE_NAME).getPath();
			String DB_FOLDER=new File(DB_DESTINATION).getParent();
			// The old file is removed before the copy; when it is absent, the parent folder is
			// created instead, because a fresh install may lack it.
			if(new File(DB_DESTINATION).exists()){
				new File(DB_DESTINATION).delete();
			}
			else{
		        new File(DB_FOLDER).mkdirs();
			}
		    InputStream is = null;
         try {
            is = activity.getAssets().open("analytics.db");
         } catch (IOException e) {
        	e.printStackTrace();
         }
         OutputStream os = null;
         try {
             os = new FileOutputStream(DB_DESTINATION);
         } catch (FileNotFoundException e) {
         	 e.printStackTrace();
         }
         
         byte[] buffer = new byte[1024];

         int length;
         try {
            // Any failure here, including a null stream from an asset or file that could not be
            // opened, deletes the destination.
            while ((length = is.read(buffer)) > 0) {
               os.write(buffer, 0, length);
            }
         } catch (Exception e) {
         	e.printStackTrace();
         	new File(DB_DESTINATION).delete();
         }

                //Close the streams
         try {
			if (os != null) os.flush();
         } catch (IOException e) {
        	e.printStackTrace();
         }
         
         try {
			if (os != null) os.close();
         } catch (IOException e) {
			e.printStackTrace();
         }
         try {
			if (is != null) is.close();
         } catch (IOException e) {
         	e.printStackTrace();
         }
         
			// A failed copy leaves no file, so the version is not recorded and the next launch
			// copies again.
			if (new File(DB_DESTINATION).exists())
			preferences.edit().putString(PREFERENCE_DATABASE_VERSION,
									String.valueOf(databaseToApplicationVersion))
									.commit();
		
		}
		
		
		/*
                 * Start the file download activity unless tab "1" was requested
                 *
                 */
                if(!SelTab.equals("1")){
                        // Only a requested tab of exactly "1" skips this screen; any other value,
                        // including the default "0", starts it.
                        Intent intent = new Intent().setClass(activity,
                                        FileDownloadActivity.class);
                        activity.startActivity(intent);
                }
		
		// The result carries no information, since every path returns true.
		return true;
	}

	
                
}
