/*
 * Lets the user pick a country from a flagged list and a language from a checked list, then
 * continue. The selected country row gets a check mark and its name is kept in selected_county.
 * Continue hands that name to the Utils singleton and opens ManageInfo; without a choice it shows
 * an alert. Both adapters are created once and attached again on each onStart.
 */
package com.welsaza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welsaza.constants.Validator;

import java.util.HashMap;

public class CountryChooseScreen extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{
	//---- local variables
	TextView tv_header,tv_submit ;
	LinearLayout lay_bkbutton;
	/**
	 * Stays null until a country row is tapped; the Continue button uses that null to tell that
	 * nothing was chosen.
	 */
	String selected_county=null; 
	/* Country Image list */
	final Integer[] images = new Integer[] { R.drawable.us,R.drawable.ca };
	/* Country Name List */
     final String[] countrylist = new String[] { "USA","Canada"};
 	/* Language Name List */
     final String[] languagelist = new String[] { "English" };
	
	/**
	 * Holds the latest country and language picks under the two keys below. A country pick clears
	 * the map first, so it also drops any language chosen earlier.
	 */
	java.util.Map<String, String> hmap_selected = new HashMap();
	final String COUNTRY_KEY = "CountryKey";
	final String LANGUAGE_KEY  = "LANGUAGE_KEY";
	
	//---adapters----
	CountryAdapter countryAdapter;
	LanguageAdapter languageAdapter;
	
