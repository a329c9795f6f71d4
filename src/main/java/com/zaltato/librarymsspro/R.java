package com.zaltato.librarymsspro;

public final class R {
	private R() {
	}

	public static final class drawable {
		public static int ic_launcher = 2131099759;
		public static int noimage = 2131099803;

		private drawable() {
		}
	}

	public static final class string {

		public static int Account_verification = 2131492864;
		public static int Authentication_Failure = 2131492865;
		public static int Create_Account = 2131492869;
		public static int Email_Successfully_Sent = 2131492872;
		public static int Facebook = 2131492874;
		public static int Facebook_Message_Success = 2131492875;
		public static int Field_5character_error = 2131492876;
		public static int Field_alphnumeric_error = 2131492877;
		public static int Field_cant_blank = 2131492878;
		public static int Friend_request = 2131492879;
		public static int Friend_request_error = 2131492880;
		public static int Friend_request_user = 2131492881;
		public static int Information_Successfully_Saved = 2131492884;
		public static int Login_Failure = 2131492885;
		public static int Network_Error_connecting_to_server = 2131492888;
		public static int Network_Error_unable_to_connect_network = 2131492889;
		public static int Registration = 2131492891;
		public static int Save_to_Gallery_Image = 2131492892;
		public static int Search_No_Result = 2131492893;
		public static int Server_Network_Error = 2131492894;
		public static int Telephone_Error = 2131492896;
		public static int Twitter = 2131492897;
		public static int Valid_Email_Error = 2131492898;
		public static int app_name = 2131492920;
		public static int mobileno_blank = 2131493048;
		public static int update_medical_notification = 2131493170;

		private string() {
		}
	}

	public static final class style {
		public static int AppBaseTheme = 2131558400;
		public static int AppTheme = 2131558401;

		private style() {
		}
	}

}
