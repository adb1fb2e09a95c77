/*
 * Handles the final registration step, which sets the password. An OK result toasts, returns
 * RESULT_OK to the caller and closes the screen; a failure shows the server's errorStr.
 */
package com.sylatia.zwaibao.ui.activity;

import android.app.Activity;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

/**
 * 最后设置密码，注册
 */

class RegisterPasswordResultHandler extends HaoResultHttpResponseHandler {
	final RegisterPasswordActivity activity;

	RegisterPasswordResultHandler(RegisterPasswordActivity act) {
		activity = act;
	}

	@Override
	public void onSuccess(HaoResult baseResult) {
		if (baseResult.isResultsOK()) {
			activity.showToast("注册成功");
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
