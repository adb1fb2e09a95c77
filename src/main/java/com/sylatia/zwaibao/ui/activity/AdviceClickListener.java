/*
 * Submits the feedback typed into AdviceActivity when its button is tapped. The keyboard is
 * hidden, empty or over-long text is stopped, and the text goes into the activity's shared params
 * map before FeedbackConnect.requestAdd sends it with a SubmitFeedbackHandler.
 */
package com.sylatia.zwaibao.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sylatia.HaoConnect.connects.FeedbackConnect;

/**
 * 提交意见
 */

class AdviceClickListener implements View.OnClickListener{
	final AdviceActivity activity;
	
	AdviceClickListener(AdviceActivity act){
		activity=act;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(imm.isActive()){
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		
		// Empty input returns without a message.
		if(activity.inputText.getText().length()==0){
			return;
		}
		// The limit counts characters, so 255 passes and 256 shows a toast.
		if(activity.inputText.getText().length()>255){
			activity.showToast("您输入的内容请不要超过255个字");
			return;
		}
		
		activity.params.put("content", activity.inputText.getText().toString());
	
		activity.loadingDialog.showLoading();
		FeedbackConnect.requestAdd(activity.params,
				new SubmitFeedbackHandler(this), activity);
	}

}
