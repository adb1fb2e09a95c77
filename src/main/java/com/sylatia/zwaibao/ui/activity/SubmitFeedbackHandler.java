/*
 * After feedback is submitted, any success reply shows a toast, clears the input and closes the
 * screen reached through the listener's activity field. Success and failure both dismiss the
 * loading dialog.
 */
package com.sylatia.zwaibao.ui.activity;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

class SubmitFeedbackHandler extends HaoResultHttpResponseHandler {

	final AdviceClickListener activity;
	
	SubmitFeedbackHandler(AdviceClickListener act)
	{
		activity = act;
	}
	
	@Override
	public void onSuccess(HaoResult resultFinal) {
		    activity.activity.showToast("提交成功");
            activity.activity.inputText.setText("");
            activity.activity.finish();
		
		activity.activity.loadingDialog.dismissLoading();
	}

	@Override
	public void onFail(HaoResult resultFinal) {
		super.onFail(resultFinal);
		
		activity.activity.loadingDialog.dismissLoading();
	}

}
