// Stands in for Google Maps (play-services-maps): a camera move, as CameraUpdateFactory makes it and
// GoogleMap.animateCamera applies it. Written from com.welsaza.Map's calls only.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

	final CameraPosition position;

	CameraUpdate(CameraPosition position) {
		this.position = position;
	}
}
