/*
 * Drives periodic tracking: startTracking schedules a repeating wake-up alarm that broadcasts
 * ALARM back to this receiver, and each ALARM starts GpsTrackerService for an automatic track
 * point with waypoint id -1. After a reboot the alarm is scheduled again, but only when the shared
 * listener reports tracking as active.
 */
package melvato.geo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import melvato.tools.AppLog;

public class GpsTrackerReceiver extends BroadcastReceiver {

	/*
	 * Main listener 
	 */
	static GpsServiceListener getListener(Context context) {
		// The application object has to implement GpsServiceListenerGetter, or this cast throws
		// before the null check is reached.
		GpsServiceListenerGetter getter = (GpsServiceListenerGetter)context.getApplicationContext();
		if ( getter == null )
			throw new AssertionError("Application not implements interface IGpsServiceListenerGetter");
		return getter.getServiceListener();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		GpsServiceListener listener = getListener(context);
		AppLog.debug("Intent:" + intent);
		AppLog.debug("Action:" + intent.getAction());
		if ( intent.getAction() != null) {
			if ( intent.getAction().equals("ALARM") ) {
				GpsTrackerService.startWithWaypoint(context, -1L);
			} else if ( intent.getAction().equals("android.intent.action.BOOT_COMPLETED") ) {
				if ( listener.isActive() ) {
					startTracking(context);
				}
			}
		}
	}

	public static void startTracking(Context context) {
		GpsServiceListener listener = getListener(context);
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(context, GpsTrackerReceiver.class);
		i.setAction("ALARM");
		// A fixed request code and an identical intent give the same PendingIntent on every call,
		// so calling startTracking again replaces the existing alarm instead of adding a second
		// one.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 1234, i, 0);
		GpsSettings settings = new GpsSettings(context); 
		// The first alarm fires at once. The interval is read fresh from the settings, so with the
		// default of 60 s it is 60000 ms.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 
				settings.normalUpdateInterval, alarmIntent);
		listener.setTracking(true);
		listener.setState(GpsServiceListener.GpsState.STARTED);
	}
}
