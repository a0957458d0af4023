package com.velrenor.lotteryWinner;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
