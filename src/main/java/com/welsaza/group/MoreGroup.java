/*
 * Starts MoreTab1 through TabGroup and publishes the running tab in the static group field.
 */
package com.welsaza.group;

import android.os.Bundle;

import com.welsaza.MoreTab1;

/**
 * Tab 4 (more) of TabScreen, showing MoreTab1 first.
 */
public class MoreGroup extends TabGroup {

	public static MoreGroup group;

	public MoreGroup() {
		super(MoreTab1.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, which starts the first screen.
		group = this;
		super.onCreate(savedInstanceState);
	}
}
