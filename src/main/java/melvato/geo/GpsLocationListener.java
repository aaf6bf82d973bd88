package melvato.geo;

import android.location.Location;

/**
 * Takes fixes from the platform providers and from the fused provider alike, and hands each one to
 * the service that made it, tagged with its provider.
 */
class GpsLocationListener implements android.location.LocationListener,
		com.google.android.gms.location.LocationListener {

	private GpsTrackerService service;

	GpsLocationListener(GpsTrackerService service) {
		this.service = service;
	}

	@Override
	public void onLocationChanged(Location loc) {
		service.processLocation(loc, loc.getProvider());
	}
}
