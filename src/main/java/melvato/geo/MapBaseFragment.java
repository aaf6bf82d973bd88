/*
 * Map fragment holding a MapView and a spinner for choosing the map type, either a built-in Google
 * type or an external tile source drawn as an overlay. onCreateView inflates the layout, hands the
 * saved state to the MapView, builds the type list and adapter and asks for the map
 * asynchronously. onMapReady then runs once to restore the saved type from preferences and turn on
 * location and controls. A spinner choice goes through onItemSelected to applyMapType, which
 * stores it under MAP_TYPE. The lifecycle overrides pass each event on to the MapView, which needs
 * them to draw and to free its resources.
 */
package melvato.geo;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;

import melvato.resources.ResourceIds;
import melvato.tools.AppLog;
import melvato.tools.CrashAnalytics;

public class MapBaseFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    private MapView mapView;
    SharedPreferences prefs;
    /**
     * Holds the overlay of the current tile source, or null while a built-in type is shown, so
     * that the next choice can remove it.
     */
    com.google.android.gms.maps.model.TileOverlay tileOverlay = null;
    private Spinner mapTypeSpinner;
    private MapTypeAdapter mapTypeAdapter;
    final String mapTypePrefKey = "MAP_TYPE";
    /**
     * Spinner positions index this list directly, because the adapter shares the same list.
     */
    ArrayList<MapTypeEntry> mapTypes = new ArrayList<MapTypeEntry>();

    /**
     * The first four entries use a built-in map type. The rest carry URL templates and keep
     * mapTypeId at -1, which applyMapType takes to mean a tile overlay; OsmTileProvider accepts
     * placeholders in either the {z} form or the escaped form.
     */
    void populateMapTypes() {
        mapTypes.add(new MapTypeEntry("normal",  GoogleMap.MAP_TYPE_NORMAL));
        mapTypes.add(new MapTypeEntry("hybrid",  GoogleMap.MAP_TYPE_HYBRID));
        mapTypes.add(new MapTypeEntry("satellite", GoogleMap.MAP_TYPE_SATELLITE));
        mapTypes.add(new MapTypeEntry("terrain", GoogleMap.MAP_TYPE_TERRAIN));
        
        mapTypes.add(new MapTypeEntry("OSM mapnik", "http://a.tile.openstreetmap.org/{z}/{x}/{y}.png"));
        mapTypes.add(new MapTypeEntry("OpenCycleMap", "http://a.tile.opencyclemap.org/cycle/{z}/{x}/{y}.png"));
        mapTypes.add(new MapTypeEntry("MapQuest", "http://otile1.mqcdn.com/tiles/1.0.0/osm/{z}/{x}/{y}.jpg"));
        mapTypes.add(new MapTypeEntry("MapQuest Sat", "http://otile4.mqcdn.com/tiles/1.0.0/sat/{z}/{x}/{y}.png"));
        mapTypes.add(new MapTypeEntry("Lonvia Hiking routes", "http://tile.lonvia.de/hiking/$%7Bz%7D/$%7Bx%7D/$%7By%7D.png"));
        mapTypes.add(new MapTypeEntry("Lonvia Cycling routes", "http://tile.waymarkedtrails.org/cycling/$%7Bz%7D/$%7Bx%7D/$%7By%7D.png"));
        mapTypes.add(new MapTypeEntry("Hike & Bike", "http://toolserver.org/tiles/hikebike/$%7Bz%7D/$%7Bx%7D/$%7By%7D.png"));
        mapTypes.add(new MapTypeEntry("Stamen Watercolor", "http://c.tile.stamen.com/watercolor/$%7Bz%7D/$%7Bx%7D/$%7By%7D.jpg"));
        mapTypes.add(new MapTypeEntry("Open Transport map", "http://toolserver.org/~tileuser/hill/$%7Bz%7D/$%7Bx%7D/$%7By%7D.png"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
    
    /**
     * googleMap is set as soon as the map arrives, while mapReady turns true only after the
     * one-time setup in onMapReady has run.
     */
    GoogleMap googleMap = null;
    boolean mapReady = false;

    /**
     * Uses the spinner, adapter and prefs set up in onCreateView; both callers below run only
     * after onCreateView returns. The spinner is set to the saved name, or to the first entry when
     * none is saved, and the selection reaches onItemSelected, which applies the type.
     */
    public void onMapReady(GoogleMap googleMap) {
        if (!mapReady) {
            this.googleMap = googleMap;
            AppLog.debug("Map ready:" + googleMap);
            mapTypeSpinner.setSelection(mapTypeAdapter.indexOfName(prefs.getString(mapTypePrefKey, "")));
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setCompassEnabled(true);
            mapReady = true;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(ResourceIds.Layout.map_fragment_with_osm, container, false);
        mapView = (MapView) v.findViewById(ResourceIds.Id.map);
        mapView.onCreate(savedInstanceState);
        // The map arrives asynchronously. It is set up by the first layout pass, or here when that
        // pass came before the map.
        mapView.getMapAsync(new com.google.android.gms.maps.OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                AppLog.debug("AsyncMapReady");
                googleMap = map;
                // If layout has not happened yet, the layout listener does the setup instead, so
                // whichever of the two events comes last calls onMapReady.
                if (ViewCompat.isLaidOut(v))
                    MapBaseFragment.this.onMapReady(map);
            }
        });

        if (v.getViewTreeObserver().isAlive()) {
            v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressLint("NewApi")
                public void onGlobalLayout() {
                    // The listener removes itself so that it runs on the first layout pass only;
                    // below Jelly Bean only the older removal method exists.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    AppLog.debug("Layout");
                    if (googleMap != null)
                        onMapReady(googleMap);
                }
            });
        }
   
        mapTypeSpinner = (Spinner) v.findViewById(ResourceIds.Id.mapType);
        populateMapTypes();
        mapTypeAdapter = new MapTypeAdapter(getActivity(), mapTypes);
        mapTypeSpinner.setAdapter(mapTypeAdapter);
        mapTypeSpinner.setOnItemSelectedListener(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        
        return v;
    }

    /**
     * Steps run in this order: store and report the choice, drop any previous overlay, then apply
     * the new type. For example, switching from one tile source to another removes the old overlay
     * before the new one is added at zIndex 1.
     */
    void applyMapType(GoogleMap googleMap, MapTypeEntry entry) {
        prefs.edit().putString(mapTypePrefKey, entry.name).commit();
        CrashAnalytics.sendEvent("main", "maptype", entry.name);
        if (tileOverlay != null) {
            tileOverlay.remove();
            tileOverlay = null;
        }
        if (entry.mapTypeId != -1) {
            googleMap.setMapType(entry.mapTypeId);
        } else {
            // no base map below the tile overlay
            googleMap.setMapType(GoogleMap.MAP_TYPE_NONE);
            // Tiles are requested at 256 by 256 pixels.
            OsmTileProvider osmMapTileProvider = new OsmTileProvider(256, 256, entry.tileUrl);
            TileOverlayOptions opts = new TileOverlayOptions();
            tileOverlay = googleMap.addTileOverlay(opts.tileProvider(osmMapTileProvider).zIndex(1f));
        }

    }

    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
        // A selection made before the map arrives is not applied; onMapReady later applies the
        // saved one through setSelection.
        if (googleMap != null) 
            applyMapType(googleMap, mapTypes.get(position));
    }

    public void onNothingSelected(AdapterView<?> adapter) {
    }
}
