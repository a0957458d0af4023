/*
 * Generates lottery tickets for one of two games and shows them in a grid of sixty text views,
 * filled six at a time in ten rows. onCreate wires four buttons: two selectors toggle selLottery
 * and blank the grid, and two generators fill it. Each row comes from sorted_Balls, which draws
 * five regular numbers without replacement from the static Regular pool and one extra number from
 * the static Mega pool. Both pools are refilled by create_Regular and create_Mega according to
 * selLottery. The first generator refills the pools before every row, while the second refills
 * them once per click, so no number repeats across rows. A banner ad is attached in onCreate and
 * destroyed in onDestroy.
 */
package com.velrenor.lotteryWinner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.security.SecureRandom;
import java.util.Arrays;

import org.apache.commons.lang.ArrayUtils;

public class QuickPick extends Activity {
	
	/** The view to show the ad. */
	  private AdView adView;

	  /* Your ad unit id. Replace with your actual ad unit id. */
	  private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	//Setup parameters
	//verify this parameter to chose the lottery -- Default=MEGA_MILLIONS
	private int selLottery = MEGA_MILLIONS;
	
	//generator
	private SecureRandom randomGenerator = new SecureRandom();
	
	//List of possibilities
	public static final int POWER_BALL    	= 2;
	/**
	 * Codes for the two supported games. selLottery is only ever assigned one of these two values,
	 * and every switch on it branches on them.
	 */
	public static final int MEGA_MILLIONS 	= 1;
	
	//List of lottery Names
	private static final String PowerBall 		= "Power Ball";
	/**
	 * Labels written into the selectedLottery view. The selectors keep the label in step with
	 * selLottery by setting both inside the same case branch.
	 */
	private static final String MegaMillions 	= "Mega Millions";
	
	/**
	 * Regular-number pool for MEGA_MILLIONS, holding the consecutive values 1 to 56. Drawing never
	 * changes this array, because each removal produces a new array that is assigned to Regular,
	 * so every refill starts from the full range.
	 */
	public static final int[] megaMillions 			= {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56}; 
	/**
	 * Regular-number pool for POWER_BALL, holding 1 to 59. The turbo handler takes 50 regular
	 * numbers from one refill per click, which fits within both this pool of 59 and the pool of 56
	 * above.
	 */
	public static final int[] powerBall 			= {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59}; 
	
	/**
	 * Extra-ball pool for MEGA_MILLIONS, holding 1 to 46. One value from it fills the sixth slot
	 * of each row.
	 */
	public static final int[] megaMillions_MegaBall  	= {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46};
	/**
	 * Extra-ball pool for POWER_BALL, holding 1 to 35. The turbo handler removes ten values from
	 * it per click, leaving 25.
	 */
	private static final int[] powerBall_RedBall  	= {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35};
	
	/**
	 * Working pool that random_Regular_Ball draws from and shrinks. It is null until a click
	 * handler assigns it from create_Regular, so a draw before that would throw
	 * NullPointerException. Because it is static, every instance of this activity shares it.
	 */
	public static int[] Regular;
	/**
	 * Working pool for the sixth ball. It is handled the same way as Regular but is filled by
	 * create_Mega.
	 */
	public static int[] Mega;
	
