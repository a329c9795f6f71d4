// Stands in for Google Maps (play-services-maps): the callback that MapFragment.getMapAsync calls once
// its map is ready. Written from com.welsaza.Map's calls only.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

	void onMapReady(GoogleMap googleMap);
}
