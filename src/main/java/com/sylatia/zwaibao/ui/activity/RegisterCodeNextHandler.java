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
		if (baseResult.isResultsOK()) {
			// Passes telephone, the entered code and type to the password page under request code
			// 1002.
			Intent i2 = new Intent(activity,
					RegisterPasswordActivity.class);
			i2.putExtra("telephone", activity.telephone);
			i2.putExtra("code", activity.codeEdit.getText().toString());
			i2.putExtra("type", activity.type);
			activity.startActivityForResult(i2,
					1002);
		}

	}

	@Override
	public void onFail(HaoResult baseResult) {
		super.onFail(baseResult);
		activity.showToast(baseResult.errorStr);
	}
}
