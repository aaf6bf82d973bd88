/*
 * Variant of MapBaseFragment that keeps its own handle on the map and removes the map fragment
 * registered under the map id when its view is torn down.
 */
package melvato.geo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapFragment;

import melvato.resources.ResourceIds;

public class GetLocationMapFragment extends MapBaseFragment {

	private com.google.android.gms.maps.GoogleMap map;
	com.google.android.gms.maps.model.GroundOverlay overlay = null;

	@Override
	public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
		// The base class runs its one-time setup first; the map is then kept so that a later
		// onCreateView, when the view is recreated, can configure it directly.
		super.onMapReady(googleMap);
		this.map = googleMap;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

		View v = super.onCreateView(inflater, viewGroup, savedInstanceState);
		// the map arrives asynchronously, so it is still missing on the first creation
		if (map != null) {
			map.setMyLocationEnabled(true);
			map.getUiSettings().setZoomControlsEnabled(true);
			map.getUiSettings().setCompassEnabled(true);
		}
		return v;
	}

	@Override
	public void onDestroyView() {
		// Looked up through the activity's fragment manager; when no fragment carries that id,
		// nothing is removed.
		MapFragment f = (MapFragment) this.getActivity().getFragmentManager().findFragmentById(ResourceIds.Id.map);
		if (f != null)
			this.getActivity().getFragmentManager().beginTransaction().remove(f).commit();
		super.onDestroyView();
	}
}
