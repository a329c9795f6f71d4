/*
 * Emergency screen that can loop a siren, call 911 and text the stored emergency contacts a
 * message with a map link to the current position. A send starts from the message button or from a
 * "widget" intent extra: getLocation fills latitude and longitude, sendMessage loads the text and
 * the contacts' numbers and asks for confirmation, then requestPermission or
 * onRequestPermissionsResult calls sendSMS once per number. Each sendSMS registers its own
 * receiver for the send results. These receivers record the outcome in static counters and lists,
 * and the summary alert appears once the counter reaches the number of contacts. Back handling
 * either finishes the screen in widget mode or returns to the tab screens.
 */
package com.welsaza;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.mapservices.GPSTracker;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;
import com.welsaza.group.MainActivityGroup;
import com.welsaza.services.MediaplayerHandler;

import java.util.ArrayList;
import java.util.List;

public class Emergency extends Activity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {
    private ToggleButton alarmbtn;
    boolean playOn = false;
    ImageView mcallimageview, mmsgimageview;
    ToggleButton mmusicimageview;
    TextView mcalltextview, mmsgtextview, mmusictextview;
    /**
     * Static, so one player is shared by every instance of this screen; the toggle, back handling
     * and onStop all stop that same player.
     */
    public static MediaplayerHandler mediaPHandler = new MediaplayerHandler();
    private LinearLayout mBackButton;
    TestAdapter mTestAdapter;
    /**
     * Stay empty until getLocation succeeds; with no fix the link ends in "?q=," with no
     * coordinates.
     */
    private String longitude = "", latitude = "";
    String userLocation = "";
    Location location;
    /**
     * Kept so the anonymous send receiver can show a Toast on this activity.
     */
    private Emergency emergency;
    /**
     * Static because the send receivers are separate objects that outlive any single call to
     * sendSMS. Each receiver writes the result of the part it was told about here.
     */
    static String response = "";
    /**
     * messageCounter counts contacts whose final part has reported, and numberList is the number
     * of contacts in the current send. The summary is shown when the two are equal.
     */
    static int messageCounter = 0, numberList = 0;
    static ArrayList<String> msgNotSendNumbers = new ArrayList<String>();
    static ArrayList<String> msgSendNumbers = new ArrayList<String>();
    static String msgSent = "";
    static String msgNotSent = "";
    static String SENT = "sent";
    static String em_numbers = "";
    /**
     * Normalized contact numbers from the last sendMessage; the send loops in requestPermission
     * and onRequestPermissionsResult read this list.
     */
    static List<String> EmContactPhoneList = new ArrayList<String>();
    static String msg = "";
    String widget = "";
    GPSTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static send state survives from any earlier instance of this screen, so it is reset here
        // before any send can start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        emergency = this;
        mcallimageview = (ImageView) findViewById(R.id.imgview1);
        messageCounter = 0;
        numberList = 0;
        em_numbers = "";
        msg = "";
        msgNotSendNumbers.clear();
        msgSendNumbers.clear();
        EmContactPhoneList.clear();
        mmsgimageview = (ImageView) findViewById(R.id.imgview3);
        mcalltextview = (TextView) findViewById(R.id.txtview1);
        mmsgtextview = (TextView) findViewById(R.id.txtview2);
        mmsgtextview = (TextView) findViewById(R.id.txtview3);
        mBackButton = (LinearLayout) findViewById(R.id.backbuttonEmergency);
        alarmbtn = (ToggleButton) findViewById(R.id.alarmbtn);
        mcallimageview.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        mmsgimageview.setOnClickListener(this);
        tracker = new GPSTracker(Emergency.this);
        mmsgimageview.setClickable(true);
        // The screen is kept on only while a call is being placed, from call(); opening the screen
        // clears that flag.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try{
            // With no extras, getExtras() returns null and the exception is caught below. widget
            // then stays "", so the back paths treat the screen as part of the tab flow.
            widget = getIntent().getExtras().getString("widget");
            if(widget.equalsIgnoreCase("true")){
                getLocation();
                // The location must be read before building the link. For example, latitude "12.5"
                // and longitude "-3.25" give "...?q=12.5,-3.25".
                userLocation = "http://maps.google.com/?q=" + latitude + "," + longitude;
                sendMessage();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the alarm toggle, presumably bound from the layout since no listener is
     * set in code. Checked starts the siren and shows the pause icon; unchecked stops it and shows
     * the play icon.
     */
    public void onToggleClicked(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            mediaPHandler.startMusic(Emergency.this,R.raw.siren);
            alarmbtn.setBackgroundResource(R.drawable.pause_icon);
        } else {
            mediaPHandler.stopMediaPlayer();
            alarmbtn.setBackgroundResource(R.drawable.play_icon);
        }
    }

