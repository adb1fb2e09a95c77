/*
 * Handles the reply to a password change. An OK result toasts, sets RESULT_OK and closes
 * RegisterPasswordActivity, while a failure shows the server's errorStr.
 */
package com.sylatia.zwaibao.ui.activity;

import android.app.Activity;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

/**
 * 修改密码
 */

class ChangePasswordResultHandler extends HaoResultHttpResponseHandler {
	final RegisterPasswordActivity activity;

	ChangePasswordResultHandler(RegisterPasswordActivity act) {
		activity = act;
	}

	@Override
	public void onSuccess(HaoResult baseResult) {
		// A success callback whose result is not OK does nothing, and the screen stays open.
		if (baseResult.isResultsOK()) {
			activity.showToast("修改成功");
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}

	}

	@Override
	public void onFail(HaoResult baseResult) {
		super.onFail(baseResult);
		activity.showToast(baseResult.errorStr);
	}
}
