/*
 * Stand-in for Google Analytics (see README): it sends nothing anywhere, it keeps and logs each
 * hit instead.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the parser's description of an uncaught exception as a hit, then hands the exception on
 * to the handler it was given.
 */
public class ExceptionReporter implements Thread.UncaughtExceptionHandler {

    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler original;
    private StandardExceptionParser parser;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler original,
            Context context) {
        this.tracker = tracker;
        this.original = original;
        this.parser = new StandardExceptionParser(context, null);
    }

    public void setExceptionParser(StandardExceptionParser parser) {
        this.parser = parser;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable t) {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("type", "exception");
        hit.put("description", parser.getDescription(thread.getName(), t));
        hit.put("fatal", "1");
        tracker.send(hit);
        if (original != null) {
            original.uncaughtException(thread, t);
        }
    }
}