    @Override
    public void onClick(View view) {
        // These are separate ifs, not else-ifs, but each compares against a different view, so
        // only one branch runs for a click.
        if (view == mcallimageview) {
            call();
        }

        if (view == mmsgimageview) {
            getLocation();
            userLocation = "http://maps.google.com/?q=" + latitude + "," + longitude;
            sendMessage();
        }

        if (view == mBackButton) {
            mediaPHandler.stopMediaPlayer();
            alarmbtn.setChecked(false);
            alarmbtn.setBackgroundResource(R.drawable.play_icon);
            // In widget mode the screen was started on its own, so finishing is enough. Otherwise
            // TabScreen is restarted in a cleared task.
            if (widget.equalsIgnoreCase("true")){
                finish();
            }else {
                Intent intend = new Intent(this, TabScreen.class);
                intend.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intend.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intend);
            }
        }

    }

    /**
     * Builds the message text and the list of contact numbers, then opens the confirmation dialog,
     * or shows an alert when no usable numbers exist. The actual sending happens only after the
     * user presses OK.
     */
    private void sendMessage() {
        EmContactPhoneList.clear();
        em_numbers = "";
        // Null or "" means no custom message has been stored, so the built-in text is used.
        if (SharedPreferencesHandler.getStringValues(this, "EmergencyMessage") == null
                || SharedPreferencesHandler.getStringValues(this, "EmergencyMessage").equals("")) {
            msg = "This is NOT a joke! I am in an emergency situation. Please call, come, or send help now! Click here for my location.";
        } else {
            msg = SharedPreferencesHandler.getStringValues(this, "EmergencyMessage");
        }

        try {
            // createDatabase and open failures are only printed, so the query below runs anyway.
            // If it throws, the outer catch closes the adapter.
            mTestAdapter = new TestAdapter(this);
            try {
                mTestAdapter.createDatabase();
                mTestAdapter.open();
            } catch (Exception e) {
                System.err.println(e);
            }
            Cursor studentCursor2 = mTestAdapter.getManageEmergencyContact();
            List<Integer> idList = new ArrayList<Integer>();
            List<String> phoneList = new ArrayList<String>();
            // moveToFirst is false for an empty result, so both lists stay empty and the no-group
            // alert is shown.
            if (studentCursor2.moveToFirst()) {
                do {
                    idList.add(studentCursor2.getInt(studentCursor2.getColumnIndex("id")));
                    phoneList.add(studentCursor2.getString(studentCursor2.getColumnIndex("phone")));
                } while (studentCursor2.moveToNext());
            }
            studentCursor2.close();

            // Contacts with an empty phone are skipped. The rest have spaces, dashes and
            // parentheses removed, so "(555) 123-4567" becomes "5551234567".
            for (int i = 0; i < idList.size(); i++) {
                if (!phoneList.get(i).equals("")) {
                    String removePhoneCode = phoneList.get(i).trim();
                    if(removePhoneCode.contains(" ")){
                        removePhoneCode = removePhoneCode.replace(" ","");
                    }
                    if(removePhoneCode.contains("-")){
                        removePhoneCode = removePhoneCode.replace("-","");
                    }if(removePhoneCode.contains("(")){
                        removePhoneCode = removePhoneCode.replace("(","");
                    }if(removePhoneCode.contains(")")){
                        removePhoneCode = removePhoneCode.replace(")","");
                    }
                    EmContactPhoneList.add(removePhoneCode.trim());
                }
            }

            mTestAdapter.close();

            // Joins the numbers as "a;b;" with a trailing separator, which the confirmation OK
            // handler strips.
            for (String s : EmContactPhoneList) {
                em_numbers = em_numbers + s + ";";
            }
            Log.i("msgcheck", "validatorcheck");
            // Clears the result lists and strings of the previous send, so the next summary only
            // reports the current one.
            msgNotSendNumbers.clear();
            msgSendNumbers.clear();
            msgSent = "";
            msgNotSent = "";

            if (EmContactPhoneList.size() > 0) {
                sendMessageConfirmationAlert();
            } else {
                Validator.displayAlert(getResources().getString(R.string.no_emergency_group), getDialogContext());
            }
        } catch (Exception ex) {
            if (mTestAdapter != null) {
                mTestAdapter.close();
            }
            System.err.println(ex);
        }
    }

    /**
     * Opens the device's messaging app with the number and body filled in, leaving the user to
     * send it. Without an app that handles the intent, a failure Toast is shown.
     */
    private void sendMsg(String phoneNumber, String message) {
        Log.i("Send SMS", "");
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("smsto:"));
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address", phoneNumber);
        smsIntent.putExtra("sms_body", message);
        try {
            startActivity(smsIntent);
            Log.i("Finished sending SMS...", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "SMS faild, please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends one message to one number through SmsManager and tracks the send results of every
     * part. The returned value is whatever the static response holds when the call returns, set by
     * earlier callbacks; the send loops here ignore it.
     */
    public String sendSMS(final String phoneNo, String msg) {
        final ArrayList<String> phoneNumbers = new ArrayList<String>();
        // The action includes the number and a nanosecond time, so each call's receiver only gets
        // the result broadcasts of its own parts.
        final String sentAction = SENT + "_" + phoneNo + "_" + System.nanoTime();
        // A one-element array, so the anonymous receiver can decrement a count that the enclosing
        // method sets after the parts are known.
        final int[] partsLeft = new int[1];
        BroadcastReceiver receiver = null;
        try {
            receiver = new BroadcastReceiver() {
                //---when the SMS has been sent---
                @Override
                public void onReceive(Context context, Intent intent) {
                    // response is reset on every part callback. Codes not listed below leave it
                    // "", which counts as not sent.
                    Emergency.response = "";
                    System.out.println("broadcast reciver : " + getResultCode());
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            Emergency.response = "success";
                            break;
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                            System.out.println("Em : result RESULT_ERROR_GENERIC_FAILURE 1");
                            Emergency.response = "error";
                            break;
                        case SmsManager.RESULT_ERROR_NO_SERVICE:
                            System.out.println("Em : result RESULT_ERROR_NO_SERVICE");
                            Emergency.response = "error";
                            break;
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                            System.out.println("Em : result RESULT_ERROR_RADIO_OFF");
                            Emergency.response = "error";
                            break;
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                            Emergency.response = "error";
                            break;
                        default:
                            break;
                    }
                    // The receiver is unregistered only after its last part reports. With two
                    // parts, the first callback leaves the count at 1, and the second brings it to
                    // 0 and records the number. The recorded outcome is the response set by that
                    // last callback.
                    partsLeft[0]--;
                    if (partsLeft[0] <= 0) {
                        Log.i(" Emergency ", "All message part resoponses received, unregistering message Id: ");
                        // Unregistered from the application context because that is where it was
                        // registered in this method.
                        Emergency.this.getApplicationContext().unregisterReceiver(this);
                        if (Emergency.response.equals("error")) {
                            Emergency.messageCounter++;
                            if (Emergency.response.equalsIgnoreCase("success")) {
                                Emergency.msgSendNumbers.add(phoneNo);
                                Emergency.msgSent += ", " + phoneNo;
                            } else {
                                Emergency.msgNotSendNumbers.add(phoneNo);
                                Emergency.msgNotSent += ", " + phoneNo;
                            }
                        } else {
                            Emergency.messageCounter++;

                            if (Emergency.response.equalsIgnoreCase("success")) {
                                Emergency.msgSendNumbers.add(phoneNo);
                                Emergency.msgSent += ", " + phoneNo;
                            } else {
                                Emergency.msgNotSendNumbers.add(phoneNo);
                                Emergency.msgNotSent += ", " + phoneNo;
                            }

                        }
                    }

                    //-------Once every contact has reported, show the summary------
                    if (Emergency.messageCounter == Emergency.numberList) {
                        // Each summary re-enables the message button. If the dialog cannot be
                        // shown, for example because the window has gone, a Toast is used instead.
                        if (Emergency.msgSendNumbers.size() > 0 && Emergency.msgNotSendNumbers.size() > 0) {
                            try {
                                Validator.displayAlert(" Your emergency notification has been sent! to these numbers :" + Emergency.msgSent + " but not able to send notification to these numbers :" + Emergency.msgNotSendNumbers + " due to some failure.", getDialogContext());
                                mmsgimageview.setClickable(true);
                            } catch (Exception e) {
                                Toast.makeText(emergency, " Your emergency notification has been sent! to these numbers :" + Emergency.msgSent + " but not able to send notification to these numbers :" + Emergency.msgNotSendNumbers + " due to some failure.", Toast.LENGTH_SHORT).show();
                                mmsgimageview.setClickable(true);
                            }
                        } else if (Emergency.msgSendNumbers.size() > 0) {
                            try {
                                Validator.displayAlert("Your emergency notification has been sent!", getDialogContext());
                                mmsgimageview.setClickable(true);
                            } catch (Exception e) {
                                Toast.makeText(emergency, "Your emergency notification has been sent!", Toast.LENGTH_SHORT).show();
                                mmsgimageview.setClickable(true);
                            }
                        } else if (Emergency.msgNotSendNumbers.size() > 0) {
                            try {
                                Validator.displayAlert("Not able to send emergency notification due to some failure!", getDialogContext());
                                mmsgimageview.setClickable(true);
                            } catch (Exception e) {
                                Toast.makeText(emergency, "Not able to send emergency notification due to some failure!", Toast.LENGTH_SHORT).show();
                                mmsgimageview.setClickable(true);
                            }

                        }


                    }
                }
            };

            // On API 26 and above the receiver is registered as not exported, so apps outside this
            // one cannot send it this action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getApplicationContext().registerReceiver(receiver, new IntentFilter(sentAction), Context.RECEIVER_NOT_EXPORTED);
            } else {
                getApplicationContext().registerReceiver(receiver, new IntentFilter(sentAction));
            }

            SmsManager sms = SmsManager.getDefault();
            ArrayList<String> parts;
            // A message of up to 160 characters is sent as one part. A longer one is split by
            // divideMessage, and partsLeft then equals that number of parts.
            if (msg.length() > 160) {
                parts = sms.divideMessage(msg);
            } else {
                parts = new ArrayList<String>();
                parts.add(msg);
            }
            ArrayList<PendingIntent> pendingIntents = new ArrayList<>(parts.size());
            partsLeft[0] = parts.size();
            Intent sentIntent = new Intent(sentAction);
            // From API 34 the PendingIntents are immutable, from API 31 to 33 they are mutable,
            // and before 31 neither flag is set. FLAG_UPDATE_CURRENT is always added.
            int immutableFlag = 0;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                immutableFlag = PendingIntent.FLAG_IMMUTABLE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                immutableFlag = PendingIntent.FLAG_MUTABLE;
            }
            immutableFlag |= PendingIntent.FLAG_UPDATE_CURRENT;


            // The cast applies before the mask, so only the low 16 bits of the current time are
            // kept, giving 0 to 65535. Adding the part index gives each part its own request code,
            // so parts do not share one PendingIntent.
            int baseRequestCode = (int) System.currentTimeMillis() & 0xFFFF;

            for (int i = 0; i < parts.size(); i++) {
                int uniqueRequestCode = baseRequestCode + i;
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), uniqueRequestCode, sentIntent, immutableFlag);
                pendingIntents.add(pendingIntent);
            }

            Log.i(" Emergency ", "About to send multi-part phoneNo: " + phoneNo + " mesg :" + parts);

            // --- Send the multi-part message ---
            sms.sendMultipartTextMessage(phoneNo, null, parts, pendingIntents, null);
        } catch (Exception ex) {
            // Undoes the registration above if sending fails; IllegalArgumentException, thrown
            // when the receiver is not registered, is ignored.
            if (receiver != null) {
                try {
                    getApplicationContext().unregisterReceiver(receiver);
                } catch (IllegalArgumentException ignored) {
                }
            }
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * When this screen runs as a child of a host activity, the parent is returned, so dialogs
     * built from it attach to the host's window.
     */
    public Context getDialogContext() {
        Context context;
        if (getParent() != null)
            context = getParent();
        else
            context = this;
        return context;
    }

    /**
     * ACTION_CALL needs the call permission. If it is refused, the SecurityException leads to
     * ACTION_DIAL, which only opens the dialer with 911 entered.
     */
    protected void call() {
        // Keeps the screen on while calling; onStop and onBackPressed clear the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + "911"));
        try {
            startActivity(callIntent);
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "911")));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key here. Outside widget mode, MainActivity is started
        // inside the group's local activity manager under the id "newsdetail", and its window
        // replaces the current view.
        if (event.getKeyCode() == event.KEYCODE_BACK) {
            if (widget.equalsIgnoreCase("true")){
                finish();
            }else {
                mediaPHandler.stopMediaPlayer();
                alarmbtn.setChecked(false);
                alarmbtn.setBackgroundResource(R.drawable.play_icon);
                Intent intend = new Intent(getDialogContext(), MainActivity.class);
                Window window = MainActivityGroup.group.getLocalActivityManager().
                        startActivity("newsdetail", intend.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                View view = window.getDecorView();
                MainActivityGroup.group.replaceView(view);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving the screen stops the siren and resets the toggle and the screen-on flag, so the
     * alarm does not keep sounding in the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            mediaPHandler.stopMediaPlayer();
            alarmbtn.setChecked(false);
            alarmbtn.setBackgroundResource(R.drawable.play_icon);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tracker created in onCreate.
        tracker.stopUsingGPS();
    }

    /**
     * Offers to open the location settings. Cancel still sends the message, with whatever
     * coordinates were read before. The dialog is not cancelable, so one of the two buttons must
     * be chosen.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getDialogContext());
        alertDialog.setTitle("GPS is settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                getDialogContext().startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                sendMessage();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * If SEND_SMS is already granted, the message goes to every stored number at once. Otherwise
     * the permission is requested with code 11, which is the same request whether or not a
     * rationale is advised. The sending then continues in onRequestPermissionsResult.
     */
    private void requestPermission() {
        Log.i(" Emergency SMS ", "requestPermission");
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            Log.i(" Emergency SMS ", "checkSelfPermission");
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.SEND_SMS)) {
                Log.i(" Emergency SMS ", "shouldShowRequestPermissionRationale");
                //Request the permission again
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.SEND_SMS},
                        11);
            } else {
                Log.i(" Emergency SMS ", "requestPermissions");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.SEND_SMS},
                        11);
            }
        } else {
            // Permission has already been granted
            Log.i(" Emergency SMS ", "checkSelfPermission true");
            for (String phnNumber : Emergency.EmContactPhoneList) {
                // Each message is the text followed by a space and the map link.
                sendSMS(phnNumber, Emergency.msg + " " + userLocation);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(" Emergency SMS ", "onRequestPermissionsResult");
        switch (requestCode) {
            case 11:
                Log.i(" Emergency SMS ", "switch");
                // An empty result, as when the request is interrupted, is treated like a denial
                // and shows the warning.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(" Emergency SMS ", "onRequestPermissionsResult granted");
                    for (String phnNumber : Emergency.EmContactPhoneList) {
                        sendSMS(phnNumber, Emergency.msg + " " + userLocation);
                    }
                } else {
                    // permission denied, tell the user how to enable it
                    Log.i(" Emergency SMS ", "onRequestPermissionsResult denied");
                    showWaringDialog();
                }
                return;
        }
    }

    // 被拒绝了
    private void showWaringDialog() {
        // Built on the host's window inside a tab group, else on this screen's own (widget mode).
        new AlertDialog.Builder(getDialogContext())
                .setTitle("Warning！")
                .setMessage("Please go to the settings -> applications -> VitalICE -> permissions to open the relevant permissions, otherwise the function will not work properly!")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * OK prepares the counters for this send and starts the permission check; Cancel sends
     * nothing. em_numbers always ends in ";" here, because this dialog only opens when at least
     * one number exists.
     */
    private void sendMessageConfirmationAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getDialogContext());
        alertDialog.setMessage("Emergency notification will be sent to Emergency group contacts! Press OK to proceed.");
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Strips the trailing separator, so "123;456;" becomes "123;456".
                em_numbers = em_numbers.substring(0, em_numbers.length() - 1);
                // Sets how many numbers must report before the summary appears, and restarts the
                // count at zero.
                numberList = EmContactPhoneList.size();
                messageCounter = 0;
                Log.i(" Emergency SMS ", "111");
                requestPermission();
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public void getLocation(){
        GPSTracker gps = new GPSTracker(getApplicationContext());
        // Only the fix known now is read; the screen's own tracker asks for a fresh one.
        gps.stopUsingGPS();
        // When the tracker cannot give a location, the last known location from the best enabled
        // provider is used. A null provider or location throws, and the exception is caught,
        // leaving latitude and longitude at their previous values.
        if (gps.canGetLocation()) {

            try {
                String lat,lon;
                double latitude = gps.latitude;
                double longitude = gps.longitude;
                lat = String.valueOf(latitude);
                lon = String.valueOf(longitude);
                this.latitude = lat;
                this.longitude = lon;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            try {
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                String lat,lon;
                Criteria criteria = new Criteria();
                String bestProvider = lm.getBestProvider(criteria, true);
                location = lm.getLastKnownLocation(bestProvider);
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                lat = String.valueOf(latitude);
                lon = String.valueOf(longitude);
                this.latitude = lat;
                this.longitude = lon;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Watches call state to notice when a call ends. OFFHOOK sets the flag, and the next IDLE
     * after it logs and clears it; an IDLE with no call before it does nothing.
     */
    private class PhoneCallListener extends PhoneStateListener {
        private boolean isPhoneCalling = false;

        String LOG_TAG = "LOGGING 123";

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (TelephonyManager.CALL_STATE_RINGING == state) {
                // phone ringing
                Log.i(LOG_TAG, "RINGING, number: " + incomingNumber);
            }

            if (TelephonyManager.CALL_STATE_OFFHOOK == state) {
                // active
                Log.i(LOG_TAG, "OFFHOOK");

                isPhoneCalling = true;
            }

            if (TelephonyManager.CALL_STATE_IDLE == state) {
                // run when class initial and phone call ended,
                // need detect flag from CALL_STATE_OFFHOOK
                Log.i(LOG_TAG, "IDLE");

                if (isPhoneCalling) {
                    Log.i(LOG_TAG, "restart app");

                    isPhoneCalling = false;
                }

            }
        }
    }

    /**
     * Shares the cleanup of the back button: it clears the screen-on flag, stops the siren and
     * resets the toggle, then either finishes in widget mode or restarts TabScreen in a cleared
     * task.
     */
    public void onBackPressed() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mediaPHandler.stopMediaPlayer();
        alarmbtn.setChecked(false);
        alarmbtn.setBackgroundResource(R.drawable.play_icon);
        if (widget.equalsIgnoreCase("true")){
            finish();
        }else {
            Intent intend = new Intent(this, TabScreen.class);
            intend.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intend.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intend);
        }
    }

}
