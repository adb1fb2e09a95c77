package com.sylatia.zwaibao.ui.activity;

import android.app.Activity;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

class LoginHandler extends HaoResultHttpResponseHandler {

	final LoginActivity activity;
	
	LoginHandler(LoginActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onSuccess(HaoResult resultFinal) {
		// Only an OK result sets RESULT_OK, says so and closes the screen; another result
		// shows its error. The dialog dismissal runs in every case.
		if (resultFinal.isResultsOK()) {
			activity.setResult(Activity.RESULT_OK);
		    activity.finish();
			activity.showToast("登录成功");  
		} else {
			activity.showToast(resultFinal.errorStr);
		}
		
		activity.loadingDialog.dismissLoading();
		
	}

	@Override
	public void onFail(HaoResult resultFinal) {
		super.onFail(resultFinal);
		activity.showToast(resultFinal.errorStr);
		activity.loadingDialog.dismissLoading();
	}
}
