/*
 * Stand-in for the ad service's banner sizes (com.google.ads.AdSize): only the size the app asks for.
 */
package com.google.ads;

public final class AdSize {

    /**
     * Carries no width or height, unlike the real BANNER of 320 x 50.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
