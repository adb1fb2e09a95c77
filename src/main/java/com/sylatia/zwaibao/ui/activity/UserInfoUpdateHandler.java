/*
 * Reports the end of a user-info update. An OK reply shows a completion toast and a failed request
 * shows the error text; both dismiss the loading dialog, and a non-OK reply shows nothing.
 */
package com.sylatia.zwaibao.ui.activity;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

class UserInfoUpdateHandler extends HaoResultHttpResponseHandler {

	final UserInfoActivity activity;
	
	UserInfoUpdateHandler(UserInfoActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onSuccess(HaoResult resultFinal) {
		if (resultFinal.isResultsOK()) {
		    activity.showToast("更新完成");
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
