/*
 * Tests the settings screen: the version text, the cache size and its clearing, and the about
 * link. They also cover the feedback screen's length rules and the change-password form. The
 * change-password test builds a fresh account with RegisterActivityTest's helpers, changes its
 * password, and checks that the user is signed out and that the new password logs in.
 */
package com.sylatia.zwaibao.ui.activity;

import static com.sylatia.zwaibao.ui.activity.RegisterActivityTest.fresh;
import static com.sylatia.zwaibao.ui.activity.RegisterActivityTest.passBack;
import static com.sylatia.zwaibao.ui.activity.RegisterActivityTest.throughScreens;
import static com.sylatia.zwaibao.ui.activity.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

public class SettingActivityTest extends AppTestCase {

	@Test
	public void versionCacheSizeClearAndAbout() throws Exception {
		// 1 << 20 = 1048576 bytes are written into the cache directory so that the size reads
		// "1.00MB".
		File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
		Files.write(junk.toPath(), new byte[1 << 20]);
		SettingActivity s = start(SettingActivity.class, null);
		assertEquals("版本号:1.0.1", ((TextView) s.findViewById(R.id.version_text)).getText().toString());
		assertEquals("1.00MB", s.cacheSizeText.getText().toString());
		s.findViewById(R.id.cache_layout).performClick();
		// Confirms clearing in the dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Running the main looper's pending work lets the clear and the refreshed size take effect
		// before "0K" is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0K", s.cacheSizeText.getText().toString());
		assertFalse(junk.exists());
		s.findViewById(R.id.about_layout).performClick();
		assertTrue(next(s) instanceof AboutActivity);
	}

	@Test
	public void feedbackEmptyIgnoredOver255RefusedElseSent() {
		AdviceActivity a = start(AdviceActivity.class, null);
		TextView submit = a.findViewById(R.id.activity_right_text);
		assertEquals("提交", submit.getText().toString());
		// An empty submit shows no toast at all.
		submit.performClick();
		assertNull(toast());
		// 256 characters, one over the limit.
		String text = "好".repeat(256);
		type(a, R.id.input_text, text);
		submit.performClick();
		assertEquals("您输入的内容请不要超过255个字", toast());
		// Empty params means no request was built.
		assertTrue("nothing sent", a.params.isEmpty());
		assertFalse(a.isFinishing());

		// substring(1) leaves 255 characters, exactly the limit, which is accepted.
		type(a, R.id.input_text, text.substring(1));
		submit.performClick();
		waitFor(a::isFinishing);
		assertEquals("提交成功", toast());
	}

	@Test
	public void changePasswordChecksTheFieldsThenSignsOut() {
		String telephone = fresh();
		throughScreens(R.id.register_text, telephone, "abc123");
		login(telephone, "abc123");
		SettingActivity s = start(SettingActivity.class, null);
		s.findViewById(R.id.password_layout).performClick();
		ChangePasswordActivity c = (ChangePasswordActivity) next(s);
		View submit = c.findViewById(R.id.submit_btn);
		// Submit is enabled only while all three fields are non-empty: "abc", "1" and an empty
		// third field leave it disabled, and clearing any field disables it again.
		type(c, R.id.old_password_text, "abc");
		type(c, R.id.new_password_text, "1");
		assertFalse(submit.isEnabled());
		type(c, R.id.new_again_password_text, "2");
		assertTrue(submit.isEnabled());
		type(c, R.id.new_password_text, "");
		assertFalse(submit.isEnabled());
		type(c, R.id.new_password_text, "1");
		assertTrue(submit.isEnabled());
		type(c, R.id.old_password_text, "");
		assertFalse(submit.isEnabled());

		// On click the checks run in order: old password format, new password format, then the
		// match. "abc" fails the first; with "abc123" the new password "1" fails the second;
		// "xyz789" against "2" fails the match.
		type(c, R.id.old_password_text, "abc");
		submit.performClick();
		assertEquals("您的旧密码格式不正确", toast());
		type(c, R.id.old_password_text, "abc123");
		submit.performClick();
		assertEquals("您的新密码格式不正确", toast());
		type(c, R.id.new_password_text, "xyz789");
		submit.performClick();
		assertEquals("您输入的两次新密码不一致，请重新输入", toast());
		assertFalse(c.isFinishing());

		type(c, R.id.new_again_password_text, "xyz789");
		submit.performClick();
		waitFor(c::isFinishing);
		// After the change the stored userID is empty, meaning the user was signed out.
		assertEquals("", HaoConnect.getString("userID"));
		// Settings must finish when it gets the OK result; then the new password must log in.
		passBack(c, s);
		login(telephone, "xyz789");
	}
}
