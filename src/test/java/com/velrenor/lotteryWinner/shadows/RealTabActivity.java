package com.velrenor.lotteryWinner.shadows;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;

/** Replaces Robolectric's TabActivity fake with the real TabActivity. */
@Implements(TabActivity.class)
public class RealTabActivity extends ParentActivity {
}
