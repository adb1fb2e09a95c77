/*
 * Creates fresh users with the same two requests registration uses: it asks for a verification
 * code, reads the code the API server recorded for that telephone, then registers with the MD5 of
 * PASSWORD. switchTo clears the saved user info first. This is needed because login waits for a
 * non-empty user id and would return at once while the previous user's id was still set.
 */
package com.sylatia.zwaibao;

import static com.sylatia.zwaibao.AppTestCase.PASSWORD;
import static com.sylatia.zwaibao.AppTestCase.login;
import static com.sylatia.zwaibao.AppTestCase.waitFor;

import apistub.ApiServer;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.HaoConnect.HaoUtility;
import com.sylatia.HaoConnect.connects.UserConnect;
import com.sylatia.zwaibao.app.AppContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** Fresh users, registered as RegisterActivity does (code from the stand-in's "SMS"). */
public class Accounts {

	/** Registers a new telephone with PASSWORD; returns {telephone, id}. */
	public static String[] register() {
		// Eight random digits follow "139". For example, nextInt returning 5 gives 10000005 and
		// the telephone "13910000005".
		String tel = "139" + (10000000 + new Random().nextInt(90000000));
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("telephone", tel);
		p.put("type", "0");
		UserConnect.requestSendVerifyCode(p, new HaoResultHttpResponseHandler(), AppContext.getInstance());
		// The code is only readable once the server has handled the send request, so the test
		// polls for it.
		waitFor(() -> ApiServer.codeFor(tel) != null);
		p.put("code", ApiServer.codeFor(tel));
		p.put("password", HaoUtility.encodeMD5String(PASSWORD));
		// user[1] is set only by the success callback. A failed registration never sets it, so the
		// wait below times out.
		String[] user = { tel, null };
		UserConnect.requestRegister(p, new HaoResultHttpResponseHandler() {
			@Override
			public void onSuccess(HaoResult r) {
				user[1] = r.findAsString("id");
			}
		}, AppContext.getInstance());
		waitFor(() -> user[1] != null);
		return user;
	}

	/** Signs in as telephone, replacing whoever was signed in. */
	public static void switchTo(String telephone) {
		// Without this reset, login would see the old id and return before the new sign-in
		// finished.
		HaoConnect.setCurrentUserInfo("", "", "");
		AppContext.getInstance().setUserId("");
		login(telephone, PASSWORD);
	}
}
