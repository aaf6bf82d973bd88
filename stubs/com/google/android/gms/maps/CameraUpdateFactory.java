/*
 * Stand-in for the Google Maps Android API (see README): it draws nothing and keeps what the app
 * gives the map, so that the results can be read off it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final int MAX_ZOOM = 21;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(new CameraPosition(latLng, zoom));
    }

    /**
     * Centres on the bounds at the largest whole zoom at which the larger of the two spans fits
     * 360/2^zoom degrees. With no screen here, the padding changes nothing.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                bounds.northeast.longitude - bounds.southwest.longitude);
        int zoom = MAX_ZOOM;
        while (zoom > 0 && span > 360.0 / (1 << zoom)) {
            zoom--;
        }
        return new CameraUpdate(new CameraPosition(bounds.getCenter(), zoom));
    }
}