	/*******************************************************/
	/*                                                     */ 
	/* public TextView */
	/*                                                     */ 
	/*******************************************************/	
		public TextView TextView60(){return (TextView) findViewById(R.id.TextView60);}
		/**
		 * Each accessor looks up its view at call time with findViewById instead of caching it, so
		 * it relies on setContentView having already run in onCreate. The handlers fill these
		 * views in groups of six, from TextView60 down to TextView01. The last view of each group
		 * shows the extra ball.
		 */
		public TextView TextView59(){return (TextView) findViewById(R.id.TextView59);}
		public TextView TextView58(){return (TextView) findViewById(R.id.TextView58);}
		public TextView TextView57(){return (TextView) findViewById(R.id.TextView57);}
		public TextView TextView56(){return (TextView) findViewById(R.id.TextView56);}
		public TextView TextView55(){return (TextView) findViewById(R.id.TextView55);}
		public TextView TextView54(){return (TextView) findViewById(R.id.TextView54);}
		public TextView TextView53(){return (TextView) findViewById(R.id.TextView53);}
		public TextView TextView52(){return (TextView) findViewById(R.id.TextView52);}
		public TextView TextView51(){return (TextView) findViewById(R.id.TextView51);}
		public TextView TextView50(){return (TextView) findViewById(R.id.TextView50);}
		public TextView TextView49(){return (TextView) findViewById(R.id.TextView49);}
		public TextView TextView48(){return (TextView) findViewById(R.id.TextView48);}
		public TextView TextView47(){return (TextView) findViewById(R.id.TextView47);}
		public TextView TextView46(){return (TextView) findViewById(R.id.TextView46);}
		public TextView TextView45(){return (TextView) findViewById(R.id.TextView45);}
		public TextView TextView44(){return (TextView) findViewById(R.id.TextView44);}
		public TextView TextView43(){return (TextView) findViewById(R.id.TextView43);}
		public TextView TextView42(){return (TextView) findViewById(R.id.TextView42);}
		public TextView TextView41(){return (TextView) findViewById(R.id.TextView41);}
		public TextView TextView40(){return (TextView) findViewById(R.id.TextView40);}
		public TextView TextView39(){return (TextView) findViewById(R.id.TextView39);}
		public TextView TextView38(){return (TextView) findViewById(R.id.TextView38);}
		public TextView TextView37(){return (TextView) findViewById(R.id.TextView37);}
		public TextView TextView36(){return (TextView) findViewById(R.id.TextView36);}
		public TextView TextView35(){return (TextView) findViewById(R.id.TextView35);}
		public TextView TextView34(){return (TextView) findViewById(R.id.TextView34);}
		public TextView TextView33(){return (TextView) findViewById(R.id.TextView33);}
		public TextView TextView32(){return (TextView) findViewById(R.id.TextView32);}
		public TextView TextView31(){return (TextView) findViewById(R.id.TextView31);}
		public TextView TextView30(){return (TextView) findViewById(R.id.TextView30);}
		public TextView TextView29(){return (TextView) findViewById(R.id.TextView29);}
		public TextView TextView28(){return (TextView) findViewById(R.id.TextView28);}
		public TextView TextView27(){return (TextView) findViewById(R.id.TextView27);}
		public TextView TextView26(){return (TextView) findViewById(R.id.TextView26);}
		public TextView TextView25(){return (TextView) findViewById(R.id.TextView25);}
		public TextView TextView24(){return (TextView) findViewById(R.id.TextView24);}
		public TextView TextView23(){return (TextView) findViewById(R.id.TextView23);}
		public TextView TextView22(){return (TextView) findViewById(R.id.TextView22);}
		public TextView TextView21(){return (TextView) findViewById(R.id.TextView21);}
		public TextView TextView20(){return (TextView) findViewById(R.id.TextView20);}
		public TextView TextView19(){return (TextView) findViewById(R.id.TextView19);}
		public TextView TextView18(){return (TextView) findViewById(R.id.TextView18);}
		public TextView TextView17(){return (TextView) findViewById(R.id.TextView17);}
		public TextView TextView16(){return (TextView) findViewById(R.id.TextView16);}
		public TextView TextView15(){return (TextView) findViewById(R.id.TextView15);}
		public TextView TextView14(){return (TextView) findViewById(R.id.TextView14);}
		public TextView TextView13(){return (TextView) findViewById(R.id.TextView13);}
		public TextView TextView12(){return (TextView) findViewById(R.id.TextView12);}
		public TextView TextView11(){return (TextView) findViewById(R.id.TextView11);}
		public TextView TextView10(){return (TextView) findViewById(R.id.TextView10);}
		public TextView TextView09(){return (TextView) findViewById(R.id.TextView09);}
		public TextView TextView08(){return (TextView) findViewById(R.id.TextView08);}
		public TextView TextView07(){return (TextView) findViewById(R.id.TextView07);}
		public TextView TextView06(){return (TextView) findViewById(R.id.TextView06);}
		public TextView TextView05(){return (TextView) findViewById(R.id.TextView05);}
		public TextView TextView04(){return (TextView) findViewById(R.id.TextView04);}
		public TextView TextView03(){return (TextView) findViewById(R.id.TextView03);}
		public TextView TextView02(){return (TextView) findViewById(R.id.TextView02);}
		public TextView TextView01(){return (TextView) findViewById(R.id.TextView01);}
	/*******************************************************/
	/*                                                     */ 
	/* public TextView */
	/*                                                     */ 
	/*******************************************************/		

