/*
 * Hosts child activities inside one ActivityGroup, and onCreate draws nothing itself. Whenever any
 * started activity returns, onActivityResult logs both codes and, whatever they are, calls
 * replaceContentView to launch presentHistoricDataList under the id "Analytics". That child's
 * window decor view then becomes this group's content.
 */
package com.velrenor.lotteryWinner.Updater;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class presentHistoricData extends ActivityGroup {
	
	// Where to present our AD
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("ONActivityResults", " Montezuma resultCode = " + resultCode + " requestCode = " + requestCode);
		super.onActivityResult(requestCode, resultCode, data);
		Intent intent = new Intent().setClass(this, presentHistoricDataList.class);
		replaceContentView("Analytics", intent);
	}
	
	public void replaceContentView(String id, Intent newIntent) {
		// With CLEAR_TOP set, an existing child with the same id is recreated rather than reused.
		View view = getLocalActivityManager().startActivity(id, newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		this.setContentView(view);
	}

}
