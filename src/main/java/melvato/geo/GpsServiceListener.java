/*
 * Callbacks that the tracking receiver and service use to read the last location, report state and
 * hand over waypoints to be saved.
 */
package melvato.geo;

import android.location.Location;

public interface GpsServiceListener {

	public enum GpsState {
		STARTED,
		STOPED
	}

	public Location getLocation();
	public void setState(GpsState state);
	public void setActive(boolean active);
	public void setTracking(boolean track);
	public boolean isActive();
	public void saveWaypoint(Location loc, long argWptId);

}
