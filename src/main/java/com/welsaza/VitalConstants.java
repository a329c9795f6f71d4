/*
 * Holds static, mutable values that any class can read and change for the life of the process:
 * Boolean toggles that start false, counters that start at 1, and condition flags stored as the
 * string "N". The only values set here are the initial ones.
 */
package com.welsaza;

public class VitalConstants {

	public static Boolean  GenderToggle =false;
	public static Boolean AddReminderToggle=false;
	public static Boolean AddReminderTogglerecuiring =false;
	public static int DependentCounter=1;

	/**
	 * File name of the SQLite database.
	 */
	public static String Dbname="WelsaZa.sqlite";
	public static int id=0;

	public static String Renal="N";
	public static String Heartdisease="N";
	public static String Diabetes="N";
	public static String Cancer="N";
	public static String Stroke="N";
	public static String Pneuomia="N";
	public static String Anesthesia="N";
	public static String Insulin="N";
	public static String Pacemaker="N";
	public static String Bloodpressure="N";

	public static String LivingWill="N";
	/**
	 * Has no initializer, so it is null until some code assigns it.
	 */
	public static String SponserCode;

	/**
	 * Starts as an empty string, not null.
	 */
	public static String Weight="";
	public static Boolean ResetApp=false;
	public static Boolean BackBoolean=false;
	public static Boolean VoiceBoolean=false;
	public static Boolean AddDependentDisable=false;

	public static Boolean PregnentToggle =false;
	public static Boolean AddDependentskip=false;
	public static Boolean DontDependentInfo=false;


	public static Boolean selectphotos=false;

	public static int AddMedication_counter=1;
}
