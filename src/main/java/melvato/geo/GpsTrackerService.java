/*
 * Runs one location session for each start. onStartCommand takes a wake lock, requests GPS and
 * network updates and arms a wait timeout; processLocation judges each incoming location and keeps
 * the most accurate acceptable one in bestLocation. A TimeoutRunnable ends the session: it hands
 * bestLocation and the waypoint id to the shared listener and stops the service. onDestroy then
 * removes the updates, releases the lock and reports the stop. Progress is broadcast as
 * ServiceEvent values.
 */
package melvato.geo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;

import java.util.Locale;

import melvato.tools.AppLog;

public class GpsTrackerService extends Service implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
		com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

	public enum ServiceEvent {
		SVC_STARTED,
		SVC_STOPED,
		WPT_DECLINED,
		WPT_ADD_AND_WAIT,
		WPT_ADDED
	}
	
	/**
	 * Stays -1 until the first start that carries an intent; after that, further starts are
	 * ignored for the life of this service instance.
	 */
	int startId = -1;
	GpsServiceListener serviceListener = null;
	GpsSettings settings;
	Location firstLocation = null;
	Location bestLocation = null;
	private Handler handler = new Handler();
	private PowerManager.WakeLock wakeLock = null;
	LocationManager locationManager;
	GpsLocationListener locationListener;
	private com.google.android.gms.location.FusedLocationProviderApi locationClient;
	private com.google.android.gms.common.api.GoogleApiClient apiClient;
	private LocationRequest locationRequest;
	private final boolean enabled = false;
	/**
	 * A value of -1 marks an automatic track point, which is subject to the minimum-distance
	 * check. Other values come from the start intent and are passed unchanged to saveWaypoint.
	 */
	private long waypointId;
	
	public GpsTrackerService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	/**
	 * The enum goes in as a Serializable extra, so receivers read PARAM_MODE back as a
	 * Serializable and PARAM_MSG as a String, which may be null.
	 */
	void sendStatus(ServiceEvent mode, String msg) {
		Intent intent = new Intent();
		intent.setAction("GpsTrackerService.ACTION_STATUS_EVENT");
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.putExtra("PARAM_MSG", msg);
		intent.putExtra("PARAM_MODE", mode);
		sendBroadcast(intent);
	}

	/**
	 * A location is rejected when it has no accuracy, when its accuracy exceeds minAccuracy (a
	 * value of 0 turns that check off) or when it is worse than the current best. A rejected
	 * location never replaces bestLocation.
	 */
	void processLocation(Location loc, String dbg) {
		AppLog.debug("Location:(" + dbg + ")=" + loc);
		if ( loc != null ) {

			String statusMsg = null;
			boolean accuracyOK = true;

			if ( ! loc.hasAccuracy() ) {
				AppLog.debug("Skip by NO accuracy");
				statusMsg = "Skip, no accuracy";
				accuracyOK = false;
			}

			// Skip BAD locations

			if ( loc.hasAccuracy() && settings.minAccuracy > 0 &&  loc.getAccuracy() > settings.minAccuracy ) {
				AppLog.debug("Skip by minum accuracy:" + settings.minAccuracy + " " + loc.getAccuracy());
				statusMsg = String.format(Locale.US, "Skip, bad accuracy (%.0f)",  loc.getAccuracy());
				accuracyOK = false;
			}

			// skip worse locations

			if ( bestLocation != null && bestLocation.hasAccuracy() && loc.hasAccuracy()) {
				if ( bestLocation.getAccuracy() < loc.getAccuracy() ) {
					AppLog.debug("Skip by Accuracy:" +
							bestLocation.getAccuracy() + " " + loc.getAccuracy());
					accuracyOK = false;
				}
			}

			// Add location

			if ( accuracyOK ) {

				// done is the delay in ms before the session ends. 1 means end now and stop
				// updates; checkTimeout means keep listening that long for better readings; -1
				// leaves the existing timers alone. For example, with minAccuracy 30 and
				// doneAccuracy 10, a first reading of 6 m gives done = 1. A first reading of 25 m
				// gives done = checkTimeout, which is 1000 with the 1 s default, and later
				// readings of 25 m or better replace it until the timer fires.
				int done = -1;
				
				if ( bestLocation == null) {
					if ( loc.getAccuracy() < settings.doneAccuracy) 
						done = 1;
					else
						done = (int)settings.checkTimeout;
				}
				
				bestLocation = loc;

				AppLog.debug("WaypointId=" + waypointId);
				
				// Only automatic points are dropped when they lie closer than minDistance metres
				// to the location the listener reported at start. The session then ends at once
				// and nothing is saved.
				if (firstLocation != null && waypointId < 0  ) {
					// minimum distance
					if (loc.distanceTo(firstLocation) < settings.minDistance) {
						AppLog.debug("Skip by minimum distance:" +
								loc.distanceTo(firstLocation) + " " + settings.minDistance);
						bestLocation = null;
						done = 1;
						statusMsg = String.format(Locale.US, "Skip, min distance (%.1f)",
								loc.distanceTo(firstLocation));
					}
				}

				if ( bestLocation != null) {
					AppLog.debug("Done:" + bestLocation);
					String waitMsg = String.format(Locale.US, "Wait (%.0f)", bestLocation.getAccuracy());
					sendStatus(ServiceEvent.WPT_ADD_AND_WAIT, waitMsg);
				}

				AppLog.debug("Stop wait " + done);
				
				if ( done > 0) {
					if ( done == 1 )
						stopLocationUpdates();
					// Clearing the handler first cancels the ERROR timeout posted at start, so
					// only the DONE runnable ends the session.
					handler.removeCallbacksAndMessages(null);
					handler.postDelayed(new TimeoutRunnable("DONE"), done);
				}
			}
			
			if ( statusMsg != null )
				sendStatus(ServiceEvent.WPT_DECLINED, statusMsg);
		}
	}

	/**
	 * Asks for updates at 1 ms and 1 m, the smallest spacing, so readings arrive as often as the
	 * provider yields them. A disabled provider is skipped, and an unknown one raises
	 * IllegalArgumentException, which is logged.
	 */
	void requestProvider(String provider) {
		try {
			AppLog.info("Add provider:" +provider);
			if ( locationManager.isProviderEnabled(provider) ) {
				locationManager.requestLocationUpdates(provider,
						1L, // ms
						1.0F,   // m
						locationListener);
			} else {
				AppLog.debug(provider + " not enabled");
			}
		} catch ( IllegalArgumentException e ) {
			AppLog.warn(provider + " not supported");
		}
	}
	
	/**
	 * Ends the session: saves bestLocation if one survived, resets the waypoint id and the best
	 * location, and stops the service. The tag only marks in the log which path fired.
	 */
	class TimeoutRunnable implements Runnable {
		String tag;
		TimeoutRunnable(String dbg) {
			tag = dbg;
		}
		@Override
		public void run() {
			AppLog.info("Stop:" +  tag + " " + waypointId + " " + bestLocation);
			if ( bestLocation != null ) {
				sendStatus(ServiceEvent.WPT_ADDED, null);
				serviceListener.saveWaypoint(bestLocation, waypointId);
			}
			waypointId = -1;
			bestLocation = null;
			stopSelf();
		}
	}
	
	/**
	 * Each client is checked for null, since a session may have used only one of them.
	 */
	void stopLocationUpdates() {
		if ( locationManager != null)
			locationManager.removeUpdates(locationListener);
		if ( apiClient != null)
			apiClient.disconnect();		
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		settings = new GpsSettings(this);
		serviceListener = ((GpsServiceListenerGetter)getApplication()).getServiceListener();
		PowerManager pm = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyRoadServiceLock");
		locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

		if ( locationListener == null) {
			locationListener = new GpsLocationListener(this);
		}

		bestLocation = null;
		waypointId = -1;
	}

	@Override
	public void onDestroy() {
		AppLog.debug("Stop service");
		// Pending timeouts are cancelled before teardown so that no runnable saves or calls
		// stopSelf afterwards. release is wrapped because releasing a lock that is not held
		// throws.
		handler.removeCallbacksAndMessages(null);
		stopLocationUpdates();
		try {
			wakeLock.release();
		} catch (Exception e) {
		}
		sendStatus(ServiceEvent.SVC_STOPED, null);
		serviceListener.setActive(false);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AppLog.debug("On start");
		// A sticky restart delivers a null intent, so no session starts then.
		if ( intent != null ) {

			if ( this.startId >= 0 ) {
				AppLog.info("Service allready started");
				return Service.START_STICKY;
			}

			settings.reload();
			sendStatus(ServiceEvent.SVC_STARTED, null);
			AppLog.debug("On started " + firstLocation);
			wakeLock.acquire();

			this.startId = startId;

			waypointId = intent.getExtras().getLong("ARG_WPT_ID", -1);
			// This snapshot is the reference point for the minimum-distance check in
			// processLocation.
			firstLocation = serviceListener.getLocation();
			serviceListener.setActive(true);
			requestProvider(LocationManager.GPS_PROVIDER);
			requestProvider(LocationManager.NETWORK_PROVIDER);

			// The ERROR timeout ends the session after waitTimeout ms even when no location has
			// been accepted.
			handler.postDelayed(new TimeoutRunnable("ERROR"), settings.waitTimeout);
		}
		return Service.START_STICKY;
	}
	@Override
	public boolean onUnbind(Intent intent) {
		AppLog.error("Stop XXXXX:" + intent);

		return super.onUnbind(intent);
	}

	/**
	 * The id reaches onStartCommand as ARG_WPT_ID; the receiver passes -1 here for automatic
	 * points.
	 */
	public static void startWithWaypoint(Context context, long argWptId) {
		Intent intent = new Intent(context, GpsTrackerService.class);
		intent.putExtra("ARG_WPT_ID", argWptId);
		context.startService(intent);
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		AppLog.error(">>> onConnected");
		locationClient.requestLocationUpdates(apiClient, locationRequest, locationListener);
	}

	@Override
	public void onConnectionSuspended(int cause) {
		AppLog.error(">>> onConnectionSuspended");
	}
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// When Play services cannot connect, updates are requested from the platform providers
		// instead.
		requestProvider(LocationManager.GPS_PROVIDER);
		requestProvider(LocationManager.NETWORK_PROVIDER);
	}

}
