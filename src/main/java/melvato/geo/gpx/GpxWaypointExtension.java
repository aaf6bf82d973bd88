/*
 * Optional per-waypoint data, read from an extension element.
 */
package melvato.geo.gpx;

public class GpxWaypointExtension {
    public enum EGpxExtMode{PHOTO_FILE};
    public EGpxExtMode mode;
    public String photoRef;
}
