package com.calvotro.alarm;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
