/*
 * Runs after the entered code is accepted. It opens RegisterPasswordActivity under request 1002
 * with the telephone, the text of codeEdit and the flow type; a failure shows the server's
 * errorStr.
 */
package com.sylatia.zwaibao.ui.activity;

import android.content.Intent;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

/**
 * 下一步后显示的界面
 */

class RegisterCodeNextHandler extends HaoResultHttpResponseHandler {
	final RegisterCodeActivity activity;

	RegisterCodeNextHandler(RegisterCodeActivity act) {
		activity = act;
	}

	@Override
	public void onSuccess(HaoResult baseResult) {
		// A success reply that is not OK does nothing.
		if (baseResult.isResultsOK()) {
			Intent intent = new Intent(activity,
					RegisterPasswordActivity.class);
			intent.putExtra("telephone", activity.telephone);
			// The code is read from the field when the reply arrives, not when the request was
			// sent.
			intent.putExtra("code", activity.codeEdit.getText().toString());
			intent.putExtra("type", activity.type);
			activity.startActivityForResult(intent,
					1002);
		}

	}

	@Override
	public void onFail(HaoResult baseResult) {
		super.onFail(baseResult);
		activity.showToast(baseResult.errorStr);
	}
}
