package com.example.mapservices;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * The phone's location for Emergency's message: the newest last known fix of the GPS and network
 * providers, read when the tracker is made. With a location permission it also asks those
 * providers for a fresh fix, which updates latitude and longitude when it arrives (and is then the
 * last known fix for the next tracker) until the fix or stopUsingGPS ends them.
 */
public class GPSTracker implements LocationListener {

	/** Fewest milliseconds and metres between updates. */
	private static final long MIN_TIME_BW_UPDATES = 1000 * 60;
	private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

	private final Context mContext;
	protected LocationManager locationManager;
	Location location;
	boolean canGetLocation = false;
	public double latitude;
	public double longitude;

	public GPSTracker(Context context) {
		this.mContext = context;
		getLocation();
	}

	private void getLocation() {
		try {
			locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
			boolean fine = ContextCompat.checkSelfPermission(mContext,
					Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
			boolean coarse = ContextCompat.checkSelfPermission(mContext,
					Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
			if (locationManager == null || (!fine && !coarse)) {
				Log.i("GPSTracker", "no location permission");
				return;
			}
			String[] providers = fine
					? new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }
					: new String[] { LocationManager.NETWORK_PROVIDER };
			for (String provider : providers) {
				if (!locationManager.isProviderEnabled(provider)) {
					continue;
				}
				locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES,
						MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper());
				Location last = locationManager.getLastKnownLocation(provider);
				if (last != null && (location == null || last.getTime() > location.getTime())) {
					location = last;
				}
			}
			if (location != null) {
				setLocation(location);
			}
		} catch (Exception e) {
			Log.e("GPSTracker", e.toString());
		}
	}

	private void setLocation(Location l) {
		location = l;
		latitude = l.getLatitude();
		longitude = l.getLongitude();
		canGetLocation = true;
	}

	/** True once a location is known, so latitude and longitude hold it. */
	public boolean canGetLocation() {
		return canGetLocation;
	}

	/** One fresh fix is enough: the updates stop with it. */
	@Override
	public void onLocationChanged(Location l) {
		setLocation(l);
		stopUsingGPS();
	}

	/** Stops the updates, if any are still asked for; the owner calls it when it closes. */
	public void stopUsingGPS() {
		try {
			locationManager.removeUpdates(this);
		} catch (Exception e) {
			Log.e("GPSTracker", e.toString());
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
