/*
 * Shows a screen of yes/no health answers plus a weight field, loads the saved answers from the
 * local database when it is created, and writes them back when the user continues, taps the back
 * area or presses Back. The static fields of VitalConstants act as the shared working copy: the
 * load fills them, each toggle's listener updates its own field on every change, and saveData()
 * sends them to TestAdapter.SaveWeightEnterInfo. Only the weight is read from its widget at save
 * time; the other eleven answers come from VitalConstants. init() must run after setContentView
 * and before any widget field is used.
 */
package com.welsaza;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.welsaza.constants.Links;
import com.welsaza.database.TestAdapter;
import com.welsaza.database.Utility;

public class EnterInformation extends Activity implements View.OnClickListener{
	
	 /**
	  * Raw column values from the most recent cursor row; they are read only during the load in
	  * onCreate, where each yes/no value is compared against "Y".
	  */
	 String cWeight,pacemaker,pneumoniaVaccine,anesthesia,
	livingWill,stroke,diabetes,insulin,cancer,renal,heartdisease,bloodpressure;
	TextView  mcontinue,btn_voicerecoreding;
	private TestAdapter  mtTestAdapter;
	/**
	 * One toggle per yes/no answer; checked corresponds to "Y" in the matching VitalConstants
	 * field.
	 */
	ToggleButton tgl_pacemaker,tgl_pneumoniaVaccine,tgl_anesthesia,tgl_livingWill,
	tgl_stroke,tgl_diabetes,tgl_insulin,tgl_cancer,tgl_renal,tgl_heartdisease,tgl_bloodpressure;
	EnterInformation mEnterInformation;
	private LinearLayout mBackInfo;
	EditText etWeight;
	
