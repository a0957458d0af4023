package com.velrenor.lotteryWinner;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.velrenor.lotteryWinner.Analytics.Presentation.AnalyticsHistorySelector;
import com.velrenor.lotteryWinner.MyStuff.entryPoint;
import com.velrenor.lotteryWinner.Updater.presentHistoricDataList;

public class LotteryWinnerActivity extends TabActivity {
    
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        
        
        setContentView(R.layout.main_tab);
	       
        String SelTab="0";
        // getExtras() returns null when the launching intent has no extras; the catch then keeps
        // tab "0". Extras without a selected tab also give tab "0".
        try {
        	Bundle extras = getIntent().getExtras(); 
			SelTab = extras.getString("Selected Tab", "0");
		} catch (Exception e) {
			SelTab="0";
		}

        Eula.show(this,SelTab);


        
    	getResources();
        // Tab indices follow addTab order: 0 Quick Pick, 1 Analytics, 2 History, 3 My Stuff.
        TabHost tabHost = getTabHost();  // The activity TabHost
        TabHost.TabSpec spec;  // Reusable TabSpec for each tab
     
        
       
        // Create an Intent to launch an Activity for the tab (to be reused)
        Intent intent = new Intent().setClass(this, QuickPick.class);
         // Initialize a TabSpec for each tab and add it to the TabHost
        spec = tabHost.newTabSpec("Quick Pick").setIndicator("Quick Pick",null)
                      .setContent(intent);
        tabHost.addTab(spec);

        // Do the same for the other tabs
        intent = new Intent().setClass(this, AnalyticsHistorySelector.class);
        spec = tabHost.newTabSpec("Analytics").setIndicator("Analytics",null)
                      .setContent(intent);
        tabHost.addTab(spec);
        // Only indices 0 and 1 exist at this point, so a requested 2 or 3 cannot be selected here.
        tabHost.setCurrentTab(Integer.valueOf(SelTab));
        
        
        intent = new Intent().setClass(this, presentHistoricDataList.class);
        spec = tabHost.newTabSpec("History").setIndicator("History",null)
                      .setContent(intent);
        tabHost.addTab(spec);

        // Create an Intent to launch an Activity for the tab (to be reused)
        intent = new Intent().setClass(this, entryPoint.class);
        // Initialize a TabSpec for each tab and add it to the TabHost
        spec = tabHost.newTabSpec("My Stuff").setIndicator("My Stuff",null)
                      .setContent(intent);
        tabHost.addTab(spec);
 
        
        
        // This is repeated once all four tabs exist, so any index from 0 to 3 takes effect.
        tabHost.setCurrentTab(Integer.valueOf(SelTab));
    }
    
	
}
