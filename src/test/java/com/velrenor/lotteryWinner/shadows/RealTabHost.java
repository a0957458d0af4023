package com.velrenor.lotteryWinner.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Replaces Robolectric's TabHost fake, so that the real TabHost starts each tab's Activity. */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
}
