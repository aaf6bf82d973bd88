/*
 * Runs GpxViewerActivity the way Android would start it and reads the results from the activity's
 * GoogleMap, its dialogs and the default shared preferences. start builds the activity for a plain
 * launch or for viewing a file, waits for the load with StartApp.awaitLoad and keeps the map; menu
 * runs a toolbar item and waits again, because some items load files. The tests cover drawing a
 * file, error messages, the file picker, clearing, the map type spinner with its tile layers, and
 * what survives a recreation or a restart.
 */
package melvato.gpxviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import melvato.resources.ResourceIds;
import melvato.tools.AppLog;
import melvato.tools.FilePickerDialog;

/** What the viewer does, run through GpxViewApp and GpxViewerActivity as Android starts them. */
@RunWith(RobolectricTestRunner.class)
public class GpxViewerTest {

    /**
     * A path relative to the working directory, the same sample the GPX tests read.
     */
    static final File SAMPLE = new File("samples/sample.gpx");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    ActivityController<GpxViewerActivity> controller;
    GpxViewerActivity activity;
    GoogleMap map;

    void start(File gpx) throws InterruptedException {
        // No file gives a plain launch; a file becomes a view intent with an absolute file URI.
        Intent intent = gpx == null ? new Intent(Intent.ACTION_MAIN)
                : new Intent(Intent.ACTION_VIEW, Uri.fromFile(gpx.getAbsoluteFile()));
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(GpxViewerActivity.class, intent).setup();
        activity = controller.get();
        // Waits until no progress dialog is showing before the map is read, so the drawn items are
        // in place.
        StartApp.awaitLoad();
        map = StartApp.mapOf(activity);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    void menu(int id) throws InterruptedException {
        Toolbar bar = (Toolbar) activity.findViewById(R.id.action_bar);
        // performIdentifierAction runs the item as if the user had picked it, and awaitLoad covers
        // the items that start a load.
        bar.getMenu().performIdentifierAction(id, 0);
        StartApp.awaitLoad();
    }

    static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test unless the latest dialog is on screen, then returns the alert's message
        // text.
        assertTrue(dialog.isShowing());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<String>();
        for (Marker marker : map.markers) {
            titles.add(marker.getTitle() + "/" + marker.getSnippet());
        }
        return titles;
    }

    @Test
    public void startsWithActionBarMapAndSpinner() throws InterruptedException {
        start(null);
        assertEquals("GpxView", AppLog.tag);
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("GpxViewer", activity.getSupportActionBar().getTitle());
        Spinner spinner = (Spinner) activity.findViewById(ResourceIds.Id.mapType);
        assertEquals(13, spinner.getAdapter().getCount());
        // A fresh launch shows no markers but has the my-location layer on.
        assertTrue(map.isMyLocationEnabled());
        assertEquals(0, map.markers.size());
    }

    @Test
    public void viewIntentDrawsWaypointsSegmentsAndFitsCamera() throws InterruptedException {
        start(SAMPLE);
        // Waypoint order is kept, and the second marker's snippet repeats its title.
        assertEquals(List.of("Tower/Start at the tower", "Museum/Museum"), titles(map));
        // There is one polyline per track segment: the first has 3 points, and the second starts
        // at longitude 2.3200.
        assertEquals(2, map.polylines.size());
        assertEquals(3, map.polylines.get(0).getPoints().size());
        assertEquals(2.3200, map.polylines.get(1).getPoints().get(0).longitude, 1e-9);
        CameraPosition camera = map.getCameraPosition();
        // The camera is centred on the midpoint of the bounds, here between latitudes 48.8584 and
        // 48.8620 and longitudes 2.2945 and 2.3376, at zoom 13.
        assertEquals((48.8584 + 48.8620) / 2, camera.target.latitude, 1e-9);
        assertEquals((2.2945 + 2.3376) / 2, camera.target.longitude, 1e-9);
        assertEquals(13f, camera.zoom, 0f);

        // Android recreates the activity, as on a rotation: the file is shown again.
        controller.recreate();
        StartApp.awaitLoad();
        assertEquals(2, StartApp.mapOf(controller.get()).markers.size());
    }

