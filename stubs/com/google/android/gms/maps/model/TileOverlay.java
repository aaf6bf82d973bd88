/*
 * Stand-in for the Google Maps Android API (see README): it draws nothing and keeps what the app
 * gives the map, so that the results can be read off it.
 */
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * A tile overlay on the map; remove() takes it off the map's list of overlays.
 */
public final class TileOverlay {

    private final List<TileOverlay> mapOverlays;
    public final TileOverlayOptions options;

    public TileOverlay(List<TileOverlay> mapOverlays, TileOverlayOptions options) {
        this.mapOverlays = mapOverlays;
        this.options = options;
    }

    public void remove() {
        mapOverlays.remove(this);
    }
}
