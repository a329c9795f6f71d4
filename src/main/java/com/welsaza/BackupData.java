/*
 * Activity that backs up the app's SQLite database to a Dropbox account, restores it, and shows a
 * sponsor or EMS banner. The connect and sync buttons start Dropbox OAuth2 and record the pending
 * action in a field. When the activity resumes after sign-in, onResume stores the token,
 * initializes the shared client, runs the matching upload or download task, then clears the
 * action. A restore overwrites the local database file, then reloads an audio file, shared
 * preferences and the static screen type from the restored tables. Both tasks share one
 * progress-dialog field, and initilizeBanner uses Links.screen to choose which banner panels are
 * visible.
 */
package com.welsaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dropbox.core.DbxException;
import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.files.WriteMode;
import com.zaltato.librarymsspro.ApplicationBitmapManager;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Links;
import com.welsaza.constants.ScalingUtilities;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;
import com.welsaza.database.Utility;
import com.welsaza.dropbox.DropboxClientFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The activity is the click listener for every tappable view, so onClick works out which view was
 * tapped by comparing it against these fields.
 */
public class BackupData  extends Activity implements View.OnClickListener{
	Button mIntialSetup,mImport,mSync;
	private LinearLayout mBackButton;
	LinearLayout txtSponser_button,txtEms_button;
	private LinearLayout llemsinfo;
	LinearLayout ll_banner;
	public ImageView bannerImg;
	ProgressBar imgcommunityprogress;
	private LinearLayout mllspon;
	public TextView etSponsor;
	TextView txtEmsCompany;
	
	/**
	 * DB_PATH is empty until onCreate fills it from the app's data directory, and both background
	 * tasks build their file paths from it.
	 */
	private static String DB_PATH = "";
	private static String DB_NAME = VitalConstants.Dbname;
	private  static  Bitmap defaultBannerImage=null;
	private static String bannerImage="";
	private static int width=0,height=0;
	
	private String Error="";
	
			static final int REQUEST_LINK_TO_DBX = 0;
			private static final String ACCOUNT_PREFS_NAME = "prefs";
			private static final String ACCESS_KEY_NAME = "ACCESS_KEY";
			private static final String ACCESS_SECRET_NAME = "ACCESS_SECRET";
		    private static final boolean USE_OAUTH1 = false;
		    private static final String ACCESS_TOKEN_DROPBOX = "ACCESS_TOKEN_DROPBOX";
			/**
			 * Holds "upload", "download" or "nothing" and carries the user's choice across the
			 * OAuth round trip. It stays null until a button is pressed; if a token already exists
			 * at that point, the equals call in onResume throws and the outer catch logs it.
			 */
			private String action;
	    /**
	     * Shared by both tasks: each onPreExecute replaces it, and the matching onPostExecute
	     * dismisses it.
	     */
	    private ProgressDialog pDialog;
	    
