/*
 * Stand-in for the Google Maps Android API (see README): it draws nothing and keeps what the app
 * gives the map, so that the results can be read off it.
 */
package com.google.android.gms.maps;

import android.app.Fragment;

/**
 * A fragment that holds a map; this stand-in holds nothing.
 */
public class MapFragment extends Fragment {
}
