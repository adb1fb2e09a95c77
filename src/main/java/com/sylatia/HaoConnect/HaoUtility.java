/*
 * Helpers for the lowercase hex MD5 digest that LoginActivity sends in place of the password, and
 * for logging under the "HaoConnect" tag.
 */
package com.sylatia.HaoConnect;

import android.util.Log;

import java.security.MessageDigest;

public class HaoUtility {

	private static final String TAG = "HaoConnect";

	/**
	 * Lowercase hex MD5 of the UTF-8 bytes, e.g. "123456" gives "e10adc3949ba59abbe56e057f20f883e".
	 */
	public static String encodeMD5String(String str) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"))) {
				// b & 0xff turns a signed byte such as -16 into 240, printed as "f0"; %02x pads 0
				// to 15 to two digits, e.g. 10 as "0a".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// Checked exceptions from the digest lookup or the encoding come out unchecked, so
			// callers need no try.
			throw new RuntimeException(e);
		}
	}

	public static void print(String msg) {
		Log.i(TAG, msg);
	}

	public static void V(String msg) {
		Log.v(TAG, msg);
	}
}
