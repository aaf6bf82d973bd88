/*
 * Builds the short crash description sent to Google Analytics from three parts: the root cause of
 * an exception, the stack frame chosen as most relevant, and the thread name.
 */
package melvato.tools;

import android.content.Context;

import com.google.android.gms.analytics.StandardExceptionParser;

import java.util.Collection;

class DetailedExceptionParser extends StandardExceptionParser
{
    public DetailedExceptionParser(Context ctx, Collection<String> additionalStripPackages)
    {
        super(ctx, additionalStripPackages);
    }

    @Override
    public String getDescription(String threadName, Throwable t)
    {
        // Both arguments come from the root cause returned by getCause, so the type and location
        // are those of the innermost exception.
        return getDescription(getCause(t), getBestStackTraceElement(getCause(t)), threadName);
    }

    @Override
    protected String getDescription(Throwable t, StackTraceElement element, String threadName)
    {
        StringBuilder desc = new StringBuilder();
        desc.append(t.getClass().getSimpleName());

        if (element != null)
        {
            desc.append(String.format(" (@%s:%s:%s)",
                    element.getClassName(),
                    element.getMethodName(),
                    element.getLineNumber()));
        }

        if (threadName != null)
        {
            desc.append(String.format(" {%s}", threadName));
        }
        return desc.toString();
    }

}
