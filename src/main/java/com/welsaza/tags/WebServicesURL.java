package com.welsaza.tags;

/**
 * Each endpoint is a full literal on one host, so moving the host means editing every constant.
 */
public class WebServicesURL {

	public static final String Login = "https://www.service-host.example/WebServices/CodeVerification";
	public static final String SubmitDisclaimerWithTimeStamp = "https://www.service-host.example/WebServices/SubmitDisclaimierWithTimeStampV2";
	public static final String SubmitInAppPurcharse = "https://www.service-host.example/WebServices/inAppPurchaseV3";
	public static final String GetEMSInfo = "https://www.service-host.example/WebServices/GetEMSInfo";
	public static final String GetSponsorInfo = "https://www.service-host.example/WebServices/GetSponsorInfo";
	/**
	 * Points at the testimonial endpoint despite its name.
	 */
	public static final String SendEmail = "https://www.service-host.example/WebServices/testimonial";
	public static final String SendFeedback = "https://www.service-host.example/WebServices/feedback";

}
