package com.welsaza.tags;

/**
 * The web-services endpoints. They share one host, read once from the Java system property
 * "webservices.host" (scheme, host and port, e.g. http://127.0.0.1:8765; a bare host:port gets
 * http://) when this class loads. Without the property the placeholder host
 * https://www.service-host.example is used.
 */
public class WebServicesURL {

	public static final String HOST_PROPERTY = "webservices.host";
	public static final String DEFAULT_HOST = "https://www.service-host.example";
	public static final String HOST = host();

	public static final String Login = HOST + "/WebServices/CodeVerification";
	public static final String SubmitDisclaimerWithTimeStamp = HOST + "/WebServices/SubmitDisclaimierWithTimeStampV2";
	public static final String SubmitInAppPurcharse = HOST + "/WebServices/inAppPurchaseV3";
	public static final String GetEMSInfo = HOST + "/WebServices/GetEMSInfo";
	public static final String GetSponsorInfo = HOST + "/WebServices/GetSponsorInfo";
	/**
	 * Points at the testimonial endpoint despite its name.
	 */
	public static final String SendEmail = HOST + "/WebServices/testimonial";
	public static final String SendFeedback = HOST + "/WebServices/feedback";

	private static String host() {
		String host = System.getProperty(HOST_PROPERTY, DEFAULT_HOST).trim();
		if (host.length() == 0) {
			host = DEFAULT_HOST;
		}
		if (!host.contains("://")) {
			host = "http://" + host;
		}
		while (host.endsWith("/")) {
			host = host.substring(0, host.length() - 1);
		}
		return host;
	}

}
