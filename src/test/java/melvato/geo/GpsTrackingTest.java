/*
 * Drives the GPS tracker from end to end on Robolectric. The receiver's alarm starts
 * GpsTrackerService, fixes are simulated on the shadow LocationManager's GPS provider, and results
 * are read back from the Application's Listener and from the status broadcasts collected in setUp.
 * Each test sets its preferences before starting the service, then sends fixes with send, which
 * moves the main looper clock on, and idles the looper so timed checks can run. The assertions pin
 * down accuracy and distance filtering, the alarm schedule and how settings are converted to
 * milliseconds.
 */
package melvato.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import melvato.resources.ResourceIds;

/** GPS tracking with an Application that hands in its GpsServiceListener, as a tracking app does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GpsTrackingTest.TrackingApp.class)
public class GpsTrackingTest {

    public static class TrackingApp extends Application implements GpsServiceListenerGetter {
        final Listener listener = new Listener();

        @Override
        public GpsServiceListener getServiceListener() {
            return listener;
        }
    }

    /**
     * Records everything the tracker reports. last is what getLocation hands back as the previous
     * position, and saved and savedIds grow together, one entry per saveWaypoint call.
     */
    static class Listener implements GpsServiceListener {
        Location last;
        boolean active;
        boolean tracking;
        GpsState state;
        final List<Location> saved = new ArrayList<Location>();
        final List<Long> savedIds = new ArrayList<Long>();

        public Location getLocation() { return last; }
        public void setState(GpsState state) { this.state = state; }
        public void setActive(boolean active) { this.active = active; }
        public void setTracking(boolean track) { tracking = track; }
        public boolean isActive() { return active; }
        public void saveWaypoint(Location loc, long id) { saved.add(loc); savedIds.add(id); }
    }

    TrackingApp app;
    Listener listener;
    final List<String> statuses = new ArrayList<String>();

    @Before
    public void setUp() {
        app = (TrackingApp) org.robolectric.RuntimeEnvironment.getApplication();
        listener = app.listener;
        // Each status broadcast becomes one "MODE:MSG" string, kept in arrival order; a missing
        // message shows as "null", as in "SVC_STARTED:null".
        app.registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(intent.getSerializableExtra("PARAM_MODE") + ":" + intent.getStringExtra("PARAM_MSG"));
            }
        }, new android.content.IntentFilter("GpsTrackerService.ACTION_STATUS_EVENT"));
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    static Location fix(float accuracy, double lat) {
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(lat);
        loc.setLongitude(2.0);
        // A negative accuracy leaves the fix without one, so hasAccuracy is false; this is how the
        // tests build the "no accuracy" case.
        if (accuracy >= 0) loc.setAccuracy(accuracy);
        return loc;
    }

    /** Sends a fix to the GPS provider 100 ms after the last one. */
    void send(Location loc) {
        // Every send first moves the looper clock on 100 ms, so after the service starts, three
        // sends bring the clock to 300 ms.
        idleFor(100);
        loc.setTime(System.currentTimeMillis());
        loc.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(loc);
        // Idling runs anything the delivery posted to the main looper before send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void setPref(int key, String value) {
        // commit writes synchronously, so a GpsSettings built or reloaded right afterwards sees
        // the value.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(key), value).commit();
    }

    /** Starts the service the way the receiver's ALARM does. */
    ServiceController<GpsTrackerService> startService() {
        // Goes through the receiver's own alarm path. The Intent it starts is checked to target
        // GpsTrackerService with ARG_WPT_ID -1, and that Intent is then used to build the service.
        new GpsTrackerReceiver().onReceive(app, new Intent("ALARM"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GpsTrackerService.class.getName(), started.getComponent().getClassName());
        assertEquals(-1L, started.getLongExtra("ARG_WPT_ID", 0));
        ServiceController<GpsTrackerService> service = Robolectric.buildService(GpsTrackerService.class, started);
        // create and then startCommand is the order Android follows for a started service.
        service.create().startCommand(0, 1);
        return service;
    }

    @Test
    public void alarmStartsServiceWhichSavesGpsFixThroughListener() {
        // startTracking schedules a repeating RTC_WAKEUP alarm every 60000 ms carrying the ALARM
        // action, and it also tells the listener that tracking is on and the state is STARTED.
        GpsTrackerReceiver.startTracking(app);
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(60000L, alarm.getIntervalMs());
        assertEquals("ALARM", shadowOf(alarm.operation).getSavedIntent().getAction());
        assertTrue(listener.tracking);
        assertEquals(GpsServiceListener.GpsState.STARTED, listener.state);

        ServiceController<GpsTrackerService> service = startService();
        assertTrue(listener.active);
        // An accuracy of 5 is within the default limit of 10, so the fix is kept; the short idle
        // after it lets the save and the self-stop take place.
        send(fix(5f, 48.0));
        idleFor(10);
        assertEquals(1, listener.saved.size());
        assertEquals(48.0, listener.saved.get(0).getLatitude(), 0);
        assertEquals(-1L, (long) listener.savedIds.get(0));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertFalse(listener.active);
        assertEquals(List.of("SVC_STARTED:null", "WPT_ADD_AND_WAIT:Wait (5)", "WPT_ADDED:null", "SVC_STOPED:null"),
                statuses);
    }

    @Test
    public void bootResumesTrackingOnlyWhenListenerIsActive() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        new GpsTrackerReceiver().onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
        assertNull(alarms.getNextScheduledAlarm());
        // Boot completion schedules the 60000 ms alarm only once the listener reports active.
        listener.active = true;
        new GpsTrackerReceiver().onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
        assertEquals(60000L, alarms.getNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void keepsMostAccurateFixUntilCheckTimeout() {
        // A limit of 50 accepts all three fixes (20, 8 and 12), so this test is about which fix is
        // kept, not which is declined.
        setPref(ResourceIds.Str.gpsMinAccuracy, "50");
        // A wait timeout of 30, read as 30000 ms, lies far beyond the timings used below.
        setPref(ResourceIds.Str.gpsWaitTimeout, "30");
        startService();
        send(fix(20f, 48.0));
        Location best = fix(8f, 48.1);
        send(best);
        send(fix(12f, 48.2));
        // The sends end at 300 ms. 700 ms more brings the clock to 1000 ms with nothing saved yet;
        // by 1200 ms exactly one fix, the one with accuracy 8, has been saved.
        idleFor(700);
        assertTrue(listener.saved.isEmpty());
        idleFor(200);
        assertEquals(1, listener.saved.size());
        assertEquals(8f, listener.saved.get(0).getAccuracy(), 0f);
    }

    @Test
    public void declinesFixWithoutAccuracyOrWorseThanMinAccuracy() {
        ServiceController<GpsTrackerService> service = startService();
        // With the default minimum accuracy of 10, the first fix has no accuracy and the second,
        // at 25, is too coarse; both are declined, and the message gives the reason.
        send(fix(-1, 48.0));
        send(fix(25f, 48.1));
        assertEquals(List.of("SVC_STARTED:null", "WPT_DECLINED:Skip, no accuracy",
                "WPT_DECLINED:Skip, bad accuracy (25)"), statuses);
        // At 200 + 1100 = 1300 ms, with nothing accepted, the service has stopped itself without
        // saving.
        idleFor(1100);
        assertTrue(listener.saved.isEmpty());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void fixCloserThanMinDistanceToLastPositionIsDropped() {
        setPref(ResourceIds.Str.gpsMinDistance, "100");
        listener.last = fix(5f, 48.0);
        startService();
        // 0.0005 degrees of latitude is about 55.6 m (roughly 111.2 km per degree). That is short
        // of the 100 m minimum, so the fix is declined and the status reports the distance.
        send(fix(5f, 48.0005));
        idleFor(10);
        assertTrue(listener.saved.isEmpty());
        assertTrue(statuses.contains("WPT_DECLINED:Skip, min distance (55.6)"));

        // The second run resets the last position. A fix 0.01 degrees away, about 1.1 km, then
        // passes the 100 m check and is saved.
        listener.last = fix(5f, 48.0);
        startService();
        Location far = fix(5f, 48.01);
        send(far);
        idleFor(10);
        assertEquals(48.01, listener.saved.get(0).getLatitude(), 0);
    }

    @Test
    public void settingsComeFromPreferenceDefaultsInMilliseconds() {
        GpsSettings settings = new GpsSettings(app);
        // The time settings come out in milliseconds: one second for waiting, checking and the
        // error interval, and one minute for the normal interval.
        assertEquals(1000L, settings.waitTimeout);
        assertEquals(60000L, settings.normalUpdateInterval);
        assertEquals(1000L, settings.errorUpdateInterval);
        assertEquals(1000L, settings.checkTimeout);
        assertEquals(1L, settings.minDistance);
        assertEquals(10L, settings.minAccuracy);
        assertEquals(10L, settings.doneAccuracy);

        // A preference of 30 becomes 30000 ms, while a value that is not a number, "ten", falls
        // back to the default of 10.
        setPref(ResourceIds.Str.gpsNormalUpdateInterval, "30");
        setPref(ResourceIds.Str.gpsMinAccuracy, "ten");
        settings.reload();
        assertEquals(30000L, settings.normalUpdateInterval);
        assertEquals(10L, settings.minAccuracy);
    }
}
