/*
 * Lets the application object supply the one shared tracking listener.
 */
package melvato.geo;

public interface GpsServiceListenerGetter {

	GpsServiceListener getServiceListener();

}