	/*******************************************************/
	/*                                                     */ 
	/* public Selected Lottery */
	/*                                                     */ 
	/*******************************************************/
	public TextView SelectedLottery(){return (TextView) findViewById(R.id.selectedLottery);}
	/*******************************************************/
	/*                                                     */ 
	/* End public TextView */
	/*                                                     */ 
	/*******************************************************/
	
	
	/*******************************************************/
	/* reset Screen                                        */ 
	/*******************************************************/	
	private void reset_Screen()
	{
		// All sixty views are set to "##", so numbers drawn for the previous game are not left on
		// screen after a selector changes the game.
		TextView60().setText("##");
		TextView59().setText("##");
		TextView58().setText("##");
		TextView57().setText("##");
		TextView56().setText("##");
		TextView55().setText("##");
		
		TextView54().setText("##");
		TextView53().setText("##");
		TextView52().setText("##");
		TextView51().setText("##");
		TextView50().setText("##");
		TextView49().setText("##");
		
		TextView48().setText("##");
		TextView47().setText("##");
		TextView46().setText("##");
		TextView45().setText("##");
		TextView44().setText("##");
		TextView43().setText("##");
		
		TextView42().setText("##");
		TextView41().setText("##");
		TextView40().setText("##");
		TextView39().setText("##");
		TextView38().setText("##");
		TextView37().setText("##");
		
		TextView36().setText("##");
		TextView35().setText("##");
		TextView34().setText("##");
		TextView33().setText("##");
		TextView32().setText("##");
		TextView31().setText("##");
		
		TextView30().setText("##");
		TextView29().setText("##");
		TextView28().setText("##");
		TextView27().setText("##");
		TextView26().setText("##");
		TextView25().setText("##");
		
		TextView24().setText("##");
		TextView23().setText("##");
		TextView22().setText("##");
		TextView21().setText("##");
		TextView20().setText("##");
		TextView19().setText("##");
		
		TextView18().setText("##");
		TextView17().setText("##");
		TextView16().setText("##");
		TextView15().setText("##");
		TextView14().setText("##");
		TextView13().setText("##");
		
		TextView12().setText("##");
		TextView11().setText("##");
		TextView10().setText("##");
		TextView09().setText("##");
		TextView08().setText("##");
		TextView07().setText("##");
		
		TextView06().setText("##");
		TextView05().setText("##");
		TextView04().setText("##");
		TextView03().setText("##");
		TextView02().setText("##");
		TextView01().setText("##");		
	}
	/*******************************************************/
	/* End of: reset Screen                                */ 
	/*******************************************************/		
	

	/*******************************************************/
	/* create Regular                                      */ 
	/* this is dependent of the User Selection             */
	/*******************************************************/	
	private int[] create_Regular()
	{
		// Returns the shared constant array itself, not a copy; the draw methods only replace
		// Regular with shortened copies. Any selLottery value other than the two game codes throws
		// IllegalArgumentException.
		final int[] return_array;
				
		switch (selLottery)
		{
			case MEGA_MILLIONS:
				return_array = megaMillions;
				break;
			case POWER_BALL:
				return_array = powerBall;
				break;
			default:
				throw new IllegalArgumentException("Unknown Lottery Selected");
		}
				
		return return_array;
	}
	/*******************************************************/
	/* End of: create Regular                              */ 
	/*******************************************************/	

	
	/*******************************************************/
	/* create Mega                                         */ 
	/* this is dependent of the User Selection             */
	/*******************************************************/
	private int[] create_Mega()
	{
		final int[] return_array;
		
		// Mirrors create_Regular for the sixth-ball pool: MEGA_MILLIONS gives 1 to 46 and
		// POWER_BALL gives 1 to 35.
		switch (selLottery)
		{
			case MEGA_MILLIONS:
				return_array = megaMillions_MegaBall;
				break;
			case POWER_BALL:
				return_array = powerBall_RedBall;
				break;
			default:
				throw new IllegalArgumentException("Unknown Lottery Selected");
			
		}
		return return_array;
	}
	/*******************************************************/
	/* End of: create Mega                                 */ 
	/*******************************************************/	

	
	
	
	
