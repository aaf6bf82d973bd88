package melvato.tools;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.b;
import com.google.android.gms.analytics.c;
import com.google.android.gms.analytics.d;
import com.google.android.gms.analytics.g;
import com.splunk.mint.Mint;

public class CrashAnalytics
{

    private static g tracker;

    public static void init(Application app,String googleAccount,String splunkMintKey)
    {
        // Each part starts only when its key is non-null. With no Google account, sendEvent does
        // nothing.
        if(googleAccount!=null)
        {
            c lAnalytics = c.a((Context) app);
            c.a((Context) app).g().a(0);
            tracker = lAnalytics.a(googleAccount);

            tracker.b(true);
            tracker.a(true);
            tracker.c(true);

            b handler = new b(tracker, Thread.getDefaultUncaughtExceptionHandler(),app);
            DetailedExceptionParser parser = new DetailedExceptionParser(app,null);
            handler.a(parser);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        if(splunkMintKey!=null)
        {
            Mint.initAndStartSession(app, splunkMintKey);
        }
    }
    public static void sendEvent(String category,String action,String name)
    {
        // Events are dropped if init never ran or got a null account.
        if(tracker!=null)
        {
            tracker.a(new d.a()
                    .a(category)
                    .b(action)
                    .c(name)
                    .a());
        }
    }

}
