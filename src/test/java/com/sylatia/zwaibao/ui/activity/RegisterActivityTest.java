/*
 * Walks the register and forgotten-password flows, which are three screens each: telephone, SMS
 * code, and the password typed twice. `throughScreens` starts from a LoginActivity link, fills
 * each screen, and takes the issued code from ApiServer.codeFor. `passBack` then hands each
 * finished screen's OK result back by hand to the screen that started it. `refusals` starts each
 * screen directly and checks its local and server-side refusals. `fresh` supplies the random
 * numbers the flows register with.
 */
package com.sylatia.zwaibao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import apistub.ApiServer;

import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.R;

import org.junit.Test;

import java.util.Random;

public class RegisterActivityTest extends AppTestCase {

	@Test
	public void registerANewTelephoneThenLogIn() {
		String telephone = fresh();
		// Logging in with the new password proves that the account was created.
		throughScreens(R.id.register_text, telephone, "abc123");
		login(telephone, "abc123");
	}

	@Test
	public void forgottenPasswordSetsOneThatLogsIn() {
		String telephone = fresh();
		throughScreens(R.id.register_text, telephone, "abc123");
		// The second pass on the same number is the forgotten-password flow; only the new password
		// must work after it.
		throughScreens(R.id.forget_password_text, telephone, "xyz789");
		login(telephone, "xyz789");
	}

	@Test
	public void refusals() {
		RegisterActivity phone = start(RegisterActivity.class, null);
		// Seven digits are refused at once, so the toast is read without waiting.
		type(phone, R.id.telephone_edit, "1380000");
		phone.findViewById(R.id.next_btn).performClick();
		assertEquals("请输入正确的手机号", toast());
		// USER is registered already; that refusal comes from the server, hence the wait.
		type(phone, R.id.telephone_edit, USER);
		phone.findViewById(R.id.next_btn).performClick();
		waitFor(() -> "该手机号已注册".equals(toast()));
		// peekNextStartedActivity leaves the queue as it is, and nothing may have been started.
		assertNull(shadowOf(phone).peekNextStartedActivity());

		// The code screen gets the telephone extra that the phone screen would pass on.
		RegisterCodeActivity code = start(RegisterCodeActivity.class, new Intent().putExtra("telephone", fresh()));
		type(code, R.id.code_edit, "000000");
		code.findViewById(R.id.next_btn).performClick();
		waitFor(() -> "验证码错误".equals(toast()));
		assertNull(shadowOf(code).peekNextStartedActivity());

		RegisterPasswordActivity last = start(RegisterPasswordActivity.class, null);
		// "abc" has 3 characters, below the 6 to 16 allowed.
		type(last, R.id.password_edit, "abc");
		type(last, R.id.confirm_password_edit, "abc");
		last.findViewById(R.id.submit_btn).performClick();
		assertEquals("密码为6-16位字母或数字", toast());
		// Only the first field changes; the confirm field still holds "abc", so the mismatch
		// message follows.
		type(last, R.id.password_edit, "abc123");
		last.findViewById(R.id.submit_btn).performClick();
		assertEquals("两次输入的密码不一致", toast());
		assertFalse(last.isFinishing());
	}

	static String fresh() {
		// Builds "139" plus eight zero-padded digits, 11 in all; for example nextInt giving 42
		// yields "13900000042". A number that is already taken would fail the register step.
		return String.format("139%08d", new Random().nextInt(100000000));
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** From LoginActivity's link (register or forgotten password): telephone, the code issued, the password twice. */
	static void throughScreens(int link, String telephone, String password) {
		LoginActivity login = start(LoginActivity.class, null);
		// link is R.id.register_text or R.id.forget_password_text; both lead to the same three
		// screens.
		login.findViewById(link).performClick();
		RegisterActivity phone = (RegisterActivity) next(login);
		type(phone, R.id.telephone_edit, telephone);
		phone.findViewById(R.id.next_btn).performClick();
		// The code screen starts only after the server has answered the telephone step.
		waitFor(() -> shadowOf(phone).peekNextStartedActivity() != null);
		RegisterCodeActivity code = (RegisterCodeActivity) next(phone);
		// The code screen names the number the code was sent to.
		assertTrue(visibleText(code.getWindow().getDecorView()).contains("验证码已发送至" + telephone));
		type(code, R.id.code_edit, ApiServer.codeFor(telephone));
		code.findViewById(R.id.next_btn).performClick();
		waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
		RegisterPasswordActivity last = (RegisterPasswordActivity) next(code);
		type(last, R.id.password_edit, password);
		type(last, R.id.confirm_password_edit, password);
		last.findViewById(R.id.submit_btn).performClick();
		// The password screen finishes once the server accepts the password.
		waitFor(last::isFinishing);
		// Results go back along the chain, password to code and then code to phone; each earlier
		// screen must finish on OK.
		passBack(last, code);
		passBack(code, phone);
	}

	/** Gives the result of a finished screen to the one that started it. */
	static void passBack(Activity from, Activity to) {
		// The result must be OK before it is passed on; the finished screen's own start intent
		// serves as the request intent.
		assertEquals(Activity.RESULT_OK, shadowOf(from).getResultCode());
		shadowOf(to).receiveResult(from.getIntent(), Activity.RESULT_OK, null);
		assertTrue(to.isFinishing());
	}
}
