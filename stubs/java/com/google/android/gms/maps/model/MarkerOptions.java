// Stands in for Google Maps (play-services-maps): what GoogleMap.addMarker takes; here only the position
// that com.welsaza.Map sets.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

	private LatLng position;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public LatLng getPosition() {
		return position;
	}
}