   @Override
   protected void onCreate(Bundle savedInstanceState){
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_enterinformation);
     // Keeps the keyboard hidden when the screen opens, even though etWeight is an editable field.
     this.getWindow().setSoftInputMode(
     	      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      // Must follow setContentView, since findViewById only finds views once the layout is
      // inflated; the toggles and mcontinue it fills are used further down.
      init();
      // Clears this shared flag each time the screen is created.
      VitalConstants.AddDependentDisable = false;
      btn_voicerecoreding = (TextView)findViewById(R.id.tap4overview);
      etWeight =(EditText) findViewById(R.id.etWeight);
      
      mtTestAdapter = new TestAdapter(this);
      // A failure to create or open the database is only printed to standard error, and execution
      // continues to the query below.
      try {
              mtTestAdapter.createDatabase();
              mtTestAdapter.open();
      } catch (Exception e) {
          System.err.println(e);
      }
 
      
      // If the query returns no rows, the loop below is skipped: VitalConstants keeps whatever
      // values it held before, etWeight stays empty and the toggles keep their layout state.
      Cursor tMoreInfoListCursor = mtTestAdapter.getCursorMoreInformation() ;
      
      // Load the stored answers and mirror them into the shared state and the toggles
      if (tMoreInfoListCursor.moveToFirst())
      {
          // Every row is processed and each one overwrites the fields and widgets, so with several
          // rows the last one decides what is shown.
          do
          {
        	  cWeight = Utility.GetColumnValue(tMoreInfoListCursor,  "Weight");
        	  VitalConstants.Weight = cWeight;
        	  etWeight.setText(cWeight);
        	  pacemaker=  Utility.GetColumnValue(tMoreInfoListCursor,  "Pacemaker");
        	  pneumoniaVaccine=  Utility.GetColumnValue(tMoreInfoListCursor,  "Pneuomia");
        	  anesthesia=  Utility.GetColumnValue(tMoreInfoListCursor,  "Anesthesia");
        	  livingWill=  Utility.GetColumnValue(tMoreInfoListCursor,  "Will");
        	  stroke=  Utility.GetColumnValue(tMoreInfoListCursor,  "Stroke");
        	  diabetes=  Utility.GetColumnValue(tMoreInfoListCursor,  "Diabtes");
        	  insulin=  Utility.GetColumnValue(tMoreInfoListCursor,  "Insluin");
        	  cancer=  Utility.GetColumnValue(tMoreInfoListCursor,  "Cancer");
        	  renal=  Utility.GetColumnValue(tMoreInfoListCursor,  "Renaldisease");
        	  heartdisease=  Utility.GetColumnValue(tMoreInfoListCursor,  "Heartdisease");
        	  bloodpressure=  Utility.GetColumnValue(tMoreInfoListCursor,  "HighBP");
        	  
        
        		// Only the exact string "Y" counts as yes; the comparison is case-sensitive, so a
        		// stored "y" or "Yes" sets the field to "N" and unchecks the toggle. The listeners
        		// are attached only after this loop, so these setChecked calls do not run them and
        		// the on/off backgrounds are not changed here.
        		if(pacemaker.equals("Y"))
        		{
        		VitalConstants.Pacemaker="Y";
        		 tgl_pacemaker.setChecked(true); 
        		}else
        		{
        		VitalConstants.Pacemaker="N";	
        		 tgl_pacemaker.setChecked(false); 
        		}
        	
        		if(pneumoniaVaccine.equals("Y"))
        		{
        		VitalConstants.Pneuomia="Y";
        		tgl_pneumoniaVaccine.setChecked(true); 
        		}else
        		{
        			VitalConstants.Pneuomia="N";
        			tgl_pneumoniaVaccine.setChecked(false); 	
        		}
        		if(anesthesia.equals("Y"))
        		{
        		VitalConstants.Anesthesia="Y";
        		tgl_anesthesia.setChecked(true); 	
        		}else
        		{
        			VitalConstants.Anesthesia="N";
        			tgl_anesthesia.setChecked(false); 	
        		}
        		if(livingWill.equals("Y"))
        		{
        		VitalConstants.LivingWill="Y";
        		tgl_livingWill.setChecked(true); 	
        		}else
        		{
        			VitalConstants.LivingWill="N";
        			tgl_livingWill.setChecked(false); 	
        		}
        		if(stroke.equals("Y"))
        		{
        		VitalConstants.Stroke="Y";
        		tgl_stroke.setChecked(true); 	
        		}else
        		{
        			VitalConstants.Stroke="N";
        			tgl_stroke.setChecked(false); 	
        		}
        		if(diabetes.equals("Y"))
        		{
        		VitalConstants.Diabetes="Y";
        		tgl_diabetes.setChecked(true); 	
        		}else
        		{
        			VitalConstants.Diabetes="N";
        			tgl_diabetes.setChecked(false); 	
        		}
        		if(insulin.equals("Y"))
        		{
        		VitalConstants.Insulin="Y";
        		tgl_insulin.setChecked(true); 	
        		}else
        		{
        			VitalConstants.Insulin="N";
        			tgl_insulin.setChecked(false); 	
        		}
        		if(cancer.equals("Y"))
        		{
        		VitalConstants.Cancer="Y";
        		tgl_cancer.setChecked(true); 	
        		}else
        		{
        			VitalConstants.Cancer="N";
        			tgl_cancer.setChecked(false); 	
        		}
        		if(renal.equals("Y"))
        		{
        		 VitalConstants.Renal="Y";
        		 tgl_renal.setChecked(true); 	
        		}else
        		{
        			VitalConstants.Renal="N";
        			tgl_renal.setChecked(false); 	
        		}
        		if(heartdisease.equals("Y"))
        		{
        		 VitalConstants.Heartdisease="Y";
        		 tgl_heartdisease.setChecked(true); 	
        		}else
        		{
        			VitalConstants.Heartdisease="N";
        			tgl_heartdisease.setChecked(false); 
        		}
        		if(bloodpressure.equals("Y"))
        		{
        		 VitalConstants.Bloodpressure="Y";
        		 tgl_bloodpressure.setChecked(true); 	
        		}else
        		{
        			VitalConstants.Bloodpressure="N";
        			tgl_bloodpressure.setChecked(false); 	
        		}
        		
          } while (tMoreInfoListCursor.moveToNext());
      }
      // The adapter and the cursor are both released before the listeners are attached; saveData()
      // opens its own adapter later.
      mtTestAdapter.close();
      tMoreInfoListCursor.close();
    
      // All three clickable views share onClick, which tells them apart by comparing the clicked
      // view's identity.
      mcontinue.setOnClickListener(this);
      btn_voicerecoreding.setOnClickListener(this);
      mBackInfo.setOnClickListener(this);
     
      // Each of the eleven listeners keeps one VitalConstants field in step with its toggle,
      // writing "Y" or "N" on every change and switching the background between on_btn and
      // off_btn. saveData() relies on these writes because it never reads the toggles.
      tgl_pacemaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

  		@Override
  		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
  			if (isChecked == true) {
  				VitalConstants.Pacemaker = "Y";
  				tgl_pacemaker.setBackgroundResource(R.drawable.on_btn);

  			} else {
  				VitalConstants.Pacemaker = "N";
  				tgl_pacemaker.setBackgroundResource(R.drawable.off_btn);
  			}
  		}
  	});
      
      tgl_pneumoniaVaccine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

    		@Override
    		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    			if (isChecked == true) {
    				VitalConstants.Pneuomia = "Y";
    				tgl_pneumoniaVaccine.setBackgroundResource(R.drawable.on_btn);

    			} else {
    				VitalConstants.Pneuomia = "N";
    				tgl_pneumoniaVaccine.setBackgroundResource(R.drawable.off_btn);
    			}
    		}
    	});
      tgl_anesthesia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

    		@Override
    		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    			if (isChecked == true) {
    				VitalConstants.Anesthesia = "Y";
    				tgl_anesthesia.setBackgroundResource(R.drawable.on_btn);

    			} else {
    				VitalConstants.Anesthesia = "N";
    				tgl_anesthesia.setBackgroundResource(R.drawable.off_btn);
    			}
    		}
    	});
      tgl_livingWill.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

    		@Override
    		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    			if (isChecked == true) {
    				VitalConstants.LivingWill = "Y";
    				tgl_livingWill.setBackgroundResource(R.drawable.on_btn);

    			} else {
    				VitalConstants.LivingWill = "N";
    				tgl_livingWill.setBackgroundResource(R.drawable.off_btn);
    			}
    		}
    	});
      tgl_stroke.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

    		@Override
    		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    			if (isChecked == true) {
    				VitalConstants.Stroke= "Y";
    				tgl_stroke.setBackgroundResource(R.drawable.on_btn);

    			} else {
    				VitalConstants.Stroke = "N";
    				tgl_stroke.setBackgroundResource(R.drawable.off_btn);
    			}
    		}
    	});
      tgl_diabetes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

    		@Override
    		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    			if (isChecked == true) {
    				VitalConstants.Diabetes = "Y";
    				tgl_diabetes.setBackgroundResource(R.drawable.on_btn);

    			} else {
    				VitalConstants.Diabetes = "N";
    				tgl_diabetes.setBackgroundResource(R.drawable.off_btn);
    			}
    		}
    	});
      tgl_insulin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

    		@Override
    		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    			if (isChecked == true) {
    				VitalConstants.Insulin = "Y";
    				tgl_insulin.setBackgroundResource(R.drawable.on_btn);

    			} else {
    				VitalConstants.Insulin = "N";
    				tgl_insulin.setBackgroundResource(R.drawable.off_btn);
    			}
    		}
    	});
      tgl_cancer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

    		@Override
    		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    			if (isChecked == true) {
    				VitalConstants.Cancer = "Y";
    				tgl_cancer.setBackgroundResource(R.drawable.on_btn);

    			} else {
    				VitalConstants.Cancer = "N";
    				tgl_cancer.setBackgroundResource(R.drawable.off_btn);
    			}
    		}
    	});
      tgl_renal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

    		@Override
    		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    			if (isChecked == true) {
    				VitalConstants.Renal = "Y";
    				tgl_renal.setBackgroundResource(R.drawable.on_btn);

    			} else {
    				VitalConstants.Renal = "N";
    				tgl_renal.setBackgroundResource(R.drawable.off_btn);
    			}
    		}
    	});
      tgl_heartdisease.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

    		@Override
    		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    			if (isChecked == true) {
    				VitalConstants.Heartdisease = "Y";
    				tgl_heartdisease.setBackgroundResource(R.drawable.on_btn);

    			} else {
    				VitalConstants.Heartdisease = "N";
    				tgl_heartdisease.setBackgroundResource(R.drawable.off_btn);
    			}
    		}
    	});
      // Last of the listeners. A new answer needs its own toggle, a branch in the load loop, a
      // listener like these, and a slot in the SaveWeightEnterInfo call.
      tgl_bloodpressure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

    		@Override
    		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    			if (isChecked == true) {
    				VitalConstants.Bloodpressure = "Y";
    				tgl_bloodpressure.setBackgroundResource(R.drawable.on_btn);

    			} else {
    				VitalConstants.Bloodpressure = "N";
    				tgl_bloodpressure.setBackgroundResource(R.drawable.off_btn);
    			}
    		}
    	});
      
   }
   
   /**
    * Looks up the continue button, the back area and the eleven toggles; btn_voicerecoreding and
    * etWeight are looked up separately in onCreate.
    */
   void init() {
		mEnterInformation = this;
		mcontinue = (TextView) findViewById(R.id.bContinue);
		tgl_pacemaker=(ToggleButton)findViewById(R.id.tgl_pacemaker);
		tgl_pneumoniaVaccine=(ToggleButton)findViewById(R.id.tgl_pneumoniaVaccine);
		tgl_anesthesia=(ToggleButton)findViewById(R.id.tgl_anesthesia);
		tgl_livingWill=(ToggleButton)findViewById(R.id.tgl_livingWill);
		tgl_stroke=(ToggleButton)findViewById(R.id.tgl_stroke);
		tgl_diabetes=(ToggleButton)findViewById(R.id.tgl_diabetes);
		tgl_insulin=(ToggleButton)findViewById(R.id.tgl_insulin);
		tgl_cancer=(ToggleButton)findViewById(R.id.tgl_cancer);
		tgl_renal=(ToggleButton)findViewById(R.id.tgl_renal);
		tgl_heartdisease=(ToggleButton)findViewById(R.id.tgl_heartdisease);
		tgl_bloodpressure=(ToggleButton)findViewById(R.id.tgl_bloodpressure);
		mBackInfo=(LinearLayout)findViewById(R.id.backbuttonInfo);
	}
   @Override
		public void onClick(View v) {
			// Saving comes first, so DependentListActivity is started only after saveData() has
			// returned.
			if (v == mcontinue) {
				saveData();
				startActivity(new Intent(EnterInformation.this,
						DependentListActivity.class));
				
			}
			// Opens Audio without saving, so any edits made so far exist only in VitalConstants
			// and the widgets.
			if (btn_voicerecoreding==v){
				startActivity(new Intent(EnterInformation.this,
						Audio.class));
				
			}
			// Saves the answers and then closes this screen.
			if (mBackInfo == v){
				saveData();
				finish();}
		}
	/**
	 * Saves from VitalConstants, not from the toggle widgets. It relies on the load above and the
	 * listeners keeping those values in step with the screen. The weight is first copied from
	 * etWeight into VitalConstants.Weight.
	 */
	private void saveData()
	{
		// trim() drops surrounding spaces, so an entry of " 72 " is stored as "72".
		VitalConstants.Weight = etWeight.getText().toString().trim();
		// A fresh adapter is made on each save because onCreate closed its own. Unlike in
		// onCreate, exceptions from createDatabase() or open() are not caught here and propagate
		// to the caller.
		mtTestAdapter = new TestAdapter(this);
		mtTestAdapter.createDatabase();
	    mtTestAdapter.open();
	    //saving data to local
	    if(!mtTestAdapter.SaveWeightEnterInfo(VitalConstants.Weight, VitalConstants.Pacemaker,VitalConstants.Pneuomia,
	    		VitalConstants.Anesthesia,VitalConstants.LivingWill,VitalConstants.Stroke,VitalConstants.Diabetes
	    	,VitalConstants.Insulin,VitalConstants.Cancer,VitalConstants.Renal,VitalConstants.Heartdisease,
	    	VitalConstants.Bloodpressure))
	    {
	    	// A false result only shows a toast; the caller carries on regardless, so Continue
	    	// still opens the next screen and the back area still finishes.
	    	Links.displayToast(EnterInformation.this,"Error While Saving Data.");
	    }
	    	// Runs on both the success and the failure path.
	    	mtTestAdapter.close();
	}
   
	@Override
	public void onBackPressed() {
		// super.onBackPressed() requests the finish first. The save then runs while the activity
		// is closing, reading etWeight and VitalConstants as they stand at that moment.
		super.onBackPressed();
		saveData();
	}
}
