package com.brivilio.jordanteleguide;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
