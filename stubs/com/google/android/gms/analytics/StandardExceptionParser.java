/*
 * Stand-in for Google Analytics (see README): it sends nothing anywhere, it keeps and logs each
 * hit instead.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Describes an exception by its root cause and the frame of the app's own code where it arose.
 */
public class StandardExceptionParser {

    private final List<String> packages = new ArrayList<String>();

    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
        if (context != null) {
            packages.add(context.getApplicationContext().getPackageName());
        }
        if (additionalPackages != null) {
            packages.addAll(additionalPackages);
        }
    }

    public String getDescription(String threadName, Throwable t) {
        Throwable cause = getCause(t);
        return getDescription(cause, getBestStackTraceElement(cause), threadName);
    }

    /** The root cause: the last of the chain of causes. */
    protected Throwable getCause(Throwable t) {
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        return t;
    }

    /** The first frame in the app's package or an extra package, else the first frame. */
    protected StackTraceElement getBestStackTraceElement(Throwable t) {
        StackTraceElement[] trace = t.getStackTrace();
        if (trace == null || trace.length == 0) {
            return null;
        }
        for (StackTraceElement element : trace) {
            for (String pkg : packages) {
                if (element.getClassName().startsWith(pkg + ".")) {
                    return element;
                }
            }
        }
        return trace[0];
    }

    protected String getDescription(Throwable t, StackTraceElement element, String threadName) {
        StringBuilder desc = new StringBuilder(t.getClass().getSimpleName());
        if (element != null) {
            desc.append(" at ").append(element.getFileName()).append(':')
                    .append(element.getLineNumber());
        }
        if (threadName != null) {
            desc.append(" in ").append(threadName);
        }
        return desc.toString();
    }
}