	/*******************************************************/
	/* random_Regular_Ball                                 */ 
	/*                                                     */ 
	/*******************************************************/	
	private int random_Regular_Ball()
	{
		// nextInt(n) yields an index from 0 to n-1, so every remaining ball has the same chance.
		// With the full 56-value pool, an index of 10 picks ball 11, and the remove call then
		// leaves 55 values without it. The same ball therefore cannot come up again until Regular
		// is refilled. An empty pool makes nextInt throw IllegalArgumentException.
		int randomInt = randomGenerator.nextInt(Regular.length);
		int ball = Regular[randomInt];
		Regular = ArrayUtils.remove(Regular, randomInt);
		return ball;
	}
	/*******************************************************/
	/* End of: random_Regular_Ball                         */ 
	/*******************************************************/	
		
	
	/*******************************************************/
	/* random_Mega_Ball                                 */ 
	/*                                                     */ 
	/*******************************************************/	
	private int random_Mega_Ball()
	{
		// Uses the same draw-and-remove scheme on the Mega pool. For example, after one draw from
		// the 35-value POWER_BALL pool, 34 values remain.
		int randomInt_M = randomGenerator.nextInt(Mega.length);
		int ball_M = Mega[randomInt_M];
		Mega = ArrayUtils.remove(Mega, randomInt_M);
		return ball_M;
	}
	/*******************************************************/
	/* End of: random_Mega_Ball                         */ 
	/*******************************************************/	
	
	
	
	/*******************************************************/
	/* sorted_Balls                                 */ 
	/*                                                     */ 
	/*******************************************************/	
	private int[] sorted_Balls()
	{	
		// Holds five regular draws with 999 in the last slot. Every regular ball is at most 59, so
		// sorting leaves 999 at index 5 and orders only the five regular numbers. Index 5 is then
		// overwritten with the extra ball, which stays last and unsorted. Example: draws 40, 3,
		// 17, 52, 9 become 3, 9, 17, 40, 52 followed by the extra ball.
		int[] bullF = {random_Regular_Ball(),random_Regular_Ball(),random_Regular_Ball(),random_Regular_Ball(),random_Regular_Ball(),999};
		Arrays.sort(bullF);
		bullF[5]=random_Mega_Ball();
		// A new array is built on every call, so a handler can keep one row's values while drawing
		// the next.
		return bullF;
	}
	
	/*******************************************************/
	/* End of: sorted_Balls                         */ 
	/*******************************************************/	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those lookups return null.
		setContentView(R.layout.main);

	      // Add the AdView to the view hierarchy.
	      
	      adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
	      
	      // The banner is added to the AdWord_Holder layout before loading, so it already has a
	      // place in the view hierarchy when the ad arrives.
	      LinearLayout layout = (LinearLayout) findViewById(R.id.AdWord_Holder);
	      layout.addView(adView);
	      // Create an ad request.
	      AdRequest adRequest = new AdRequest();
	      
	      adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
	      adRequest.addTestDevice("YOUR_TEST_DEVICE_ID_1");
	      adRequest.addTestDevice("YOUR_TEST_DEVICE_ID_2");

	      
	      // Start loading the ad in the background.
	      adView.loadAd(adRequest);

	      
		  // The label starts as MegaMillions to match the initial value of selLottery.
		  SelectedLottery().setText(MegaMillions);
		  
