/*
 * Lazily creates one shared Utils, and saves or reads the selected country as a string preference
 * under the key "PREF_COUNTRY_TYPE", using the application context from Global.
 */
package com.welsaza.utils;

import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.AddInfo;
import com.welsaza.constants.Constant;

public class Utils implements Constant {

	public static Utils instance;

	private Utils() {
	}

	public static Utils getInstance() {

		// Builds the object on the first call only; every later call returns that same object.
		if (instance == null) {
			instance = new Utils();
		} else {
			return instance;
		}
		return instance;
	}

	public String getSelectedCountry() {
		return SharedPreferencesHandler.getStringValues(Global.getAppContext(), "PREF_COUNTRY_TYPE");
	}

	public void setSelectedCountry(String country) {
		// A null country is ignored, so the value already saved stays in place.
		if (country != null)
			SharedPreferencesHandler.setStringValues(Global.getAppContext(), "PREF_COUNTRY_TYPE", country);
	}

	public Class<?> getAddInfoClass() {
		return AddInfo.class;
	}

}
