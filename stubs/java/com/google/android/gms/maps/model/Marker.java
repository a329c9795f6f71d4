// Stands in for Google Maps (play-services-maps): a marker that GoogleMap.addMarker placed and keeps.
package com.google.android.gms.maps.model;

public final class Marker {

	private final LatLng position;

	public Marker(LatLng position) {
		this.position = position;
	}

	public LatLng getPosition() {
		return position;
	}
}
