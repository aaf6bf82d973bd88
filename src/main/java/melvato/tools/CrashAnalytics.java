/*
 * Sets up crash and usage reporting. With a Google Analytics account id it creates a tracker and
 * sends uncaught exceptions through it, and with a Mint key it starts a Mint session; passing null
 * for either id skips that service. sendEvent records analytics events once the tracker exists.
 */
package melvato.tools;

import android.app.Application;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.splunk.mint.Mint;

public class CrashAnalytics
{

    /**
     * Stays null until init runs with an account id; sendEvent does nothing while it is null.
     */
    private static Tracker tracker;

    public static void init(Application app,String googleAccount,String splunkMintKey)
    {
        if(googleAccount!=null)
        {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(app);
            analytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
            tracker = analytics.newTracker(googleAccount);

            tracker.enableExceptionReporting(true);
            tracker.enableAdvertisingIdCollection(true);
            tracker.enableAutoActivityTracking(true);

            // Wraps whatever handler is installed at this moment, so a reported crash still
            // reaches that handler afterwards.
            ExceptionReporter handler = new ExceptionReporter(tracker, Thread.getDefaultUncaughtExceptionHandler(),app);
            // Replaces the standard crash description with one that names the root cause, its
            // location and the thread.
            DetailedExceptionParser parser = new DetailedExceptionParser(app,null);
            handler.setExceptionParser(parser);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        if(splunkMintKey!=null)
        {
            Mint.initAndStartSession(app, splunkMintKey);
        }
    }
    public static void sendEvent(String category,String action,String name)
    {
        if(tracker!=null)
        {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(name)
                    .build());
        }
    }

}
