/*
 * Shows one marker at the coordinates passed as the "latitude" and "longitude" string extras and
 * moves the camera to it. onCreate reads the extras and asks the map fragment for its map
 * asynchronously. onMapReady later parses the strings to floats, adds the marker and animates the
 * camera.
 */
package com.welsaza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class Map extends Activity implements OnMapReadyCallback{

	private String latitude, longitude;
	private GoogleMap googleMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		try {
			// Loading map
			Intent intent=getIntent();
			// Both extras stay strings until onMapReady parses them with Float.parseFloat.
			latitude=intent.getStringExtra("latitude");
			longitude=intent.getStringExtra("longitude");
			initilizeMap();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	private void initilizeMap() {
		MapFragment mapFragment =
				(MapFragment) getFragmentManager().findFragmentById(R.id.map);
		// The fragment calls onMapReady on this activity once the map object is available.
		mapFragment.getMapAsync(this);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		if (googleMap == null) {


			if (googleMap == null) {
				Toast.makeText(getApplicationContext(),
						"Sorry! unable to create maps", Toast.LENGTH_SHORT)
						.show();
			}
		}

		 float lat=Float.parseFloat(latitude);
		 float lon=Float.parseFloat(longitude);
		 googleMap.addMarker(new MarkerOptions()
		 .position(new LatLng(lat, lon)));
		 // The camera targets the same point as the marker at zoom 12 and animates there from its
		 // current position.
		 CameraPosition cameraPosition = new CameraPosition.Builder()
				.target(new LatLng(lat, lon)).zoom(12.0F).build();
		 googleMap.animateCamera(CameraUpdateFactory
				.newCameraPosition(cameraPosition));
	}
}
