/*
 * Loads tracker tuning values from the default shared preferences and fills in the XML defaults on
 * construction. reload() turns the four time settings from seconds into milliseconds and keeps the
 * distance and accuracy values, in metres, as read.
 */
package melvato.geo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import melvato.resources.ResourceIds;
import melvato.tools.AppLog;

public class GpsSettings {

	Context context;
	SharedPreferences prefs;

	long	waitTimeout;
	long	normalUpdateInterval;
	long	errorUpdateInterval;
	long	checkTimeout;
	long	minDistance;
	long	minAccuracy;
	long	doneAccuracy;
	
	GpsSettings(Context ctx) {
		prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		context = ctx;
		// With readAgain true, XML defaults are written only for keys that have no value yet, so
		// user values stay; this runs before reload so that the first read already sees them.
		PreferenceManager.setDefaultValues(ctx, ResourceIds.Xml.gps_tracker_pref, true);
		this.reload();
	}
	
	public void reload() {
		// Each time value is stored in seconds: for example "60" gives 60 * 1000 = 60000 ms.
		waitTimeout = getLongPref(ResourceIds.Str.gpsWaitTimeout, 1L)*1000;
		normalUpdateInterval = getLongPref(ResourceIds.Str.gpsNormalUpdateInterval, 60L)*1000;
		errorUpdateInterval = getLongPref(ResourceIds.Str.gpsErrorUpdateInterval, 1L)*1000;
		checkTimeout = getLongPref(ResourceIds.Str.gpsCheckTimeout, 1L)*1000;
		minDistance = getLongPref(ResourceIds.Str.gpsMinDistance, 1L);
		minAccuracy = getLongPref(ResourceIds.Str.gpsMinAccuracy, 10);
		doneAccuracy = getLongPref(ResourceIds.Str.gpsDoneAccuracy, 10);
	}
	
	private long getLongPref(int id, long dflt) {
		String prefName = context.getString(id);
		// Values are kept as strings, so an absent key yields "", which fails to parse; the
		// default is then used and an error is logged.
		String lVal = prefs.getString(prefName, "");
		long res = dflt;
		try {
			res = Long.parseLong(lVal);
		} catch ( NumberFormatException e ) {
			AppLog.error("Wrong pref value:" + prefName + "=" + lVal);
		}
		return res;
	}
}
