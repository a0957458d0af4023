/*
 * Shadows a hidden platform class so that its static sandbox check always answers false, whatever
 * context or intent it is given.
 */
package com.velrenor.lotteryWinner.shadows;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** LocalActivityManager asks this with a system context that Robolectric leaves null. */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class NoSdkSandbox {

    @Implementation
    public static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // Both arguments are ignored, so a null context is never used.
        return false;
    }
}