	    /**
	     * Holds the activity itself, so the inner AsyncTask classes can use it as a Context for
	     * dialogs, adapters and intents.
	     */
	    BackupData backupData;
	    
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			backupData = this;
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_backup);
			initilizeBanner();
			mIntialSetup = (Button)findViewById(R.id.btnConnect);
			mSync = (Button)findViewById(R.id.btnSync);
			mBackButton = (LinearLayout)findViewById(R.id.backbutton);
			mIntialSetup.setOnClickListener(this);
			mSync.setOnClickListener(this);
			mBackButton.setOnClickListener(this);
			// Set after the layout is inflated, and always before any task can start, because
			// tasks only run from onResume after a button tap.
			DB_PATH  = getApplicationInfo().dataDir+"/databases/";
		}
		@Override
		public void onClick(View v) {
			// A tap on the banner opens the EMS or community screen depending on the stored screen
			// type; any other value of Links.screen does nothing here.
			if (v == ll_banner) {
				if 	(Links.screen.equals("ems")){
					Intent emsIntent = new Intent(getDialogContext(),
							EMSScreen.class);
					emsIntent.putExtra("Ems", "mainEms");
					startActivity(emsIntent);
				} else if	(Links.screen.equals("sponser")){
					Intent communityIntent = new Intent(
							getDialogContext(),
							CommunityActivity.class);
					communityIntent.putExtra("sponsor", "main");
					startActivity(communityIntent);
				}
			} else if (v == mllspon || v == txtSponser_button) {
				Intent communityIntent = new Intent(getDialogContext(),
						CommunityActivity.class);
				communityIntent.putExtra("sponsor", "main");
				startActivity(communityIntent);
			} else if (v == llemsinfo || v == txtEms_button) {
				Intent emsIntent = new Intent(getDialogContext(),
						EMSScreen.class);
				emsIntent.putExtra("Ems", "mainEms");
				startActivity(emsIntent);
			}
			
			// This check runs for every click, after the navigation branches. When offline,
			// tapping the back button shows this alert and returns before finish is reached.
			if (!Validator.hasConnection(getDialogContext())) {
				
				Validator.displayAlert(
						"Unable to connect to network.",
						getDialogContext());
				
				return;
			}
			
			
			  // OAuth runs in another activity. Its token is collected in onResume when this
			  // activity returns, so setting action just after starting the flow is still in time.
			  if(v==mIntialSetup){
				  Auth.startOAuth2Authentication(backupData, "YOUR_DROPBOX_APP_KEY");
				  action = "upload";
		}else if(v==mSync){
			Auth.startOAuth2Authentication(backupData, "YOUR_DROPBOX_APP_KEY");
			action = "download";
		}else if(v==mBackButton){
			
			finish();
		}
		}

		@Override
		protected void onResume() {
		    super.onResume();
		        
		    try{
		    SharedPreferences prefs = getSharedPreferences(ACCOUNT_PREFS_NAME, 0);

		    // The Dropbox SDK returns the token from the most recently completed authentication,
		    // or null if none has completed.
		    String accessToken = Auth.getOAuth2Token();
		    if (accessToken != null) {
		        prefs.edit().putString(ACCESS_TOKEN_DROPBOX, accessToken).apply();
		    }
		    if (accessToken != null) {
		    	// Initialize and test a client 
		    	try {
		            DropboxClientFactory.init(accessToken);
		            if (DropboxClientFactory.getClient() != null) {	
		        	    
		        	    
		        	    // Resetting action to "nothing" stops later resumes from running the
		        	    // transfer again, because the token can still be returned on every resume.
		        	    if(action.equals("upload")) {
		        		    new UploadFileToDropBox().execute();
		        		    action = "nothing";
		        	    } else if(action.equals("download")) {
		        	    	new DownLoadFileFromDropBox().execute();
		        	    	action = "nothing";
		        	    }
		            }
		   	    } catch (IllegalStateException ise) {
		   	        Log.i("DbAuthLog", "Error authenticating", ise);
		   	    }
		    }
		 } catch (Exception e) {
			 Log.e("dropbox sesion error ", e.toString()) ;
		}
		}
		
		
		
		/**
		 * Returns the parent activity when this one is embedded in another, for example inside a
		 * tab host, so dialogs attach to the visible window; otherwise returns this.
		 */
		public Context getDialogContext() {
			Context context = null;
	
			if (getParent() != null) {
				context = getParent();
			} else {
				context = this;
			}
			return context;
		}
		
		
		
		/**
		 * Reads the whole file into an array sized by file.length(). read may return fewer bytes
		 * than asked, so the loop moves the offset forward. For example, with a 10-byte file and a
		 * first read of 6, the next read asks for 4. If the stream ends early, the method throws.
		 */
		private static byte[] loadFile(File file) throws IOException {
		    InputStream is = new FileInputStream(file);

		    long length = file.length();
		    byte[] bytes = new byte[(int)length];
		    
		    int offset = 0;
		    int numRead = 0;
		    while (offset < bytes.length && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
		        offset += numRead;
		    }

		    if (offset < bytes.length) {
		        throw new IOException("Could not completely read file "+file.getName());
		    }

		    is.close();
		    return bytes;
		}
		
		/**
		 * Uploads the local database file to Dropbox, then reports success or the caught error in
		 * an alert.
		 */
		public class UploadFileToDropBox extends AsyncTask<Void, Void, Boolean> {
			private String errorMsg = "";
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				pDialog = new ProgressDialog(backupData);
				pDialog.setCancelable(false);
				pDialog.show();
			}
		    @Override
		    protected Boolean doInBackground(Void... params) {
		    	// Cleared on each run so the alert never shows an earlier run's error.
		    	errorMsg = "";
		        FileInputStream inputStream = null;
		        try {
		            File file = new File(DB_PATH+DB_NAME);
		            inputStream = new FileInputStream(file);
		            // Streams the file to a fixed path in the app's Dropbox root. OVERWRITE
		            // replaces any earlier backup, and file.length() gives the size the upload
		            // expects.
		            DropboxClientFactory.getClient().files()
		            .uploadBuilder("/WelsaZa.sqlite")
		            .withMode(WriteMode.OVERWRITE)
		            .uploadAndFinish(inputStream, file.length());
		            return true;
		        } catch (DbxException e) {
		        	errorMsg = "DbxException:"+e.getMessage();
		            Log.e("DbErrorLog", "DbxException has occured.");
		        } catch (FileNotFoundException e) {
		        	errorMsg = "File not found.";
		            Log.e("DbErrorLog", "File not found.");
		        } catch (IOException e) {
		        	errorMsg = "IOException:"+e.getMessage();
		        	e.printStackTrace();
		        } catch (Exception e) {
		        	errorMsg = "Exception:"+e.getMessage();
		        	e.printStackTrace();
		        } finally {
		            if (inputStream != null) {
		                try {
		                    inputStream.close();
		                } catch (IOException e) {
		                }
		            }
		        }
		        // Reached only after one of the catch blocks has filled errorMsg.
		        return false;
		    }
		 
		    @Override
		    protected void onPostExecute(Boolean result) {
		    	if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				
		        if (result) {
		        	Validator.displayAlertMessage("Message",
							"Vital ICE Backup Successful.", backupData);
		        } else {
		        	Validator.displayAlertMessage("Message",
							"Vital ICE Backup Unsuccessful.\n Exception occur : "+errorMsg, backupData);
		        }
		    }
		}
		
     /**
      * Downloads the backup into WelsaZaNew.sqlite, then copies its bytes over the live
      * database file. A failed download leaves the live database untouched.
      */
     public class DownLoadFileFromDropBox extends AsyncTask<Void, Void, Boolean> {
		    @Override
			    protected void onPreExecute() {
					super.onPreExecute();
					pDialog = new ProgressDialog(backupData);
					pDialog.setCancelable(false);
					pDialog.setMessage("Downloading data...");
					pDialog.show();
				}
		    @Override
		    protected Boolean doInBackground(Void... params) {
		        FileOutputStream outputStream = null;
		        try {
		            // mkdir creates only the last missing directory level under the data
		            // directory.
		            File directory = new File(DB_PATH);
		            if(!directory.exists()){
		            	directory.mkdir();
		             }
		            // The download goes to a separate file first, so a failed transfer leaves the
		            // live database file alone.
		            File file = new File(DB_PATH, "WelsaZaNew.sqlite");
		            outputStream = new FileOutputStream(file);
		            DropboxClientFactory.getClient().files().download("/WelsaZa.sqlite").download(outputStream);
		            // The downloaded bytes are held in memory and then written over the live
		            // database file in one write, replacing its contents.
		            byte[] data = loadFile(file);
		            File outFile = new File(DB_PATH+DB_NAME);
					FileOutputStream outputStreamLocal = new FileOutputStream(outFile);
					outputStreamLocal.write(data);
					outputStreamLocal.close();
		            
		            return true;
		        } catch (DbxException e) {
		        	// Error is an activity field rather than a task field, and onPostExecute reads
		        	// it to build the failure message.
		        	Error = "DropBox Exception";
		            Log.e("DbExampleLog", "Something went wrong while downloading.");
		        } catch (FileNotFoundException e) {
		        	Error = "File Not Found Exception";
		        	e.printStackTrace();
		        } catch (Exception e) {
		        	Error = e.toString();
		        	e.printStackTrace();
		        } finally {
		            if (outputStream != null) {
		                try {
		                    outputStream.close();
		                } catch (IOException e) {
		                }
		            }
		        }
		        return false;
		    }
		    
		    @Override
		    protected void onPostExecute(Boolean result) {
		    	super.onPostExecute(result);
		    	if (result) {
		    		
		    		// Reopens the replaced database file. A failure here is only logged, and each
		    		// read below still runs in its own try block.
		    		TestAdapter objTestAdapter = new TestAdapter(backupData);
					try {
						objTestAdapter.createDatabase();
						objTestAdapter.open();
					} catch (Exception ex) {
						Log.e("manageinfo data :", ex.toString());
					}
		    		
		    		// Updating audio
			try {
				// Each non-null audio blob is written to the same myrecording.3gp file in the
				// app's external files directory, so with several rows the last non-null one is
				// kept. Audio.outputFile is set to that path.
				Cursor cursor = objTestAdapter.getAudio(1);
					if (cursor.moveToFirst()) {
						do {
							byte[] audio = cursor.getBlob(cursor.getColumnIndex("audio"));
							if(audio!=null){
									Audio.outputFile = BackupData.this.getExternalFilesDir(null)
											.getAbsolutePath() + "/myrecording.3gp";
									File myFile = new File(Audio.outputFile);
									myFile.createNewFile();
									FileOutputStream fos = new FileOutputStream(myFile);
									fos.write(audio);
									fos.flush();
									fos.close();
							}
						} while (cursor.moveToNext());
					}
					cursor.close();
				} catch (Exception ex) {
					Log.e("manageinfo data :", ex.toString());
				}
		   	
					try {
						// Each sponsor row overwrites the same preference keys, so the last row
						// wins. A null column makes trim throw, and the catch below then skips the
						// EMS and key-code steps as well.
						Cursor cursor = objTestAdapter.getSponsorInfo();
						if (cursor.moveToFirst()) {
							do {
								String image = cursor.getString(cursor.getColumnIndex("Sponsor_banner_image")).trim();
								SharedPreferencesHandler.setStringValues(backupData.getApplicationContext(),"bannerSponsorImageUrl", image);
								String donate = cursor.getString(cursor.getColumnIndex("Sponsor_donate")).trim();
								SharedPreferencesHandler.setStringValues(backupData.getApplicationContext(),"donate", donate);
								String companyName = cursor.getString(cursor.getColumnIndex("Sponsor_company_name")).trim();
								SharedPreferencesHandler.setStringValues(backupData.getApplicationContext(), "companyName", companyName);
								
								
							} while (cursor.moveToNext());
						}
						cursor.close();
						
						cursor = objTestAdapter.getEmsInfo();
						if (cursor.moveToFirst()) {
							do {
								String image = cursor.getString(cursor.getColumnIndex("Ems_banner_image")).trim();
								SharedPreferencesHandler.setStringValues(backupData.getApplicationContext(),"bannerEmsImageUrl", image);
								// The EMS loop also writes "donate", so when EMS rows exist they
								// replace the sponsor value stored just above.
								String donate = cursor.getString(cursor.getColumnIndex("Ems_donate")).trim();
								SharedPreferencesHandler.setStringValues(backupData.getApplicationContext(),"donate", donate);
								String companyName = cursor.getString(cursor.getColumnIndex("Ems_company_name")).trim();
								SharedPreferencesHandler.setStringValues(backupData.getApplicationContext(), "companyNameEms", companyName);
								
							} while (cursor.moveToNext());
						}
						cursor.close();
						
						Cursor cursorObj = objTestAdapter.getKeyCode();
						if (cursorObj.getColumnCount() >= 0) {
							Cursor keyCursor = objTestAdapter.getKeyCode();
							if (keyCursor.moveToFirst())
								do {
									// The last key-code row sets both the static sponsor code and
									// Links.screen. The screen type is also saved as "screenType",
									// and initilizeBanner uses it to choose the banner layout.
									VitalConstants.SponserCode = Utility.GetColumnValue(
											keyCursor, "col_keycode");
									//check the screen type is sponsor or ems or both
									Links.screen = keyCursor.getString(keyCursor
											.getColumnIndex("screen_type")).trim();
									SharedPreferencesHandler.setStringValues(backupData.getApplicationContext(), "screenType", Links.screen );
									
								} while (keyCursor.moveToNext());
							keyCursor.close();
						}
						cursorObj.close();
						
					} catch (Exception ex) {
						Log.e("manageinfo data :", ex.toString());
					}
					try {
						objTestAdapter.close();
		    	// The dialog cannot be cancelled. Pressing OK restarts TabScreen with NEW_TASK and
		    	// CLEAR_TASK, so no screen built from the old database stays in the back stack,
		    	// then closes this activity.
		    	new AlertDialog.Builder(backupData)
		    	.setMessage("Vital ICE Import Successful.")
		    	.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
								Intent intent = new Intent(backupData, TabScreen.class);
				 				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(intent);
								finish();
								dialog.dismiss();
							}
						}).setCancelable(false).show();
					} catch (Exception ex) {
						Log.e("manageinfo data :", ex.toString());
					}
		   		// The progress dialog is dismissed only after the restore work on the main thread
		   		// has finished, so it stays up the whole time.
		   		if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
		   	
		    	}else {
		    		// Every catch block in doInBackground sets Error, so the plain message appears
		    		// only when Error is still empty.
		    		if (!Error.equals("")) {
		    			Validator.displayAlertMessage("Message",
		    					"Vital ICE Import Unsuccessful. \n Exception occur : "+Error, backupData);
					}else {
					Validator.displayAlertMessage("Message",
							"Vital ICE Import Unsuccessful.", backupData);
					}
		    		if (pDialog.isShowing()) {
						pDialog.dismiss();
					}
		        }
		}
		  
     }

		@Override
		public void onBackPressed()
		{
			finish();
		}
		/**
		 * Binds the banner views, fills in the sponsor and EMS company names from preferences, and
		 * sets the banner's visibility and image from Links.screen.
		 */
		private void initilizeBanner() {
			llemsinfo = (LinearLayout) findViewById(R.id.llemsinfo);
			ll_banner = (LinearLayout) findViewById(R.id.ll_banner);   
			
			
			imgcommunityprogress = (ProgressBar) findViewById(R.id.imgcommunityprogress);
			bannerImg = (ImageView) findViewById(R.id.bannerImg);

			txtSponser_button = (LinearLayout) findViewById(R.id.txtSponser_button); 
			etSponsor = (TextView) findViewById(R.id.etSponsor);

			txtEms_button = (LinearLayout) findViewById(R.id.txtEms_button); 
			txtEmsCompany = (TextView) findViewById(R.id.txtEmsCompany);
			
			etSponsor.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(),"companyName"));
			txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(),"companyNameEms"));

			
			
			mllspon = (LinearLayout) findViewById(R.id.llsponinfo);
			
			txtSponser_button.setOnClickListener(this);
			txtEms_button.setOnClickListener(this);
			
			
			txtSponser_button.setOnClickListener(this);
			etSponsor.setText(SharedPreferencesHandler.getStringValues(
					getApplicationContext(), "companyName"));
			txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(
					getApplicationContext(), "companyNameEms"));

			// The banner width is the full display width in pixels, and the density switch below
			// may adjust it.
			width=getWindowManager().getDefaultDisplay().getWidth();
			
			// The banner height is picked by density bucket. For example, 320 dpi gives height 200
			// at display width. At 480 dpi the width also grows by 10. Any other density, such as
			// 160 or 640, gets 343.
			int api= getApplicationContext().getResources().getDisplayMetrics().densityDpi;
			
			// Banner height per screen density
			switch (api) {
				case 240://HDPI
					height=143;
					break;
				case 320://XHDPI
					height=200;
					break;
				case 480://XXHDPI
					width=width+10;
					height=353;
					break;
				default:
					height=343;
			}
			// If Links.screen matches none of the four values, no branch runs and the panels keep
			// their layout visibility.
			if 	(Links.screen.equals("ems")){
				try {
					bannerImage = SharedPreferencesHandler.getStringValues(getApplicationContext(), "bannerEmsImageUrl");
					if(!bannerImage.equals("")){
						ll_banner.setVisibility(View.VISIBLE);
						ll_banner.setOnClickListener(this);
						// Loads the saved banner URL into bannerImg at the computed size, and
						// passes the progress bar along with it.
						ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage, bannerImg, imgcommunityprogress,height,width);
						mllspon.setVisibility(View.GONE);
						llemsinfo.setVisibility(View.GONE);
					}else{
						//<!--if there no image and screen is ems -->
						
						llemsinfo.setVisibility(View.VISIBLE);
						llemsinfo.setOnClickListener(this);
						txtEms_button.setOnClickListener(this);
						mllspon.setVisibility(View.GONE);
						ll_banner.setVisibility(View.GONE);
					}
					
				} catch (Exception ex) {
					// Hides the spinner so it does not keep spinning when banner setup fails.
					imgcommunityprogress.setVisibility(View.GONE);
					Log.e("BannerImage", ex.getMessage());
				}
		    //If screen screen is sponsor..
			} else if(Links.screen.equals("sponser")){
				try {
					
					bannerImage = SharedPreferencesHandler.getStringValues(getApplicationContext(),"bannerSponsorImageUrl");
					if (!bannerImage.equals("")) {
						ll_banner.setVisibility(View.VISIBLE);
						ll_banner.setOnClickListener(this);
						ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage,bannerImg, imgcommunityprogress,height,width);
						mllspon.setVisibility(View.GONE);
						llemsinfo.setVisibility(View.GONE);
						
					}else {
						//<!--if there no image and screen is sponsor -->
						mllspon.setVisibility(View.VISIBLE);
						mllspon.setOnClickListener(this);
						txtSponser_button.setOnClickListener(this);
						llemsinfo.setVisibility(View.GONE);
						ll_banner.setVisibility(View.GONE);
						
					}
					
				} catch (Exception ex) {
					imgcommunityprogress.setVisibility(View.GONE);
					Log.e("BannerImage", ex.getMessage()); 
				}
				//If screen screen is default..
			} else if(Links.screen.equals("default")) {
				ll_banner.setVisibility(View.VISIBLE);
				// The default banner uses a bundled drawable, scaled to the computed height and
				// width, and keeps the bitmap in a static field.
				defaultBannerImage = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.default_banner);
				defaultBannerImage = ScalingUtilities.getResizedBitmap(defaultBannerImage, height,width);
				bannerImg.setImageBitmap(defaultBannerImage);
				mllspon.setVisibility(View.GONE);
				llemsinfo.setVisibility(View.GONE);
				
				//If screen screen is both..
			} else if(Links.screen.equals("both")) {
				// With "both", the sponsor and EMS panels are both shown and clickable, and the
				// single banner is hidden.
				mllspon.setVisibility(View.VISIBLE);
				llemsinfo.setVisibility(View.VISIBLE);
				mllspon.setOnClickListener(this);
				llemsinfo.setOnClickListener(this);
				txtSponser_button.setOnClickListener(this);
				txtEms_button.setOnClickListener(this);
				ll_banner.setVisibility(View.GONE);
				
			}
		}
		
	}
