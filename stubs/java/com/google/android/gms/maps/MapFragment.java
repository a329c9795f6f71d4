// Stands in for Google Maps (play-services-maps): a platform Fragment (the activity finds it with
// getFragmentManager().findFragmentById) whose view is a plain TextView listing the map's markers
// and camera. getMapAsync calls back onMapReady on the main thread once the view exists.
// Written from com.welsaza.Map's calls only.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment {

	private GoogleMap googleMap;
	private final List<OnMapReadyCallback> waiting = new ArrayList<OnMapReadyCallback>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView view = new TextView(inflater.getContext());
		view.setTextColor(Color.BLACK);
		view.setBackgroundColor(Color.WHITE);
		view.setTextSize(18);
		int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
		view.setPadding(padding, padding, padding, padding);
		googleMap = new GoogleMap(view);
		for (OnMapReadyCallback callback : waiting) {
			deliver(callback);
		}
		waiting.clear();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		googleMap = null;
	}

	/** Calls back onMapReady on the main thread, after the caller's turn, as soon as the map exists. */
	public void getMapAsync(OnMapReadyCallback callback) {
		if (googleMap == null)
			waiting.add(callback);
		else
			deliver(callback);
	}

	private void deliver(final OnMapReadyCallback callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (googleMap != null)
					callback.onMapReady(googleMap);
			}
		});
	}
}
