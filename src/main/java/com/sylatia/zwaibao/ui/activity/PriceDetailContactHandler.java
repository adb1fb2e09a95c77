/*
 * Handles the reply to a contact request from the price-detail screen. When built with startChat
 * true, success opens the chat screen with fixed target and telephone extras; a failure shows the
 * server's error text.
 */
package com.sylatia.zwaibao.ui.activity;

import android.content.Intent;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

class PriceDetailContactHandler extends HaoResultHttpResponseHandler {

	final PriceDetailActivity activity;
	final Boolean startChat;
	
	PriceDetailContactHandler(PriceDetailActivity act, Boolean startChat)
	{
		activity = act;
		this.startChat = startChat;
	}
	
	@Override
	public void onSuccess(HaoResult result) {
	
	    // startChat is unboxed here, so it must not be null.
	    if (startChat) {
    	    Intent intent = new Intent(activity,ChatActivity.class);  
            intent.putExtra("target", "1");  
            intent.putExtra("telephone", "10000000000");
            activity.startActivity(intent);
	    }
	}

	@Override
	public void onFail(HaoResult result) {
		super.onFail(result);
		
		activity.showToast(result.errorStr);
	}
}