	//---- listview---
	ListView lv_country,lv_language;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.countrychoose_layout);
		init();
		listener();
	}
	void init(){
		tv_header = (TextView) findViewById(R.id.headertxtview);
		lay_bkbutton = (LinearLayout)findViewById(R.id.backbuttongoEmergency);
		lv_country = (ListView) findViewById(R.id.countrylist);
		lv_language = (ListView) findViewById(R.id.languagelist);
		tv_submit = (TextView) findViewById(R.id.bContinue);
		tv_header.setText(getString(R.string.country_screen));
	}
	void listener(){
		tv_submit.setOnClickListener(this);
		lay_bkbutton.setOnClickListener(this);
		lv_country.setOnItemClickListener(this);
		lv_language.setOnItemClickListener(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
		onstartMethod();
	}
	/**
	 * The null checks keep the same adapters, and with them the chosen index, when the screen
	 * stops and starts again; only setAdapter repeats.
	 */
	void onstartMethod(){
		 if(countryAdapter==null){
			countryAdapter = new CountryAdapter(CountryChooseScreen.this,countrylist,images);
		 }
		
		 if(languageAdapter==null){
			languageAdapter = new LanguageAdapter(CountryChooseScreen.this,languagelist);
		 }
		 lv_country.setAdapter(countryAdapter);
		lv_language.setAdapter(languageAdapter);
	}
	 /**
	  * Renders each country with its flag and shows a check mark only on the row at selectedindex.
	  */
	 class CountryAdapter extends BaseAdapter{
			
		 	ImageView Check_Sign;
		 	ImageView img_flag;
		 	TextView tv_name;
			Context mcontext;
			LayoutInflater inflater;
			String[] mlist;
			Integer[] mimage;
			public  CountryAdapter(Context context,String[] list ,Integer[] image) {
				mlist = list;
				mimage = image;
				mcontext = context;
				inflater = LayoutInflater.from(mcontext);
			}
			@Override
			public int getCount() {
				// A null list counts as empty, so the ListView shows no rows and never calls
				// getView.
				return (mlist==null ? 0 : mlist.length );
			}

			@Override
			public Object getItem(int position) {
				return mlist[position];
			}
			/* selected index flag*/
		 int  selectedindex = -1;
		 public void setSelectedIndex(int index){
		        selectedindex = index;
		    }
		public void updateUI(){
			notifyDataSetInvalidated();
			notifyDataSetChanged();
		}
			@Override
			public long getItemId(int arg0) {
				return 0;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if(convertView==null){
					convertView = inflater.inflate(R.layout.country_spinner_adapter, null);
				}
				// The child views are looked up again on every call because rows are reused, and
				// the flag and check must match the current position.
				tv_name = (TextView)convertView.findViewById(R.id.spinner_country_Name);
				img_flag = (ImageView)convertView.findViewById(R.id.spinner_countryImage);
				Check_Sign = (ImageView)convertView.findViewById(R.id.check_markview);
				String name_string = mlist[position];
				int img_id = mimage[position];
				tv_name.setText(name_string);
				img_flag.setImageResource(img_id);
				// The check is hidden first so that a reused row that had the check loses it
				// unless it is the selected one.
				Check_Sign.setVisibility(View.GONE);
				if(selectedindex!=-1){
		            if(position == selectedindex){
		            	Check_Sign.setVisibility(View.VISIBLE);
		            }else{
		                Check_Sign.setVisibility(View.GONE);
		            }               
		        } 
				return convertView;
			}
			
		}	
	 
	  /**
	   * Lists languages in the country row layout, with the flag hidden and the check mark always
	   * shown.
	   */
	  class LanguageAdapter extends BaseAdapter{
		  	ImageView Check_Sign;
		  	ImageView img_flag;
		  	TextView tv_name;
			Context mcontext;
			LayoutInflater inflater;
			String[] mlist;
			public  LanguageAdapter(Context context,String[] list) {
				mlist = list;
				mcontext = context;
				inflater = LayoutInflater.from(mcontext);
			}
			@Override
			public int getCount() {
				return (mlist==null ? 0 : mlist.length );
			}

			@Override
			public Object getItem(int position) {
				return mlist[position];
			}
			  public void updateUI(){
					notifyDataSetInvalidated();
					notifyDataSetChanged();
				}
			@Override
			public long getItemId(int arg0) {
				return 0;
			}
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The child lookups run only when a new row is inflated; the fields keep the views
				// of the most recently inflated row.
				if(convertView==null){
					convertView = inflater.inflate(R.layout.country_spinner_adapter, null);
					tv_name = (TextView)convertView.findViewById(R.id.spinner_country_Name);
					img_flag = (ImageView)convertView.findViewById(R.id.spinner_countryImage);
					Check_Sign = (ImageView)convertView.findViewById(R.id.check_markview);
				}
			
				String name_string = mlist[position];
				tv_name.setText(name_string);
				Check_Sign.setVisibility(View.VISIBLE);
				img_flag.setVisibility(View.GONE);
				return convertView;
			}
			
		}	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bContinue:
			if(selected_county!=null){
				com.welsaza.utils.Utils.getInstance().setSelectedCountry(selected_county);
				startActivity(new Intent(CountryChooseScreen.this,ManageInfo.class));
			}else{
				Validator.displayAlert("Please select the country.", CountryChooseScreen.this);
			}
			break;
		case R.id.backbuttongoEmergency:
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Both lists share this listener, so the parent's id tells a country tap from a language
		// tap.
		if(parent.getId()==lv_country.getId()){
			String sname = (String) countryAdapter.getItem(position);
				hmap_selected.clear();
				hmap_selected.put(COUNTRY_KEY, sname);
				Log.e("",""+hmap_selected.get(COUNTRY_KEY));
				// Storing the index and then notifying redraws the rows, so the check moves to the
				// tapped country.
				countryAdapter.setSelectedIndex(position);
				selected_county = (String) countryAdapter.getItem(position);
				countryAdapter.notifyDataSetChanged();
		}else if(parent.getId()==lv_language.getId()){
			String lname = (String) languageAdapter.getItem(position);
			// The language is only recorded in the map; the row display does not change with the
			// choice.
			hmap_selected.put(LANGUAGE_KEY, lname);
			lv_language.refreshDrawableState();
			languageAdapter.updateUI();
		}
		
	}
}
