/*
 * Extends Robolectric's activity shadow so that getParent falls back to the real Activity's
 * mParent field whenever the shadow knows no parent; RealActivityGroup and RealTabActivity inherit
 * this.
 */
package com.velrenor.lotteryWinner.shadows;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** A tab's Activity, started by the real LocalActivityManager, knows its parent from mParent. */
@Implements(Activity.class)
public class ParentActivity extends ShadowActivity {

    @RealObject
    private Activity real;

    @Implementation
    @Override
    protected Activity getParent() {
        Activity parent = super.getParent();
        // Robolectric's own parent wins when set; otherwise the field is read by reflection and
        // may itself be null.
        return parent != null ? parent : ReflectionHelpers.<Activity>getField(real, "mParent");
    }
}