		  //OnClick RandomKey
		  View.OnClickListener handlerRandom = new View.OnClickListener(){
			// Fills all ten rows and refills both pools before each row. Numbers therefore never
			// repeat within a row but can repeat between rows. Each refill restores the full range
			// because create_Regular and create_Mega return the unshrunk constant arrays.
			@Override
			public void onClick(View v) {
				//Reinitialize Regular and Mega
				Regular = create_Regular();
				Mega = create_Mega();
				
				//Generate Random Balls
				int[] bull=sorted_Balls();
				  
				// "%02d" pads each number to two digits, so 7 shows as 07 and every cell keeps the
				// same width.
				TextView60().setText(String.format("%02d", bull[0]));
				TextView59().setText(String.format("%02d", bull[1]));
				TextView58().setText(String.format("%02d", bull[2]));
				TextView57().setText(String.format("%02d", bull[3]));
				TextView56().setText(String.format("%02d", bull[4]));
				TextView55().setText(String.format("%02d", bull[5]));
						
				
				//Reinitialize Regular and Mega
				Regular = create_Regular();
				Mega = create_Mega();
										
				// The second row repeats the same steps: refill both pools, draw a row, then write
				// indexes 0 to 5 into the next six views.
				bull=sorted_Balls();
				//Generate Random Balls
				TextView54().setText(String.format("%02d", bull[0]));
				TextView53().setText(String.format("%02d", bull[1]));
				TextView52().setText(String.format("%02d", bull[2]));
				TextView51().setText(String.format("%02d", bull[3]));
				TextView50().setText(String.format("%02d", bull[4]));
				// Writing bull[5] into the last view of the group keeps the extra ball in the
				// sixth position, matching the order from sorted_Balls.
				TextView49().setText(String.format("%02d", bull[5]));
				
				//Reinitialize Regular and Mega
				Regular = create_Regular();
				Mega = create_Mega();
																		
				bull=sorted_Balls();
				//Generate Random Balls
				TextView48().setText(String.format("%02d", bull[0]));
				TextView47().setText(String.format("%02d", bull[1]));
				TextView46().setText(String.format("%02d", bull[2]));
				TextView45().setText(String.format("%02d", bull[3]));
				TextView44().setText(String.format("%02d", bull[4]));
				TextView43().setText(String.format("%02d", bull[5]));
								
				//Reinitialize Regular and Mega
				Regular = create_Regular();
				Mega = create_Mega();
																		
				bull=sorted_Balls();
				//Generate Random Balls
				TextView42().setText(String.format("%02d", bull[0]));
				TextView41().setText(String.format("%02d", bull[1]));
				TextView40().setText(String.format("%02d", bull[2]));
				TextView39().setText(String.format("%02d", bull[3]));
				TextView38().setText(String.format("%02d", bull[4]));
				TextView37().setText(String.format("%02d", bull[5]));
				
				//Reinitialize Regular and Mega
				Regular = create_Regular();
				Mega = create_Mega();
																		
				bull=sorted_Balls();
				//Generate Random Balls
				TextView36().setText(String.format("%02d", bull[0]));
				TextView35().setText(String.format("%02d", bull[1]));
				TextView34().setText(String.format("%02d", bull[2]));
				TextView33().setText(String.format("%02d", bull[3]));
				TextView32().setText(String.format("%02d", bull[4]));
				TextView31().setText(String.format("%02d", bull[5]));								
				
				//Reinitialize Regular and Mega
				Regular = create_Regular();
				Mega = create_Mega();
																		
				bull=sorted_Balls();
				//Generate Random Balls
				TextView30().setText(String.format("%02d", bull[0]));
				TextView29().setText(String.format("%02d", bull[1]));
				TextView28().setText(String.format("%02d", bull[2]));
				TextView27().setText(String.format("%02d", bull[3]));
				TextView26().setText(String.format("%02d", bull[4]));
				TextView25().setText(String.format("%02d", bull[5]));
									
				
				//Reinitialize Regular and Mega
				Regular = create_Regular();
				Mega = create_Mega();
																		
				bull=sorted_Balls();
				//Generate Random Balls
				TextView24().setText(String.format("%02d", bull[0]));
				TextView23().setText(String.format("%02d", bull[1]));
				TextView22().setText(String.format("%02d", bull[2]));
				TextView21().setText(String.format("%02d", bull[3]));
				TextView20().setText(String.format("%02d", bull[4]));
				TextView19().setText(String.format("%02d", bull[5]));
								
				//Reinitialize Regular and Mega
				Regular = create_Regular();
				Mega = create_Mega();
																		
				bull=sorted_Balls();
				//Generate Random Balls
				TextView18().setText(String.format("%02d", bull[0]));
				TextView17().setText(String.format("%02d", bull[1]));
				TextView16().setText(String.format("%02d", bull[2]));
				TextView15().setText(String.format("%02d", bull[3]));
				TextView14().setText(String.format("%02d", bull[4]));
				TextView13().setText(String.format("%02d", bull[5]));
								
				//Reinitialize Regular and Mega
				Regular = create_Regular();
				Mega = create_Mega();
																		
				bull=sorted_Balls();
				//Generate Random Balls
				TextView12().setText(String.format("%02d", bull[0]));
				TextView11().setText(String.format("%02d", bull[1]));
				TextView10().setText(String.format("%02d", bull[2]));
				TextView09().setText(String.format("%02d", bull[3]));
				TextView08().setText(String.format("%02d", bull[4]));
				TextView07().setText(String.format("%02d", bull[5]));
												
				//Reinitialize Regular and Mega
				Regular = create_Regular();
				Mega = create_Mega();
																		
				bull=sorted_Balls();
				//Generate Random Balls
				TextView06().setText(String.format("%02d", bull[0]));
				TextView05().setText(String.format("%02d", bull[1]));
				TextView04().setText(String.format("%02d", bull[2]));
				TextView03().setText(String.format("%02d", bull[3]));
				TextView02().setText(String.format("%02d", bull[4]));
				// The tenth row ends at TextView01, completing all sixty views that reset_Screen
				// clears.
				TextView01().setText(String.format("%02d", bull[5]));															
			}						  
		  };
		  // button1 gets the generator that refills the pools before every row.
		  findViewById(R.id.button1).setOnClickListener(handlerRandom);
		  
