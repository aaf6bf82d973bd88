/*
 * Launches GpxViewerActivity under Robolectric, on the file named by the gpx system property if
 * one is given, and prints the title, map type, markers, polylines, camera and any message on
 * screen. Its two helpers are shared with the other tests: mapOf hands back the activity's
 * GoogleMap, and awaitLoad drains the main looper until no progress dialog is showing.
 */
package melvato.gpxviewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import melvato.resources.ResourceIds;

/**
 * Starts the app the way Android would, with Robolectric as the host, and prints what the screen
 * shows. Run it from the README: mvn -q test -Dtest=StartApp [-Dgpx=path/to/file.gpx]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        String gpx = System.getProperty("gpx");
        Intent intent = gpx == null ? new Intent(Intent.ACTION_MAIN)
                : new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(gpx).getAbsoluteFile()));
        // setup runs the activity through create, start and resume before the load is awaited.
        GpxViewerActivity activity =
                Robolectric.buildActivity(GpxViewerActivity.class, intent).setup().get();
        awaitLoad();

        GoogleMap map = mapOf(activity);
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        Spinner mapType = (Spinner) activity.findViewById(ResourceIds.Id.mapType);
        // The spinner's selected row is a TextView whose text names the map type.
        System.out.println("Map type: " + ((TextView) mapType.getSelectedView()).getText());
        System.out.println("Markers: " + map.markers.size());
        for (Marker marker : map.markers) {
            System.out.println("  " + marker.getTitle() + " | " + marker.getSnippet() + " | "
                    + marker.getPosition());
        }
        System.out.println("Polylines: " + map.polylines.size());
        for (Polyline polyline : map.polylines) {
            System.out.println("  " + polyline.getPoints());
        }
        CameraPosition camera = map.getCameraPosition();
        System.out.println("Camera: " + camera.target + " zoom " + camera.zoom);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A progress dialog still on screen is skipped, because only an alert's message is
        // printed.
        if (dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog)) {
            System.out.println("Dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        }
    }

    /** The map that the activity's MapView shows. */
    public static GoogleMap mapOf(Activity activity) {
        // A one-element array lets the anonymous callback hand the map out.
        final GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.findViewById(ResourceIds.Id.map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        // Draining the looper runs the callback; if the map never becomes ready, the method
        // returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** Runs the main looper until the file's load has finished, for 20 s at most. */
    static void awaitLoad() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        // do-while idles at least once, so a load that has not yet shown its progress dialog still
        // gets a turn, and the 20 ms sleep gives other threads real time to progress.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() < end);
        // A last idle runs whatever the load posted when it finished.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
