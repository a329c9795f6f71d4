/*
 * Starts AddInsuranceCard through TabGroup and publishes the running tab in the static group
 * field.
 */
package com.welsaza.group;

import android.os.Bundle;

import com.welsaza.AddInsuranceCard;

/**
 * Tab 2 (insurance card) of TabScreen, showing AddInsuranceCard first.
 */
public class InsuranceCardGroup extends TabGroup {

	public static InsuranceCardGroup group;

	public InsuranceCardGroup() {
		super(AddInsuranceCard.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, which starts the first screen.
		group = this;
		super.onCreate(savedInstanceState);
	}
}
