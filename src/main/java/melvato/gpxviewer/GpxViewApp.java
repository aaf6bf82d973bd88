/*
 * Application hook that runs once per process before any activity: it sets the log tag, logs a
 * start marker and starts crash reporting.
 */
package melvato.gpxviewer;

import android.app.Application;

import melvato.tools.AppLog;
import melvato.tools.CrashAnalytics;

public class GpxViewApp extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.tag="GpxView";
        AppLog.debug("-------- START --------");
        CrashAnalytics.init(this,"YOUR_TRACKING_ID","YOUR_APP_ID");
    }
}
