/*
 * An empty Activity subclass with no behavior beyond Android's defaults.
 */
package com.velrenor.lotteryWinner.ScanUpdater;

import android.app.Activity;

public class updateScannedResults extends Activity {

}
