package melvato.tools;

import android.content.Context;

import com.google.android.gms.analytics.f;

import java.util.Collection;

class DetailedExceptionParser extends f
{
    public DetailedExceptionParser(Context ctx, Collection<String> aditionalStripPackages)
    {
        super(ctx, aditionalStripPackages);
    }

    @Override
    public String a(String threadName, Throwable t)
    {
        return a(a(t), b(a(t)), threadName);
    }

    @Override
    protected String a(Throwable t, StackTraceElement element, String threadName)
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
