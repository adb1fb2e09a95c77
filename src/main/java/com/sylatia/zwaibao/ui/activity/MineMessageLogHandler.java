/*
 * Logs the error text of a message-log request after the prefix "results===>" and changes nothing
 * on screen; a failure falls to the base handler.
 */
package com.sylatia.zwaibao.ui.activity;

import com.sylatia.HaoConnect.HaoResult;
import com.sylatia.HaoConnect.HaoResultHttpResponseHandler;
import com.sylatia.HaoConnect.HaoUtility;

class MineMessageLogHandler extends HaoResultHttpResponseHandler {

	final MineMessageActivity activity;
	
	MineMessageLogHandler(MineMessageActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onSuccess(HaoResult resultFinal) {
        HaoUtility.print("results===>" + resultFinal.errorStr);
	}

}
