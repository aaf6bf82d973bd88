/*
 * Adds a GetLocationMapFragment to a bare activity twice, first to a new activity and then again
 * after the first fragment is removed, and checks each time that the activity's map has its
 * my-location layer switched on.
 */
package melvato.geo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import melvato.gpxviewer.StartApp;

@RunWith(RobolectricTestRunner.class)
public class GetLocationMapFragmentTest {

    @Test
    public void showsMapWithMyLocationLayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GetLocationMapFragment fragment = new GetLocationMapFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Draining the main looper runs whatever the fragment posted while it attached, before the
        // map is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartApp.mapOf(activity).isMyLocationEnabled());
        // Removing the first fragment leaves the same activity, already laid out, for the second
        // one.
        activity.getFragmentManager().beginTransaction().remove(fragment).commitNow();

        // A second creation in the laid-out activity: the map arrives after the first layout pass.
        GetLocationMapFragment second = new GetLocationMapFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, second).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartApp.mapOf(activity).isMyLocationEnabled());
    }
}