		  //OnClick TurboKey Handler
		  View.OnClickListener handlerTurbo = new View.OnClickListener()
		  {
			// One refill serves all ten rows, so each click removes 50 values from Regular and 10
			// from Mega. That leaves 6 or 9 regular values and 36 or 25 extra values, depending on
			// the game, so no draw meets an empty pool. Since the regular and extra pools are
			// separate, a regular number can still equal an extra ball shown elsewhere.
			@Override
			public void onClick(View v)
			{
				//Regular and Mega created once; later rows draw from what is left
				Regular = create_Regular();
				Mega = create_Mega();
				final int[] bull=sorted_Balls();
				
				//short time Balls
				TextView60().setText(String.format("%02d", bull[0]));
				TextView59().setText(String.format("%02d", bull[1]));
				TextView58().setText(String.format("%02d", bull[2]));
				TextView57().setText(String.format("%02d", bull[3]));
				TextView56().setText(String.format("%02d", bull[4]));
				TextView55().setText(String.format("%02d", bull[5]));
							
				
				// Each later row draws from what the rows above left behind. With the 56-value
				// pool, the second row picks from 51 regular values and the tenth row from 11.
				int[] localbull=sorted_Balls();
					TextView54().setText(String.format("%02d", localbull[0]));
					TextView53().setText(String.format("%02d", localbull[1]));
					TextView52().setText(String.format("%02d", localbull[2]));
					TextView51().setText(String.format("%02d", localbull[3]));
					TextView50().setText(String.format("%02d", localbull[4]));
					TextView49().setText(String.format("%02d", localbull[5]));
											
				localbull=sorted_Balls();
					TextView48().setText(String.format("%02d", localbull[0]));
					TextView47().setText(String.format("%02d", localbull[1]));
					TextView46().setText(String.format("%02d", localbull[2]));
					TextView45().setText(String.format("%02d", localbull[3]));
					TextView44().setText(String.format("%02d", localbull[4]));
					TextView43().setText(String.format("%02d", localbull[5]));
																
				localbull=sorted_Balls();
					TextView42().setText(String.format("%02d", localbull[0]));
					TextView41().setText(String.format("%02d", localbull[1]));
					TextView40().setText(String.format("%02d", localbull[2]));
					TextView39().setText(String.format("%02d", localbull[3]));
					TextView38().setText(String.format("%02d", localbull[4]));
					TextView37().setText(String.format("%02d", localbull[5]));
																
				localbull=sorted_Balls();
					TextView36().setText(String.format("%02d", localbull[0]));
					TextView35().setText(String.format("%02d", localbull[1]));
					TextView34().setText(String.format("%02d", localbull[2]));
					TextView33().setText(String.format("%02d", localbull[3]));
					TextView32().setText(String.format("%02d", localbull[4]));
					TextView31().setText(String.format("%02d", localbull[5]));
																		
				localbull=sorted_Balls();
					TextView30().setText(String.format("%02d", localbull[0]));
					TextView29().setText(String.format("%02d", localbull[1]));
					TextView28().setText(String.format("%02d", localbull[2]));
					TextView27().setText(String.format("%02d", localbull[3]));
					TextView26().setText(String.format("%02d", localbull[4]));
					TextView25().setText(String.format("%02d", localbull[5]));
																
				localbull=sorted_Balls();
					TextView24().setText(String.format("%02d", localbull[0]));
					TextView23().setText(String.format("%02d", localbull[1]));
					TextView22().setText(String.format("%02d", localbull[2]));
					TextView21().setText(String.format("%02d", localbull[3]));
					TextView20().setText(String.format("%02d", localbull[4]));
					TextView19().setText(String.format("%02d", localbull[5]));													
				
				localbull=sorted_Balls();
					TextView18().setText(String.format("%02d", localbull[0]));
					TextView17().setText(String.format("%02d", localbull[1]));
					TextView16().setText(String.format("%02d", localbull[2]));
					TextView15().setText(String.format("%02d", localbull[3]));
					TextView14().setText(String.format("%02d", localbull[4]));
					TextView13().setText(String.format("%02d", localbull[5]));
												
				localbull=sorted_Balls();
					TextView12().setText(String.format("%02d", localbull[0]));
					TextView11().setText(String.format("%02d", localbull[1]));
					TextView10().setText(String.format("%02d", localbull[2]));
					TextView09().setText(String.format("%02d", localbull[3]));
					TextView08().setText(String.format("%02d", localbull[4]));
					TextView07().setText(String.format("%02d", localbull[5]));
							
				localbull=sorted_Balls();
					TextView06().setText(String.format("%02d", localbull[0]));
					TextView05().setText(String.format("%02d", localbull[1]));
					TextView04().setText(String.format("%02d", localbull[2]));
					TextView03().setText(String.format("%02d", localbull[3]));
					TextView02().setText(String.format("%02d", localbull[4]));
					// The last row draws its extra ball from 37 values for MEGA_MILLIONS, which is
					// 46 minus the nine earlier draws.
					TextView01().setText(String.format("%02d", localbull[5]));		
			}
		  };
		  // button2 gets the generator that refills the pools only once per click.
		  findViewById(R.id.button2).setOnClickListener(handlerTurbo);		
		  //End TurboKey Handler
		  
		  
		  //OnClick SelectorLeft
		  View.OnClickListener handlerSelectorLeft = new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				// The grid is cleared before the switch, so numbers drawn for one game never stay
				// visible under the other game's label. With only two games, this selector simply
				// toggles between them. A value outside the two codes would match no case and
				// leave selLottery unchanged.
				reset_Screen();
				switch (selLottery)
				{
					case MEGA_MILLIONS:
						selLottery = POWER_BALL;
						SelectedLottery().setText(PowerBall);
						break;
					case POWER_BALL:
						selLottery = MEGA_MILLIONS;
						SelectedLottery().setText(MegaMillions);
						break;			 
				}
			}
		  };
		  
		  findViewById(R.id.SelectorLeft).setOnClickListener(handlerSelectorLeft);		  
		  
		  //OnClick SelectorRight
		  View.OnClickListener handlerSelectorRight = new View.OnClickListener()
		  {
			@Override
			public void onClick(View v)
			{
				// Behaves exactly like the left selector: with two games, stepping in either
				// direction lands on the other one, and the grid is cleared first.
				reset_Screen();
				
				switch (selLottery)
				{
					case MEGA_MILLIONS:
						selLottery = POWER_BALL;
						SelectedLottery().setText(PowerBall);
						break;
					case POWER_BALL:
						selLottery = MEGA_MILLIONS;
						SelectedLottery().setText(MegaMillions);
						break;			 
				}
			}
		  };
		  
		  findViewById(R.id.SelectorRight).setOnClickListener(handlerSelectorRight);
	
	Intent intent = new Intent();
	intent.setClass(this, LotteryWinnerHelperClass.class);
	
	}

	  /** Called before the activity is destroyed */
	  @Override
	  public void onDestroy() {
	    // Destroy the AdView.
	    if (adView != null) {
	      // adView is only assigned in onCreate, so the null check guards against destroying an ad
	      // view that was never created. The ad is destroyed before super.onDestroy runs.
	      adView.destroy();
	    }
	    super.onDestroy();
	  }	
}
