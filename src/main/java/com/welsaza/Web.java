/*
 * Shows one first-aid topic: the "Id" intent extra is an index into a list of bundled HTML pages
 * and into the `first_aids_items` string array, which gives the title. The page list is English,
 * or Spanish when the device language is "es"; every other language gets English. Both page lists
 * and the string array must stay in the same order.
 */
package com.welsaza;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Web extends Activity {
	LinearLayout mButtonback;
	TextView mView;
	WebView webview;
	String idm;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		mView = (TextView) findViewById(R.id.firstaidview);
		mButtonback = (LinearLayout) findViewById(R.id.backbuttonfirst);
		mButtonback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Web.this.finish();
			}
		});
		webview = (WebView) this.findViewById(R.id.webView1);
		try {
			// The "Id" extra is read as a string; if it is missing, `idm` stays null.
			idm = this.getIntent().getStringExtra("Id");
		} catch (Exception e) {

		}

		Map<String, List<String>> urlLanguageMap = new HashMap<String, List<String>>();
		// Sixteen pages per language, in the same order in both lists, so one index picks the same
		// topic in either language.
		List<String> enUrl = new ArrayList<String>(Arrays.asList(
				"file:///android_asset/asthma.html",
				"file:///android_asset/bleeding.html",
				"file:///android_asset/broken_bone.html",
				"file:///android_asset/burns.html",
				"file:///android_asset/choking.html",
				"file:///android_asset/diabetic.html",
				"file:///android_asset/head_injury.html",
				"file:///android_asset/heart_attack.html",
				"file:///android_asset/heat_exhaustion.html",
				"file:///android_asset/heat_stroke.html",
				"file:///android_asset/hypothermia.html",
				"file:///android_asset/poisoin.html",
				"file:///android_asset/seizure.html",
				"file:///android_asset/snake_bites.html",
				"file:///android_asset/strain.html",
				"file:///android_asset/stroke.html"));
		List<String> esUrl = new ArrayList<String>(Arrays.asList(
				"file:///android_asset/asthma_es.html",
				"file:///android_asset/bleeding_es.html",
				"file:///android_asset/broken_bone_es.html",
				"file:///android_asset/burns_es.html",
				"file:///android_asset/choking_es.html",
				"file:///android_asset/diabetic_es.html",
				"file:///android_asset/head_injury_es.html",
				"file:///android_asset/heart_attack_es.html",
				"file:///android_asset/heat_exhaustion_es.html",
				"file:///android_asset/heat_stroke_es.html",
				"file:///android_asset/hypothermia_es.html",
				"file:///android_asset/poisoin_es.html",
				"file:///android_asset/seizure_es.html",
				"file:///android_asset/snake_bites_es.html",
				"file:///android_asset/strain_es.html",
				"file:///android_asset/stroke_es.html"));
		urlLanguageMap.put("en", enUrl);
		urlLanguageMap.put("es", esUrl);
		
		String defaultLang = "en";
		// Only the exact language code "es" switches to Spanish pages; regional variants such as
		// es-MX also report "es".
		if("es".equals(Locale.getDefault().getLanguage())) {
			defaultLang = "es";
		}
		
		String[] hts = getResources().getStringArray(R.array.first_aids_items);
		// Integer.parseInt throws NumberFormatException for a null or non-numeric Id. For example,
		// Id "4" loads choking.html or choking_es.html and uses title hts[4].
		int id = Integer.parseInt(idm);

		// An index outside 0 to 15 throws IndexOutOfBoundsException here.
		webview.loadUrl(urlLanguageMap.get(defaultLang).get(id));
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		mView.setText(hts[id]);
	}
}