    @Test
    public void fileThatIsNotGpxOrCannotBeOpenedShowsAMessage() throws Exception {
        File text = tmp.newFile("notes.gpx");
        Files.write(text.toPath(), "just text".getBytes("UTF-8"));
        start(text);
        // "just text" loads as null and gives "Wrong format", a file that does not exist gives
        // "Cant open file", and neither draws anything.
        assertEquals("Wrong format", shownMessage());
        assertEquals(0, map.markers.size());

        start(new File(tmp.getRoot(), "missing.gpx"));
        assertEquals("Cant open file", shownMessage());
    }

    @Test
    public void openFilePicksFromRememberedFolderAndDrawsOverShownFile() throws Exception {
        // The root holds two folders and two files so that the listing order can be checked;
        // walk.gpx is a copy of the sample.
        File tracks = tmp.newFolder("tracks");
        tmp.newFolder("Archive");
        tmp.newFile("b.gpx");
        tmp.newFile("A.txt");
        Files.copy(SAMPLE.toPath(), new File(tracks, "walk.gpx").toPath());
        start(SAMPLE);
        // GPX_DIR is the folder the picker opens in.
        prefs().edit().putString("GPX_DIR", tmp.getRoot().getPath()).commit();

        menu(R.id.action_open_file);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(ResourceIds.Id.fileList);
        // ".." comes first, then the folders, then the files.
        assertEquals(List.of("..", "Archive", "tracks", "A.txt", "b.gpx"), rows(list));
        // Row 2 is tracks: entering it both relists the rows and stores the folder as GPX_DIR.
        shadowOf(list).performItemClick(2);
        assertEquals(tracks.getAbsolutePath(), prefs().getString("GPX_DIR", null));
        assertEquals(List.of("..", "walk.gpx"), rows(list));
        // Row 1 is walk.gpx; picking it closes the dialog and loads the file.
        shadowOf(list).performItemClick(1);
        StartApp.awaitLoad();
        assertFalse(dialog.isShowing());
        // The sample's 2 markers and 2 polylines stay, and walk.gpx adds its own 2 and 2, so the
        // new file is drawn over the old one.
        assertEquals(4, map.markers.size());
        assertEquals(4, map.polylines.size());

        menu(R.id.action_open_file);
        TextView current = (TextView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id.currentDir);
        // Reopening the picker starts in the stored folder.
        assertEquals(tracks.getAbsolutePath(), current.getText().toString());

        // The system recreates the activity while the picker is open.
        controller.recreate();
        StartApp.awaitLoad();
        Dialog picker = null;
        // After recreation the picker is found among the restored fragments; its title and folder
        // must have survived.
        for (Fragment fragment : controller.get().getFragmentManager().getFragments()) {
            if (fragment instanceof FilePickerDialog) picker = ((FilePickerDialog) fragment).getDialog();
        }
        assertEquals("Select files", shadowOf(picker).getTitle().toString());
        current = (TextView) picker.findViewById(ResourceIds.Id.currentDir);
        assertEquals(tracks.getAbsolutePath(), current.getText().toString());
    }

