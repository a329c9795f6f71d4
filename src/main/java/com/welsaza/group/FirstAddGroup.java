package com.welsaza.group;

import android.os.Bundle;

import com.welsaza.FirstAidTab;

/**
 * Tab 1 (first aid) of TabScreen, showing FirstAidTab first.
 */
public class FirstAddGroup extends TabGroup {

	public static FirstAddGroup group;

	public FirstAddGroup() {
		super(FirstAidTab.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		group = this;
		super.onCreate(savedInstanceState);
	}
}
