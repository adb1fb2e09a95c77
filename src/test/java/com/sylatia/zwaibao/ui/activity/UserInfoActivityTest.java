/*
 * Loads a profile and edits it. `edit` opens a row's one-field editor, types the text, and hands
 * the editor's result back by hand. `saves` runs an action and waits for a new toast, which must
 * read "更新完成". `pickBirthday` drives the date dialog. The test then fetches the user again through
 * `detail` and checks each stored field. The `info` field is shared by these helpers, so the test
 * sets it before calling them.
 */
package com.sylatia.zwaibao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.HaoConnect.connects.UserConnect;
import com.sylatia.zwaibao.Accounts;
import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.R;
import com.sylatia.zwaibao.app.AppContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class UserInfoActivityTest extends AppTestCase {
	UserInfoActivity info;

	/** The user as a fresh user/get_my_detail gives it. */
	public static HaoResult detail(String id) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("id", id);
		HaoResult[] user = new HaoResult[1];
		// Only onSuccess is overridden, so a failed request never fills user[0] and the wait does
		// not end.
		UserConnect.requestGetMyDetail(p, new HaoResultHttpResponseHandler() {
			@Override
			public void onSuccess(HaoResult r) {
				user[0] = r;
			}
		}, AppContext.getInstance());
		waitFor(() -> user[0] != null);
		return user[0];
	}

	/** Runs the action and waits for the update reply ("更新完成"). */
	public static void saves(Runnable action) {
		// Counting toasts first means an earlier "更新完成" cannot satisfy the wait.
		int shown = ShadowToast.shownToastCount();
		action.run();
		waitFor(() -> ShadowToast.shownToastCount() > shown);
		assertEquals("更新完成", toast());
	}

	void edit(int layout, String text) {
		info.findViewById(layout).performClick();
		// The start intent is kept and handed back with the result so that it matches the request
		// the info screen made.
		Intent request = shadowOf(info).peekNextStartedActivity();
		Activity editor = next(info);
		((EditText) editor.findViewById(R.id.info_edit)).setText(text);
		editor.findViewById(R.id.activity_right_text).performClick();
		// The editor returns the typed text under the extra "results".
		assertEquals(text, shadowOf(editor).getResultIntent().getStringExtra("results"));
		saves(() -> shadowOf(info).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent()));
	}

	String pickBirthday(int year, int month, int day) {
		info.findViewById(R.id.birthday_layout).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so (1995, 5, 7) yields "1995-06-07".
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Running the main looper lets the dialog's posted work update birthdayText.
		shadowOf(Looper.getMainLooper()).idle();
		return info.birthdayText.getText().toString();
	}

	@Test
	public void profileLoadsAndSavesNameJobSexAndBirthday() {
		// user[0] is used as the login telephone and user[1] as the id passed to detail.
		String[] user = Accounts.register();
		login(user[0], PASSWORD);
		info = start(UserInfoActivity.class, null);
		// The nickname fills once the profile has loaded; for a new account it equals the
		// telephone.
		waitFor(() -> info.nicknameText.length() > 0);
		assertEquals(user[0], info.nicknameText.getText().toString());
		assertEquals("", info.birthdayText.getText().toString());

		edit(R.id.nickname_layout, "阿强");
		edit(R.id.job_layout, "设计师");
		saves(() -> info.findViewById(R.id.radio_woman).performClick());

		// A date in the next year is refused with a toast and the birthday stays empty.
		assertEquals("", pickBirthday(info.currentYear + 1, 0, 1));
		assertEquals("您的生日不能大于当前时间", toast());
		// Today's date is not stored either: the text stays empty.
		assertEquals("", pickBirthday(info.currentYear, info.currentMonth, info.currentDay));
		saves(() -> assertEquals("1995-06-07", pickBirthday(1995, 5, 7)));

		HaoResult saved = detail(user[1]);
		assertEquals("阿强", saved.findAsString("username"));
		assertEquals("设计师", saved.findAsString("job"));
		// The woman radio button is stored as sex "2".
		assertEquals("2", saved.findAsString("sex"));
		assertEquals("1995-06-07", saved.findAsString("birthday"));
	}
}