    static List<String> rows(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds each row view from the adapter and reads its text, so the check does not
            // depend on the ListView having laid out its children.
            TextView text = (TextView) list.getAdapter().getView(i, null, list)
                    .findViewById(ResourceIds.Id.fdrowtext);
            names.add(text.getText().toString());
        }
        return names;
    }

    @Test
    public void cleanClearsMapAndNextFileFitsItsOwnPoints() throws Exception {
        start(SAMPLE);
        // Clean empties both the markers and the polylines.
        menu(R.id.action_clean);
        assertEquals(0, map.markers.size());
        assertEquals(0, map.polylines.size());

        File one = tmp.newFile("one.gpx");
        Files.write(one.toPath(), ("<gpx><wpt lat=\"10.0\" lon=\"20.0\"><name>One</name></wpt></gpx>")
                .getBytes("UTF-8"));
        prefs().edit().putString("GPX_DIR", tmp.getRoot().getPath()).commit();
        menu(R.id.action_open_file);
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id.fileList);
        // Picks the row by its name rather than by a fixed position.
        shadowOf(list).performItemClick(rows(list).indexOf("one.gpx"));
        StartApp.awaitLoad();
        assertEquals(List.of("One/One"), titles(map));
        // With only one point the camera centres on it at zoom 21; the cleared sample no longer
        // counts towards the bounds.
        assertEquals(10.0, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(21f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void aboutShowsVersionName() throws InterruptedException {
        start(null);
        menu(R.id.action_about);
        assertEquals("GpxViewer, version:1.0", shownMessage());
    }

    @Test
    public void askFlipsAndStoresAskUser() throws InterruptedException {
        start(null);
        Toolbar bar = (Toolbar) activity.findViewById(R.id.action_bar);
        // Ask starts checked, and each use flips both ASKUSER and the check mark.
        assertTrue(bar.getMenu().findItem(R.id.action_ask).isChecked());
        menu(R.id.action_ask);
        assertFalse(prefs().getBoolean("ASKUSER", true));
        assertFalse(bar.getMenu().findItem(R.id.action_ask).isChecked());
        menu(R.id.action_ask);
        assertTrue(prefs().getBoolean("ASKUSER", false));
    }

    @Test
    public void mapTypeIsAppliedStoredAndRestored() throws InterruptedException {
        start(null);
        Spinner spinner = (Spinner) activity.findViewById(ResourceIds.Id.mapType);
        // Position 2 sets map type 2 and stores the name "satellite" under MAP_TYPE.
        spinner.setSelection(2);
        idle();
        assertEquals(2, map.getMapType());
        assertEquals("satellite", prefs().getString("MAP_TYPE", null));

        spinner.setSelection(4);
        idle();
        // Position 4 sets the base map to type 0 and adds one tile overlay. getTileUrl(1, 2, 3)
        // gives a path ending in 3/1/2, so the zoom comes first, then x, then y.
        assertEquals(0, map.getMapType());
        assertEquals(1, map.tileOverlays.size());
        assertEquals("http://a.tile.openstreetmap.org/3/1/2.png",
                map.tileOverlays.get(0).options.getTileProvider().getTileUrl(1, 2, 3).toString());
        spinner.setSelection(8);
        idle();
        // Another tile layer replaces the previous overlay instead of stacking on it.
        assertEquals(1, map.tileOverlays.size());
        assertEquals("http://tile.lonvia.de/hiking/3/1/2.png",
                map.tileOverlays.get(0).options.getTileProvider().getTileUrl(1, 2, 3).toString());
        List<Map<String, String>> hits =
                GoogleAnalytics.getInstance(activity).newTracker("YOUR_TRACKING_ID").hits;
        // Choosing a layer records an analytics hit whose label is that layer's name.
        assertEquals("Lonvia Hiking routes", hits.get(hits.size() - 1).get("label"));

        spinner.setSelection(3);
        idle();
        // Position 3 drops the overlay. After a full teardown, a new start restores both spinner
        // position 3 and map type 3 from the preferences.
        assertEquals(0, map.tileOverlays.size());
        controller.pause().stop().destroy();
        start(null);
        assertEquals(3, ((Spinner) activity.findViewById(ResourceIds.Id.mapType)).getSelectedItemPosition());
        assertEquals(3, map.getMapType());
    }

    @Test
    public void cameraIsStoredWhenViewGoesAndRestored() throws InterruptedException {
        start(SAMPLE);
        CameraPosition shown = map.getCameraPosition();
        controller.pause().stop().destroy();
        // Tearing the view down stores the camera, so zoom 13 is found under MAP_CAMERA_ZOOM.
        assertEquals(13f, prefs().getFloat("MAP_CAMERA_ZOOM", -1), 0f);

        start(null);
        // A plain launch afterwards returns to the stored camera.
        assertEquals(shown.target.latitude, map.getCameraPosition().target.latitude, 1e-5);
        assertEquals(shown.target.longitude, map.getCameraPosition().target.longitude, 1e-5);
        assertEquals(13f, map.getCameraPosition().zoom, 0f);
    }
}
