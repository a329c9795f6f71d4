package com.welsaza.model;

import android.graphics.Bitmap;

/**
 * One dependent, as DependentListActivity, AddDependentActivity and EmailInformation read it from
 * Dependent_table.
 */
public class Dependent {

	int id;
	String name, nickName, dateOfBirth, blood, allergies, medications, medicalConditions,
			pediatricianName, pediatricianPhone;
	Bitmap dependentImage;

	public Dependent(int id, String name, String nickName, String dateOfBirth, String blood,
			String allergies, String medications, String medicalConditions, String pediatricianName,
			String pediatricianPhone, Bitmap dependentImage) {
		this.id = id;
		this.name = name;
		this.nickName = nickName;
		this.dateOfBirth = dateOfBirth;
		this.blood = blood;
		this.allergies = allergies;
		this.medications = medications;
		this.medicalConditions = medicalConditions;
		this.pediatricianName = pediatricianName;
		this.pediatricianPhone = pediatricianPhone;
		this.dependentImage = dependentImage;
	}

	/** The id column, also the dependent's number ("Dependent 2"). */
	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getNickName() {
		return nickName;
	}

	/** M/d/yyyy, as AddDependentActivity writes it. */
	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public String getBlood() {
		return blood;
	}

	public String getAllergies() {
		return allergies;
	}

	/**
	 * The medications: in the list, the Medications column followed by ", name" for each further
	 * medication row; "" where the caller fills the rows itself.
	 */
	public String getMedications() {
		return medications;
	}

	public String getMedicalConditions() {
		return medicalConditions;
	}

	public String getPediatricianName() {
		return pediatricianName;
	}

	public String getPediatricianPhone() {
		return pediatricianPhone;
	}

	/** The photo, or null when none was saved. */
	public Bitmap getDependentImage() {
		return dependentImage;
	}
}
