package com.velrenor.lotteryWinner.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Replaces Robolectric's TabSpec fake with the real TabSpec. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {
}
