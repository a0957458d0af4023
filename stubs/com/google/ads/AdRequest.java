/*
 * Stand-in for the ad service's request (com.google.ads.AdRequest): nothing is sent anywhere.
 */
package com.google.ads;

public class AdRequest {

    public static final String TEST_EMULATOR = "TEST_EMULATOR";

    /**
     * Keeps no device, unlike the real AdRequest, which asks for test ads on it.
     */
    public void addTestDevice(String device) {
    }
}
