/*
 * Lists first-aid topics, each row showing an icon, a title and an arrow, and opens Web with the
 * tapped row's position as the "Id" extra. Opening the screen stops the emergency media player,
 * and Back switches TabScreen to its first tab instead of closing. The banner area above the list
 * works as in the feedback screen. initilizeBanner picks a panel from Links.screen, and onClick,
 * after a network check, routes taps to EMSScreen or CommunityActivity.
 */
package com.welsaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zaltato.librarymsspro.ApplicationBitmapManager;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Links;
import com.welsaza.constants.ScalingUtilities;
import com.welsaza.constants.Validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirstAidTab extends Activity implements View.OnClickListener {

	private LinearLayout llemsinfo;
	private static Bitmap defaultBannerImage;
	private static String bannerImage="";
	LinearLayout txtEms_button,txtSponser_button;
	public TextView etSponsor;
	TextView txtEmsCompany;
	LinearLayout ll_banner;
	public ImageView bannerImg;
	private LinearLayout mllspon;
	/**
	 * Static banner size, shared by every instance of this class and recomputed on each
	 * initilizeBanner call.
	 */
	private static int width,height;
	ProgressBar imgcommunityprogress;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firstaid_rowlayout);
		// Runs after setContentView because it finds banner views in this layout.
		initilizeBanner();
		// Uses a static player held by Emergency, so that player must already be set when this tab
		// opens, or this line throws.
		Emergency.mediaPHandler.stopMediaPlayer();
		
	    String[] firstAidsItems = getResources().getStringArray(R.array.first_aids_items);
	    
	    // Icons follow the order of first_aids_items, since row i takes entry i from each array.
	    int[] firstAidSymbolImages = new int[]{
	    R.drawable.asthmaattack,
		R.drawable.bleeding,
		R.drawable.broken_bone,
		R.drawable.burns,
		R.drawable.choking,
		R.drawable.diabetic,
		R.drawable.head_injury,
		R.drawable.heartattack,
		R.drawable.heatexhaustion,
		R.drawable.heatstroke,
		R.drawable.hypothermia,
		R.drawable.poising,
		R.drawable.seizure,
		R.drawable.stings,
		R.drawable.strain,
		R.drawable.stroke
	    };
	    
	    // Every row shows the same arrow; this array has as many entries as the icon list.
	    int[] firstAidArrowImages = new int[]{
				R.drawable.arrow_icon,
				R.drawable.arrow_icon,
				R.drawable.arrow_icon,
				R.drawable.arrow_icon,
				R.drawable.arrow_icon,
				R.drawable.arrow_icon,
				R.drawable.arrow_icon,
				R.drawable.arrow_icon,
				R.drawable.arrow_icon,
				R.drawable.arrow_icon,
				R.drawable.arrow_icon,
				R.drawable.arrow_icon,
				R.drawable.arrow_icon,
				R.drawable.arrow_icon,
				R.drawable.arrow_icon,
				R.drawable.arrow_icon
	    };
	    
	    String textId,arrowId,symbolId;

	    // The loop reads index i of all three arrays, so first_aids_items must not hold more
	    // entries than the 16 images, or an ArrayIndexOutOfBoundsException is thrown.
	    final int length =  firstAidsItems.length;
	    List<Map<String, String>>  fillMaps = new ArrayList<Map<String, String>>();
	    for(int i=0;i<length;i++){
		 	Map<String, String> map = new HashMap<String, String>();
		 	textId = "txt";
		 	arrowId = "arrow";
		 	symbolId = "symbol";
		 	map.put(textId, firstAidsItems[i] + "");
		 	// Drawable ids are stored as strings because SimpleAdapter binds a string to an
		 	// ImageView by reading it as a resource id.
		 	map.put(arrowId, Integer.toString(firstAidArrowImages[i]));
		 	map.put(symbolId, Integer.toString(firstAidSymbolImages[i]));
		 	fillMaps.add(map);
	 }
	 // Keys and view ids pair by position: symbol to imageview1, txt to textview1, arrow to
	 // imageview3.
	 String[] from = {"symbol","txt","arrow"};
	 int[] views = {R.id.imageview1,R.id.textview1,R.id.imageview3};
	 final SimpleAdapter adapter;
	 adapter = new SimpleAdapter(FirstAidTab.this, fillMaps,R.layout.rowlayout, from, views);
	 final ListView lv;
	 lv = (ListView)findViewById(R.id.listview1);
	 
	 lv.setAdapter(adapter);
	 lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The position is zero-based and sent as a string, so the third row sends "2".
				// Unlike onClick, no network check is made here.
				startActivity(new Intent ( FirstAidTab. this ,Web. class ). putExtra("Id",""+position));

			}
		});
	}
	@Override
	public void onBackPressed() {
		
		// Relies on the static tab host in TabScreen; this activity stays open, and only the
		// selected tab changes.
		TabScreen.tabHost.setCurrentTab(0);
		}

	/**
	 * Same steps as the banner setup in the feedback screen: find views, fill company names from
	 * preferences, size by density, then show one panel according to the Links.screen mode.
	 */
	private void initilizeBanner() {
		llemsinfo = (LinearLayout) findViewById(R.id.llemsinfo);
		ll_banner = (LinearLayout) findViewById(R.id.ll_banner);
		imgcommunityprogress=(ProgressBar)findViewById(R.id.imgcommunityprogress);
		bannerImg = (ImageView) findViewById(R.id.bannerImg);
		txtSponser_button=(LinearLayout) findViewById(R.id.txtSponser_button);
		etSponsor=(TextView)findViewById(R.id.etSponsor);
		txtEms_button=(LinearLayout) findViewById(R.id.txtEms_button);
		txtEmsCompany=(TextView)findViewById(R.id.txtEmsCompany);
					etSponsor.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyName"));
					txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyNameEms"));
		mllspon=(LinearLayout) findViewById(R.id.llsponinfo);
		
		txtSponser_button.setOnClickListener(this);
		txtEms_button.setOnClickListener(this);
		
		txtSponser_button.setOnClickListener(this);
		etSponsor.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyName"));
		txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyNameEms"));
		
		Display display = getWindowManager().getDefaultDisplay();
		// Width starts as the display width, and each density branch sets it again.
		width= display.getWidth();
		
		DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
	    int densityDpi= metrics.densityDpi;
	   // Example: an hdpi screen 480 px wide gives height 143 and width 480; only xxhdpi adds 10
	   // to the width.
	   if( densityDpi == DisplayMetrics.DENSITY_HIGH) {
	    	height = 143;
	    	width = display.getWidth();
	    }else  if( densityDpi == DisplayMetrics.DENSITY_XHIGH) {
	    	height = 200;
	    	width = display.getWidth();
	    }else if(densityDpi == DisplayMetrics.DENSITY_XXHIGH) {
	    	height = 353;
	    	width = display.getWidth()+10;
	    }else {
	    	height = 343;
	    	width = display.getWidth();
	    }

		
		// Only "ems", "sponser", "default" and "both" change visibility; any other value keeps
		// what the layout sets.
		if(Links.screen.equals("ems"))
		{
			try{
		 bannerImage=SharedPreferencesHandler.getStringValues(getApplicationContext(), "bannerEmsImageUrl");
		
		// Without a stored URL the EMS info panel shows instead and takes the clicks.
		if(!bannerImage.equals(""))
		{
			ll_banner.setVisibility(View.VISIBLE);
			ll_banner.setOnClickListener(this);
			ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage, bannerImg,imgcommunityprogress,height,width);
			mllspon.setVisibility(View.GONE);
			llemsinfo.setVisibility(View.GONE);
		}
		else
		{
			llemsinfo.setVisibility(View.VISIBLE);
			llemsinfo.setOnClickListener(this);
			txtEms_button.setOnClickListener(this);
			mllspon.setVisibility(View.GONE);
			ll_banner.setVisibility(View.GONE);
			
		}
		}catch(Exception e)
		{
			// On error the progress bar is hidden; the panels keep any visibility already set.
			imgcommunityprogress.setVisibility(View.GONE);
			Log.e("BannerImage", e.getMessage());
		
		}
		}
		else if(Links.screen.equals("sponser"))
					{
					    try{
					     bannerImage=SharedPreferencesHandler.getStringValues(getApplicationContext(), "bannerSponsorImageUrl");
					     if(!bannerImage.equals(""))
					     {
					    	ll_banner.setVisibility(View.VISIBLE);
					    	ll_banner.setOnClickListener(this);
					    	ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage, bannerImg,imgcommunityprogress,height,width);
					    	mllspon.setVisibility(View.GONE);
		    				llemsinfo.setVisibility(View.GONE);
					       }
				    		else
						    {
					    			mllspon.setVisibility(View.VISIBLE);
					    			mllspon.setOnClickListener(this);
					    			txtSponser_button.setOnClickListener(this);
					    			llemsinfo.setVisibility(View.GONE);
					    			ll_banner.setVisibility(View.GONE);
		    					
					    	}
				    }catch(Exception e)
				    {
				    	imgcommunityprogress.setVisibility(View.GONE);
				    	Log.e("BannerImage", e.getMessage());
					
				    }
			}else if(Links.screen.equals("default"))
			{
					// No click listener is set on the banner in this mode, and onClick has no
					// "default" case.
					ll_banner.setVisibility(View.VISIBLE);
					defaultBannerImage = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.default_banner);
					defaultBannerImage = ScalingUtilities.getResizedBitmap(defaultBannerImage, height, width);
					bannerImg.setImageBitmap(defaultBannerImage);
					mllspon.setVisibility(View.GONE);
					llemsinfo.setVisibility(View.GONE);
			}else if(Links.screen.equals("both"))
				{
					 mllspon.setVisibility(View.VISIBLE);
				     llemsinfo.setVisibility(View.VISIBLE);
			    	 mllspon.setOnClickListener(this);
			    	 llemsinfo.setOnClickListener(this);
			    	 txtSponser_button.setOnClickListener(this);
						txtEms_button.setOnClickListener(this);
			    	 ll_banner.setVisibility(View.GONE);
				}
	}
	@Override
	public void onClick(View v) {
		// Every click handled here, whether on the banner or a panel, first needs a connection;
		// without one it only shows an alert and returns.
		if (!Validator.hasConnection(this.getDialogContext()))
		 {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.getDialogContext());
			 builder.setTitle("Alert");
			     builder.setMessage("Unable to connect to network.");
			     builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
			     {
						
						public void onClick(DialogInterface dialog, int which) 
						{
							
						dialog.cancel();
						}
					});
			     builder.show();
			     return;
			}
		// A banner tap goes where Links.screen names, while each panel and its button always go to
		// one fixed screen.
		if (v == ll_banner) 
		{
			if (Links.screen.equals("ems")) 
			{
				Intent i = new Intent(this.getDialogContext(), EMSScreen.class);
				i.putExtra("Ems", "mainEms");
				startActivity(i);
			}
			else if (Links.screen.equals("sponser"))
			{
				Intent i = new Intent(this.getDialogContext(), CommunityActivity.class);
				i.putExtra("sponsor", "main");
				startActivity(i);
			}
		} 
		else if (v == mllspon || v == txtSponser_button) 
		{
			Intent i = new Intent(this.getDialogContext(), CommunityActivity.class);
			i.putExtra("sponsor", "main");
			startActivity(i);
		}
		else if (v == llemsinfo || v == txtEms_button) 
		{
			Intent i = new Intent(this.getDialogContext(), EMSScreen.class);
			i.putExtra("Ems", "mainEms");
			startActivity(i);
		}
	}

	/**
	 * Returns the parent activity when this one is hosted in another, otherwise this activity; the
	 * dialog and intents in onClick use it.
	 */
	public Context getDialogContext() 
	{
	    Context context;
	    if (getParent() != null) context = getParent();
	    else context = this;
	    return context;
	}
}
