/*
 * Map screen that draws one or more GPX files as waypoint markers and track polylines. Each load
 * runs in a GpxLoadTask: the worker thread parses the file and then polls until onMapReady has set
 * map, and the UI thread draws the result with showFile. All drawn points feed one bounds builder
 * so that the camera fits them. The camera is saved to shared preferences in onDestroyView and
 * restored in onMapReady. The options menu can open another file, clear the map, toggle a stored
 * flag or show the version.
 */
package melvato.gpxviewer;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import melvato.geo.MapBaseFragment;
import melvato.geo.gpx.GpxFile;
import melvato.geo.gpx.GpxTrk;
import melvato.geo.gpx.GpxTrkSeg;
import melvato.geo.gpx.GpxWpt;
import melvato.tools.AppLog;
import melvato.tools.FilePickerDialog;
import melvato.tools.MessageDialog;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class GpxViewerFragment extends MapBaseFragment
        implements GoogleMap.OnMarkerClickListener {

    /**
     * Handles for the markers and lines added to the map, kept in drawing order.
     */
    private ArrayList<Marker> markers = new ArrayList<Marker>();
    private ArrayList<Polyline> polylines = new ArrayList<Polyline>();
    /**
     * Collects every point drawn since the fragment was created or last cleared, so loading a
     * second file fits the camera to both files.
     */
    private LatLngBounds.Builder bounds = new LatLngBounds.Builder();
    /** Volatile, as GpxLoadTask polls it from its worker thread. */
    private volatile GoogleMap map = null;
    private SharedPreferences prefs;
    private ProgressDialog progressDialog;

    /**
     * gpxFile and errorMessage are written on the worker thread and read in onPostExecute, which
     * AsyncTask runs on the UI thread after doInBackground returns.
     */
    class GpxLoadTask extends AsyncTask<Uri, Void, Void> {
        GpxFile gpxFile = null;
        String errorMessage = null;

        /**
         * Ends in one of three states: an IOException sets "Cant open file", a null parse result
         * sets "Wrong format", and a parsed file waits for the map so that showFile can draw at
         * once.
         */
        protected Void loadFile(Uri... uri) {
            try {
                AppLog.error("Start load");
                gpxFile = GpxFile.load(getActivity().getContentResolver().openInputStream(uri[0]), GpxFile.ALL);
                AppLog.error("Stop load");
            } catch (IOException e) {
                errorMessage = "Cant open file";
                return null;
            }
            // wait until the map is ready before showing the file
            if (gpxFile != null) try {
                while (map == null) {
                    // Polls every 100 ms; an interrupt ends the wait early.
                    Thread.sleep(100);
                }
            } catch (InterruptedException e) {
            } else {
                errorMessage = "Wrong format";
            }
            return null;
        }

        /**
         * Runs on the UI thread before the worker starts. The dialog cannot be cancelled and stays
         * up until showResult dismisses it.
         */
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getActivity(), 0);
            progressDialog.setMessage("Wait ...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
            super.onPreExecute();
        }

        protected Void doInBackground(Uri... uri) {
            return loadFile(uri);
        }

        /**
         * loadFile always leaves either gpxFile or errorMessage set, so each task ends with a
         * drawing or a message.
         */
        protected void showResult(Void v) {
            progressDialog.dismiss();
            if (gpxFile != null) {
                showFile(gpxFile);
            } else if (errorMessage != null) {
                MessageDialog.show2(getActivity(), null, errorMessage, null);
            }
            super.onPostExecute(v);

        }

        @Override
        protected void onPostExecute(Void v) {
            showResult(v);
        }
    }

    /**
     * The arguments bundle is always set, so onCreateView can call getArguments without a null
     * check. A null fileName only leaves out the key, and no load starts.
     */
    public static GpxViewerFragment newInstance(String fileName) {
        GpxViewerFragment fragment = new GpxViewerFragment();
        Bundle args = new Bundle();
        if (fileName != null) {
            args.putString("FILE_NAME", fileName);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the point to bounds as a side effect. The icon is centred on the point, and the snippet
     * uses getText's fallback order.
     */
    MarkerOptions createMarker(GpxWpt wpt) {
        LatLng coords = new LatLng(wpt.lat, wpt.lon);
        bounds.include(coords);
        return new MarkerOptions()
                .position(coords)
                .anchor(0.5f, 0.5f)
                .title(wpt.name)
                .snippet(wpt.getText());
    }

    /**
     * Android recreates fragments through this no-argument constructor; the file name survives in
     * the arguments bundle.
     */
    public GpxViewerFragment(){
    }

    /**
     * Must run on the UI thread with map set. Only waypoints and track segments are drawn, one
     * polyline of width 5 for each segment.
     */
    void showFile(GpxFile file) {
        for (GpxWpt wpt : file.wpts) {
            markers.add(map.addMarker(createMarker(wpt)));
        }
        for (GpxTrk trk : file.trks) {
            for (GpxTrkSeg seg : trk.segs) {
                PolylineOptions polyline = new PolylineOptions().width(5.0f).zIndex(5.0f);
                for (GpxWpt wpt : seg.pnts) {
                    LatLng coords = new LatLng(wpt.lat, wpt.lon);
                    bounds.include(coords);
                    polyline.add(coords);
                }
                polylines.add(map.addPolyline(polyline));
            }
        }
        try {
            // bounds.build throws IllegalStateException when no point has been included, for
            // example for a file holding only routes. The camera then stays where it is. The 60 is
            // padding in pixels.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds.build(), 60);
            map.moveCamera(cameraUpdate);
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        map = googleMap;
        map.setOnMarkerClickListener(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The -1 default marks that no camera has been saved yet; latitude and longitude are
        // stored as floats.
        float zoom = prefs.getFloat("MAP_CAMERA_ZOOM", -1);
        LatLng pos = new LatLng(prefs.getFloat("MAP_CAMERA_LAT", 0), prefs.getFloat("MAP_CAMERA_LON", 0));
        // restore the last saved camera, if there is one
        if (zoom >= 0)
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, zoom));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AppLog.error("OnCreate-Start");

        // The load starts before the map exists, which is why GpxLoadTask waits for map.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        String fname = getArguments().getString("FILE_NAME");
        if (fname != null) {
            GpxLoadTask loader = new GpxLoadTask();
            loader.execute(Uri.parse(fname));
        }
        // Set here so the menu and onDestroyView can use prefs even if the map never arrives.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onDestroyView() {
        // map is still null if the map never arrived, and then no camera is saved. commit writes
        // synchronously before the view goes away.
        if (map != null) {
            CameraPosition camera = map.getCameraPosition();
            prefs.edit()
                    .putFloat("MAP_CAMERA_LAT", (float) camera.target.latitude)
                    .putFloat("MAP_CAMERA_LON", (float) camera.target.longitude)
                    .putFloat("MAP_CAMERA_ZOOM", camera.zoom)
                    .commit();
        }
        super.onDestroyView();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.gpx_viewer, menu);
        // The check mark shows the stored value, which defaults to true.
        boolean ask=prefs.getBoolean("ASKUSER",true);
        MenuItem askUser=menu.findItem(R.id.action_ask);
        askUser.setChecked(ask);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        if (item.getItemId() == R.id.action_about) {
            try {
                PackageManager manager = getActivity().getPackageManager();
                PackageInfo info = manager.getPackageInfo(
                        getActivity().getPackageName(), 0);
                MessageDialog.show2(getActivity(), null,
                        "GpxViewer, version:" + info.versionName, null);
            } catch (PackageManager.NameNotFoundException e) {
                AppLog.logException(e);
            }
        } else if (item.getItemId() == R.id.action_ask) {
            // Android does not toggle checkable options items by itself, so the new state is set
            // here and stored.
            boolean state=!item.isChecked();
            item.setChecked(state);
            prefs.edit().putBoolean("ASKUSER",state).commit();
        } else if (item.getItemId() ==  R.id.action_open_file) {
            FilePickerDialog fpd = FilePickerDialog.newInstance("Select files", "GPX_DIR", null,
                    false,
                    new FilePickerDialog.OnPathSelectedListener() {
                        @Override
                        public void onPathSelected(String path) {
                            GpxLoadTask loader = new GpxLoadTask();
                            // Uri.fromFile gives the picked path the same Uri form the intent data
                            // takes, so both go through one load path.
                            loader.execute(Uri.fromFile(new File(path)));
                        }
                    });
            fpd.show(getActivity().getFragmentManager(), null);

        } else if (item.getItemId() ==  R.id.action_clean) {
            // A fresh builder makes the next file fit only its own points, and map.clear removes
            // all markers and polylines.
            bounds = new LatLngBounds.Builder();
            map.clear();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default click behaviour, which shows the info window and
        // centres the marker.
        return false;
    }
}
