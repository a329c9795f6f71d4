/*
 * Lists the dependents stored in the local database and lets the user add one or move on to the
 * tab screen. getDependentList reads every dependent and appends each one's current medications
 * from a second query. It sets which buttons show from the row count and stores "dependent_id" for
 * the add screen. It runs in onCreate and again in every onResume, so dependents added on
 * AddDependentActivity show on return. Continue, skip and "no dependents" all restart the app at
 * TabScreen with a cleared task.
 */
package com.welsaza;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.adapters.DependentAdapter;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.database.TestAdapter;
import com.welsaza.database.Utility;
import com.welsaza.model.Dependent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DependentListActivity extends Activity implements View.OnClickListener{
	
	TestAdapter mtTestAdapter;
	
	TextView btn_continue,btn_skip_step_now,btn_dont_dependents,tv_add_dependent,et_title;
	ListView lv_dependents_list;

	/**
	 * Public static flag that the skip and "no dependents" buttons clear.
	 */
	public static boolean showDependent = false;

	LinearLayout LL_listview;

	LinearLayout ll_back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dependents_list);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		init();
		
		getDependentList();
	}
	
	private void init() {
		// The database must be created and opened before any query. A failure here is only
		// printed, and the later query then throws inside getDependentList's catch.
		mtTestAdapter = new TestAdapter(getApplicationContext());
		
		try
        {
			mtTestAdapter.createDatabase();
			mtTestAdapter.open();
        }
        catch (Exception mSQLException)
        {
        	System.err.println(mSQLException);
        }
		
		et_title=(TextView) findViewById(R.id.et_title);
		btn_continue = (TextView)findViewById(R.id.txtContinue);
		btn_skip_step_now = (TextView)findViewById(R.id.txtSkipStepNow);
		btn_dont_dependents = (TextView)findViewById(R.id.txtDontDependents);
		tv_add_dependent = (TextView)findViewById(R.id.AddDependent);
		lv_dependents_list = (ListView)findViewById(R.id.lv_dependents_list);
		
		LL_listview=(LinearLayout) findViewById(R.id.LL_listview);
		
		ll_back = (LinearLayout) findViewById(R.id.AddBackBTn);
		ll_back.setOnClickListener(this);
		
		btn_continue.setOnClickListener(this);
		btn_skip_step_now.setOnClickListener(this);
		btn_dont_dependents.setOnClickListener(this);
		tv_add_dependent.setOnClickListener(this);
	}
	
	/*
	 * Get all the dependent information from local db & display the list
	 */
	private void getDependentList()
	{
		try
		{
			List<Dependent> dependentArrayList = new ArrayList<Dependent>();
			ArrayList<Integer> lstMedId = new ArrayList<>();
			
			Cursor c = mtTestAdapter.RetrieveDependent();
			// With no dependents the list and Continue are hidden, leaving the add, skip and "no
			// dependents" choices.
			if(c.getCount()<=0){
				LL_listview.setVisibility(View.GONE);
				btn_continue.setVisibility(View.GONE);
				btn_skip_step_now.setVisibility(View.VISIBLE);
				btn_dont_dependents.setVisibility(View.VISIBLE);
				tv_add_dependent.setVisibility(View.VISIBLE);
				
				// Stores the last id before the first free one as "dependent_id" (here 0; with
				// rows, after the loop below). The add action uses it + 1 as the next id: with
				// ids 1, 2 and 3 the next id is 4, and with 2 and 3 (1 removed) it is 1.
				SharedPreferencesHandler.setIntValues(getApplicationContext(),"dependent_id", c.getCount());
			}else if(c.getCount()==8){
				btn_skip_step_now.setVisibility(View.GONE);
				btn_dont_dependents.setVisibility(View.GONE);  
				tv_add_dependent.setVisibility(View.GONE);
			}else{
				LL_listview.setVisibility(View.VISIBLE);
				btn_continue.setVisibility(View.VISIBLE);
				btn_skip_step_now.setVisibility(View.GONE);
				btn_dont_dependents.setVisibility(View.GONE);
			}
			// Walks up from 0 while the ids run 1, 2, 3 without a gap. This needs the cursor to
			// return rows in ascending id order.
			int lastBeforeGap = 0;
			if (c.moveToFirst()) {
				 do {
					 	lstMedId.clear();
					 	int id = c.getInt(c.getColumnIndex("id"));
					 	if (id == lastBeforeGap + 1)
					 		lastBeforeGap = id;
		            	
		                String name = Utility.GetColumnValue(c, "Name");
		                String nick_name = Utility.GetColumnValue(c, "Nick_name");
		                String dob = Utility.GetColumnValue(c, "DOB");
		                String blood_type = Utility.GetColumnValue(c, "Blood_type");
		                String allergies = Utility.GetColumnValue(c, "Allergies");
		                String medications = Utility.GetColumnValue(c, "Medications");
		                String medical_condi = Utility.GetColumnValue(c, "Medical_condi");
		                String phy_name = Utility.GetColumnValue(c, "phy_name");
		                String phy_phone = Utility.GetColumnValue(c, "phy_phone");
		                // A dependent with no stored photo gets a null bitmap.
		                byte[] imgbyte = c.getBlob(c.getColumnIndex("Dependent_Image"));
		                
		                Bitmap b= null;
		                
		                if (imgbyte != null) {
		                	b = BitmapFactory.decodeByteArray(imgbyte, 0, imgbyte.length);
						}
		                
		                // The medication rows are queried per dependent. Only rows whose
		                // dependent_type equals this dependent's id add to its medications.
		                Cursor c2= mtTestAdapter.getDependentMedication(id);
		               
		                ArrayList<HashMap<String,String>> lstDependentMedication=new ArrayList<>();
		                
		                List<Integer> lstMedIdTemp=new ArrayList<>();
		                
		                 if (c2.getColumnCount()>=0) {
							if (c2.moveToFirst()) {
								 do {
									 int depType=c2.getInt(c2.getColumnIndex("dependent_type"));
									 lstMedIdTemp.add(c2.getInt(c2.getColumnIndex("col_id")));
									 
									 // Append this dependent's current medications to the list
									 if (depType == id) {
										 String currentMed = c2.getString(c2.getColumnIndex("current_medication"));
										 // For example, medications "Aspirin" with a current
										 // medication "Insulin" becomes "Aspirin, Insulin".
										 if (currentMed != null && !currentMed.equals("")) {
											medications+=", "+currentMed;
										}
									}
								 }while (c2.moveToNext());
							}
							c2.close();
						}
		                
		                Dependent mDependent = new Dependent(id, name,nick_name,dob, blood_type,
		        				allergies, medications,medical_condi, phy_name, phy_phone,b);
		                
		                dependentArrayList.add(mDependent);
				 }while (c.moveToNext());
			}
			// Counts 1 to 7 store the gap-aware id; 0 was stored above and 8 keeps its earlier
			// value.
			if (c.getCount() > 0 && c.getCount() < 8)
				SharedPreferencesHandler.setIntValues(getApplicationContext(),"dependent_id", lastBeforeGap);
			c.close();
			
			// A new adapter is built on each call, so the list always reflects the latest query.
			DependentAdapter listtAdapter = new DependentAdapter(DependentListActivity.this, dependentArrayList);
			listtAdapter.notifyDataSetChanged();
			listtAdapter.notifyDataSetInvalidated();
			lv_dependents_list.setAdapter(listtAdapter);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	

	@Override
	public void onClick(View v)
	{
		// Continue closes the database and clears AddDependentDisable before leaving. Skip and "no
		// dependents" leave without doing either.
		if (v == btn_continue) {
			Intent intent = new Intent(getApplicationContext(), TabScreen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			mtTestAdapter.close();
			VitalConstants.AddDependentDisable=false;
			finish();
		}else if (v == btn_skip_step_now) {
			showDependent = false;
			Intent intent = new Intent(getApplicationContext(), TabScreen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}else if (v == btn_dont_dependents) {
			showDependent = false;
			Intent intent = new Intent(getApplicationContext(), TabScreen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}else if (v == tv_add_dependent) {
			// Next id is the stored id plus one: the first id no dependent has. See the
			// "dependent_id" writes in getDependentList.
			int dependent_id = SharedPreferencesHandler.getIntValues(getApplicationContext(),"dependent_id")+1;
			// The computed id goes to the add screen as the "dependent_id" extra.
			startActivity(new Intent(getApplicationContext(), AddDependentActivity.class).putExtra("dependent_id",dependent_id));
			
		}
		else if (ll_back == v) {
			mtTestAdapter.close();
			finish();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading first matters: getDependentList can make the add button visible, and the
		// AddDependentDisable check below must run after it to hide the button again.
		getDependentList();
		try {
			if (VitalConstants.AddDependentDisable) {
				et_title.setText("Dependents");
				tv_add_dependent.setVisibility(View.GONE);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// The disable flag is reset after Back, so the next visit shows the add option again.
		VitalConstants.AddDependentDisable=false;
	}
	
}
