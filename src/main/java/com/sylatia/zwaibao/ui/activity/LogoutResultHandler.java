/*
 * Ends the session after a logout request from SettingActivity. On success and on failure alike,
 * the stored user id and HaoConnect's current user info are blanked, RESULT_OK is set and the
 * screen closes.
 */
package com.sylatia.zwaibao.ui.activity;

import android.app.Activity;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.zwaibao.app.AppContext;

/**
 * 注销账户
 */

class LogoutResultHandler extends HaoResultHttpResponseHandler {
	final SettingActivity activity;

	LogoutResultHandler(SettingActivity act) {
		activity = act;
	}

	@Override
	public void onSuccess(HaoResult baseResult) {
		AppContext.getInstance().setUserId("");
		HaoConnect.setCurrentUserInfo("", "", "");
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onFail(HaoResult baseResult) {
		// Failure clears the same state, so the user is logged out locally even when the request
		// fails.
		super.onFail(baseResult);
		AppContext.getInstance().setUserId("");
		HaoConnect.setCurrentUserInfo("", "", "");
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
