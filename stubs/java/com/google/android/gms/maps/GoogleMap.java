// Stands in for Google Maps (play-services-maps): no tiles are drawn. The map keeps the markers added
// to it and the camera (target and zoom), and shows them as plain text in its fragment's TextView.
// Written from com.welsaza.Map's calls only (addMarker, animateCamera), with getters to read them back.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class GoogleMap {

	private final TextView view;
	private final List<Marker> markers = new ArrayList<Marker>();
	private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0f);

	GoogleMap(TextView view) {
		this.view = view;
		show();
	}

	public Marker addMarker(MarkerOptions options) {
		if (options.getPosition() == null)
			throw new IllegalArgumentException("a marker needs a position");
		Marker marker = new Marker(options.getPosition());
		markers.add(marker);
		show();
		return marker;
	}

	/** Moves the camera at once: there is nothing to animate. */
	public void animateCamera(CameraUpdate update) {
		cameraPosition = update.position;
		show();
	}

	public CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	public List<Marker> getMarkers() {
		return Collections.unmodifiableList(markers);
	}

	private void show() {
		StringBuilder text = new StringBuilder("Map\n");
		if (markers.isEmpty())
			text.append("No marker\n");
		for (Marker marker : markers) {
			text.append("Marker at ").append(format(marker.getPosition())).append('\n');
		}
		text.append("Camera at ").append(format(cameraPosition.target))
				.append(String.format(Locale.US, ", zoom %.1f", cameraPosition.zoom));
		view.setText(text.toString());
	}

	private static String format(LatLng latLng) {
		return String.format(Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude);
	}
}
