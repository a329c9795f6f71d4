// Stands in for Google Maps (play-services-maps): makes the camera moves GoogleMap.animateCamera takes.
// Written from com.welsaza.Map's calls only.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {

	private CameraUpdateFactory() {
	}

	/** A move that puts the camera at the given position (target and zoom). */
	public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
		if (cameraPosition == null)
			throw new NullPointerException("cameraPosition");
		return new CameraUpdate(cameraPosition);
	}
}
