/*
 * Stand-in for Splunk MINT crash reporting (see README): it sends nothing anywhere, it notes and
 * logs that a session started.
 */
package com.splunk.mint;

import android.app.Application;
import android.util.Log;

public final class Mint {

    private static String sessionApiKey;

    private Mint() {
    }

    public static void initAndStartSession(Application application, String apiKey) {
        sessionApiKey = apiKey;
        Log.i("Mint", "session started for " + application.getPackageName());
    }
}
