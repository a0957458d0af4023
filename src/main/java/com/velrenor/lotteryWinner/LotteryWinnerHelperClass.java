package com.velrenor.lotteryWinner;

import android.app.Activity;

/**
 * Named by QuickPick in an Intent that is never started; it declares no members, like
 * ScanUpdater.updateScannedResults.
 */
public class LotteryWinnerHelperClass extends Activity {

}
