/*
 * Stand-in for Google Analytics (see README): it sends nothing anywhere, it keeps and logs each
 * hit instead.
 */
package com.google.android.gms.analytics;

public final class Logger {

    public static class LogLevel {
        public static final int VERBOSE = 0;
    }

    private int logLevel;

    public void setLogLevel(int level) {
        logLevel = level;
    }
}
