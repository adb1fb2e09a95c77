/*
 * Holds string constants for third-party sign-in and an encryption key. As compile-time constants
 * they are inlined into callers, so changes need a rebuild of those callers.
 */
package com.sylatia.zwaibao.auth;

public class AppKeys {

	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
	public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	public static final String ENCRYPT_KEY = "YOUR_ENCRYPT_KEY";

	public static final String SINA_APP_ID = "YOUR_SINA_APP_ID";
	public static final String SINA_APP_SECRET = "YOUR_SINA_APP_SECRET";
}
