/*
 * Password rule check; null fails, "abc123" passes, "abc12" and "abc_123" fail.
 */
package com.sylatia.zwaibao.utils;

public class PasswordValidator {

	/**
	 * 6 to 16 letters or digits.
	 */
	public static boolean isValidPassword(String password) {
		return password != null && password.matches("[A-Za-z0-9]{6,16}");
	}
}
