/*
 * Handles the password-change reply. An OK result clears the stored user id and the current
 * session info, returns RESULT_OK, closes the screen and asks the user to log in again; a failed
 * request shows the server's error text.
 */
package com.sylatia.zwaibao.ui.activity;

import android.app.Activity;

import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.zwaibao.app.AppContext;

class ChangePasswordHandler extends HaoResultHttpResponseHandler {

	final ChangePasswordActivity activity;
	
	ChangePasswordHandler(ChangePasswordActivity act)
	{
		activity = act;
	}
	
	/**
	 * 修改成功后清除登录信息，需重新登录
	 */
	@Override
	public void onSuccess(HaoResult resultFinal) {
		// A reply that arrives but is not OK takes no action, leaving the screen open with no
		// message.
		if (resultFinal.isResultsOK()) {

	        AppContext.getInstance().setUserId("");
	        HaoConnect.setCurrentUserInfo("", "", "");

	        // RESULT_OK tells the caller the change went through.
	        activity.setResult(Activity.RESULT_OK);
	        activity.finish();
	        activity.showToast("修改成功,请重新登录");
		} 
	}

	@Override
	public void onFail(HaoResult resultFinal) {
		super.onFail(resultFinal);
		
		activity.showToast(resultFinal.errorStr);
	}

}
