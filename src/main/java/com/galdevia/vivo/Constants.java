/*
 * Holds the shared identifiers: CP_ID, APP_ID and APP_KEY feed order building and signing in
 * AppActivity, the ad IDs select placements, and VIVO_PAY_URL receives order requests.
 */
package com.galdevia.vivo;

public final class Constants{

	public static final String CP_ID = "YOUR_CP_ID";
	public static final String APP_KEY = "YOUR_APP_KEY";
	public static final String APP_ID = "YOUR_APP_ID";

	public static String VIVO_ADS_APPID = "YOUR_ADS_APP_ID";

	public static String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID"; // 开屏广告

	public static String VIVO_BANNER_ID = "YOUR_BANNER_POSITION_ID";

	public static String VIVO_INTERSTIAL_ID = "YOUR_INTERSTITIAL_POSITION_ID";//插屏

	public static String NATIVE_POSITION_ID = "YOUR_NATIVE_POSITION_ID"; // 自渲染

	public static String VIVO_PAY_URL = "https://pay.vivo.com.cn/vivoPay/getVivoOrderNum"; // 下单地址

}
