/*
 * Stand-in for the Google Maps Android API (see README): it draws nothing and keeps what the app
 * gives the map, so that the results can be read off it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * The camera that GoogleMap.moveCamera moves to; made by CameraUpdateFactory.
 */
public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
