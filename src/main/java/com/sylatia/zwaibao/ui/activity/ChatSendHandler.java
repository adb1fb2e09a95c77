/*
 * After a message is sent, clears the input box, sets resumed so the next load scrolls to the
 * newest row, and reloads messages with the same arguments the poll runnable uses.
 */
package com.sylatia.zwaibao.ui.activity;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;

class ChatSendHandler extends HaoResultHttpResponseHandler {

	final ChatActivity activity;
	
	ChatSendHandler(ChatActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onSuccess(HaoResult result) {
	    activity.inputText.setText("");
	    activity.resumed = true;
	    activity.loadMessages(false, true);
	}
}
