package com.fenvoro.android.temperatureconvertor;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
