/*
 * Handles the request for a verification code. An OK result shows that the code went to the
 * activity's telephone, and a failure toasts the server's errorStr.
 */
package com.sylatia.zwaibao.ui.activity;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

/**
 * 第一步获取验证码成功
 */

class RegisterCodeResultHandler extends HaoResultHttpResponseHandler {
	final RegisterCodeActivity activity;

	RegisterCodeResultHandler(RegisterCodeActivity act) {
		activity = act;
	}

	@Override
	public void onSuccess(HaoResult baseResult) {
		if (baseResult.isResultsOK()) {
			activity.showSentInfo(activity.telephone);
		}
	}

	@Override
	public void onFail(HaoResult baseResult) {
		super.onFail(baseResult);
		activity.showToast( baseResult.errorStr);
	}
}
