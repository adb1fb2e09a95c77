/*
 * Covers sign-in, sign-out and the server switch through the screens: LoginActivity's form,
 * SettingActivity's logout row, and a tap sequence on LoginActivity's two hidden keys that opens
 * HiddenSettingActivity. Results are checked in HaoConnect's stored strings "userID" and "url" and
 * in AppContext's user id. The type helper comes from RegisterActivityTest.
 */
package com.sylatia.zwaibao.ui.activity;

import static com.sylatia.zwaibao.ui.activity.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioGroup;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;

import org.junit.Test;

public class LoginActivityTest extends AppTestCase {

	@Test
	public void wrongPasswordShowsTheServersMessageRightOneStoresTheUser() {
		LoginActivity a = start(LoginActivity.class, null);
		type(a, R.id.telephone_edit, USER);
		// A wrong password must leave the screen open, show the server's message as a toast, and
		// store no user.
		type(a, R.id.password_edit, "654321");
		a.findViewById(R.id.login_btn).performClick();
		waitFor(() -> "手机号或密码错误".equals(toast()));
		assertFalse(a.isFinishing());
		assertEquals("", HaoConnect.getString("userID"));

		type(a, R.id.password_edit, PASSWORD);
		a.findViewById(R.id.login_btn).performClick();
		waitFor(a::isFinishing);
		// A correct password finishes the screen with RESULT_OK and stores a user id.
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertNotEquals("", HaoConnect.getString("userID"));
	}

	@Test
	public void logoutSignsOutLocallyEvenWhenTheServerRefuses() {
		// The first pass logs out normally. The second overwrites the stored checkCode first. Both
		// passes must end with no user saved in HaoConnect or AppContext.
		for (String staleCheckCode : new String[] { null, "stale" }) {
			login(USER, PASSWORD);
			if (staleCheckCode != null) {
				HaoConnect.putString("checkCode", staleCheckCode);
			}
			SettingActivity s = start(SettingActivity.class, null);
			s.findViewById(R.id.logout_layout).performClick();
			waitFor(s::isFinishing);
			assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
			assertEquals("", HaoConnect.getString("userID"));
			assertEquals("", AppContext.getInstance().getUserId());
		}
	}

	@Test
	public void hiddenKeysOpenTheServerSettingWhichSwitchesAndExits() {
		LoginActivity a = start(LoginActivity.class, null);
		// The sequence LLRRLL starts nothing. The LLRRLR taps that follow do open the setting
		// screen.
		tap(a, "LLRRLL");
		assertNull(shadowOf(a).peekNextStartedActivity());
		tap(a, "LLRRLR");
		HiddenSettingActivity h = (HiddenSettingActivity) next(a);
		RadioGroup group = h.findViewById(R.id.setting);
		// It starts on "test" because the per-test setup stored url = "test".
		assertEquals(R.id.test, group.getCheckedRadioButtonId());
		group.check(R.id.normal);
		h.findViewById(R.id.commit).performClick();
		assertEquals("normal", HaoConnect.getString("url"));
		// Commit saves the choice and finishes both the setting screen and the login screen.
		assertTrue(a.isFinishing() && h.isFinishing());

		// A new setting screen shows the saved "normal" choice. Choosing test writes "test" back.
		HiddenSettingActivity again = start(HiddenSettingActivity.class, null);
		RadioGroup group2 = again.findViewById(R.id.setting);
		assertEquals(R.id.normal, group2.getCheckedRadioButtonId());
		group2.check(R.id.test);
		again.findViewById(R.id.commit).performClick();
		assertEquals("test", HaoConnect.getString("url"));
	}

	private static void tap(LoginActivity a, String keys) {
		for (char key : keys.toCharArray()) {
			// 'L' taps the left key and any other character taps the right one.
			a.findViewById(key == 'L' ? R.id.login_key_left : R.id.login_key_right).performClick();
		}
	}
}
