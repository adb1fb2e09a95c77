/*
 * Checks two utility rules. The password rule accepts only 6 to 16 letters or digits. The
 * relative-time formatters show a clock time for today, "昨天" for yesterday (with the time appended
 * when the clock flag is true), a weekday name at 2 and 6 days back, a yy/MM/dd date at 7 days
 * back, and null for a future day.
 */
package com.sylatia.zwaibao.utils;

import static org.junit.Assert.*;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class UtilsRulesTest {

	@Test
	public void passwordIsSixToSixteenLettersOrDigits() {
		// The pairs sit on the edges of the rule: 5 against 6 characters and 16 against 17
		// characters. The last two cases add a space or an underscore to a string that is
		// otherwise valid.
		assertFalse(PasswordValidator.isValidPassword("abc12"));
		assertTrue(PasswordValidator.isValidPassword("abc123"));
		assertTrue(PasswordValidator.isValidPassword("abcdefgh12345678"));
		assertFalse(PasswordValidator.isValidPassword("abcdefgh123456789"));
		assertFalse(PasswordValidator.isValidPassword("abc 123"));
		assertFalse(PasswordValidator.isValidPassword("abc12_"));
	}

	// n days before today at 08:05, in the given pattern
	static String day(int n, String pattern) {
		// Only the day, hour and minute are set, so the current seconds remain. Callers use
		// patterns that print a literal :00 or omit seconds, so the expected text does not depend
		// on when the test runs.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -n);
		c.set(Calendar.HOUR_OF_DAY, 8);
		c.set(Calendar.MINUTE, 5);
		// Locale.CHINA makes EEEE produce Chinese weekday names, so the expected strings for 2 and
		// 6 days back are built the same way as the formatter output they are compared with.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
	}

	@Test
	public void relativeTimes() {
		TimeZone zone = TimeZone.getDefault();
		// The default zone is replaced only inside the try, and the finally restores the previous
		// one so later tests in the same JVM see the original zone.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		try {
			String at = "yyyy-MM-dd HH:mm:00";
			assertEquals("08:05", DateUtils.formatRelativeTime(day(0, at)));
			assertEquals("08:05", DateUtils.formatRelativeTimeWithClock(day(0, at), true));
			assertEquals("昨天", DateUtils.formatRelativeTime(day(1, at)));
			assertEquals("昨天08:05", DateUtils.formatRelativeTimeWithClock(day(1, at), true));
			assertEquals("昨天", DateUtils.formatRelativeTimeWithClock(day(1, at), false));
			for (int n : new int[] {2, 6}) {
				assertEquals(day(n, "EEEE"), DateUtils.formatRelativeTime(day(n, at)));
				assertEquals(day(n, "EEEEHH:mm"), DateUtils.formatRelativeTimeWithClock(day(n, at), true));
				assertEquals(day(n, "EEEE"), DateUtils.formatRelativeTimeWithClock(day(n, at), false));
			}
			assertEquals(day(7, "yy/MM/dd"), DateUtils.formatRelativeTime(day(7, at)));
			assertEquals(day(7, "yy/MM/dd HH:mm"), DateUtils.formatRelativeTimeWithClock(day(7, at), true));
			assertEquals(day(7, "yy/MM/dd"), DateUtils.formatRelativeTimeWithClock(day(7, at), false));
			// A value of -1 gives tomorrow at 08:05, and both formatters must return null for it.
			assertNull(DateUtils.formatRelativeTime(day(-1, at)));
			assertNull(DateUtils.formatRelativeTimeWithClock(day(-1, at), true));
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
