/*
 * Handles the first registration request. An OK result opens RegisterCodeActivity under request
 * 1001 with the typed telephone and the flow type, then toasts the result's errorStr; a failure
 * also toasts errorStr.
 */
package com.sylatia.zwaibao.ui.activity;

import android.content.Intent;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

/**
 * 请求成功后进入验证码页面
 */

class RegisterResultHandler extends HaoResultHttpResponseHandler {
	final RegisterActivity activity;

	RegisterResultHandler(RegisterActivity act) {
		activity = act;
	}

	@Override
	public void onSuccess(HaoResult baseResult) {
		if (baseResult.isResultsOK()) {
			Intent i = new Intent(activity,
					RegisterCodeActivity.class);
			// The telephone is read from the field when the reply arrives, not when the request
			// was sent.
			i.putExtra("telephone", activity.telephoneEdit
					.getText().toString());
			i.putExtra("type", activity.type);
			activity.startActivityForResult(i,
					1001);
			activity.showToast(baseResult.errorStr);
		}

	}

	@Override
	public void onFail(HaoResult baseResult) {
		super.onFail(baseResult);
		activity.showToast(baseResult.errorStr);
	}
}
