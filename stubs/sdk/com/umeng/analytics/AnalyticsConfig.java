// Stand-in for Umeng analytics (com.umeng.analytics), which no registry serves; not the real SDK.
// No analytics service is reached: it only keeps the setting it is given.
package com.umeng.analytics;

public class AnalyticsConfig {
	static boolean encrypt;

	public static void enableEncrypt(boolean enable) {
		encrypt = enable;
	}
}
