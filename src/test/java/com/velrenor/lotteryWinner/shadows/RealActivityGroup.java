package com.velrenor.lotteryWinner.shadows;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;

/** Replaces Robolectric's ActivityGroup fake, so that its LocalActivityManager is the real one. */
@Implements(ActivityGroup.class)
public class RealActivityGroup extends ParentActivity {
}
